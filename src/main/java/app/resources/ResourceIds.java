/*
 * Holds integer resource identifiers as compile-time constants, and each constant's value equals
 * the number in its name. Because they are static final ints set from literals, the compiler
 * copies them into the classes that use them, so a changed value only takes effect once those
 * classes are recompiled. Declaration order is not numeric order, so code must not treat the list
 * as sorted.
 */
package app.resources;

public final class ResourceIds {
    /**
     * This value sits out of numeric order; 2131427354 through 2131427361 follow it.
     */
    public static final int resourceId2131427362 = 2131427362;
    public static final int resourceId2131427354 = 2131427354;
    public static final int resourceId2131427355 = 2131427355;
    public static final int resourceId2131427356 = 2131427356;
    public static final int resourceId2131427357 = 2131427357;
    public static final int resourceId2131427359 = 2131427359;
    public static final int resourceId2131427358 = 2131427358;
    public static final int resourceId2131427360 = 2131427360;
    public static final int resourceId2131427361 = 2131427361;
    public static final int resourceId2131427363 = 2131427363;
    public static final int resourceId2131427364 = 2131427364;
    public static final int resourceId2131427365 = 2131427365;
    public static final int resourceId2131427367 = 2131427367;
    public static final int resourceId2131427366 = 2131427366;
    public static final int resourceId2131427368 = 2131427368;
    public static final int resourceId2131427369 = 2131427369;
    public static final int resourceId2131427371 = 2131427371;
    public static final int resourceId2131427370 = 2131427370;
    public static final int resourceId2131427372 = 2131427372;
    public static final int resourceId2131427377 = 2131427377;
    public static final int resourceId2131427374 = 2131427374;
    public static final int resourceId2131427373 = 2131427373;
    public static final int resourceId2131427375 = 2131427375;
    public static final int resourceId2131427376 = 2131427376;
    public static final int resourceId2131427379 = 2131427379;
    public static final int resourceId2131427378 = 2131427378;
    public static final int resourceId2131427380 = 2131427380;
    public static final int resourceId2131427382 = 2131427382;
    public static final int resourceId2131427381 = 2131427381;
    public static final int resourceId2131427383 = 2131427383;
    public static final int resourceId2131427384 = 2131427384;
    /**
     * From here the values form two runs with no gaps, 2131427354 to 2131427386 and 2131427828 to
     * 2131427840, and the declarations mix the two runs together.
     */
    public static final int resourceId2131427836 = 2131427836;
    public static final int resourceId2131427829 = 2131427829;
    public static final int resourceId2131427385 = 2131427385;
    public static final int resourceId2131427386 = 2131427386;
    public static final int resourceId2131427828 = 2131427828;
    public static final int resourceId2131427830 = 2131427830;
    public static final int resourceId2131427831 = 2131427831;
    public static final int resourceId2131427833 = 2131427833;
    public static final int resourceId2131427832 = 2131427832;
    public static final int resourceId2131427834 = 2131427834;
    public static final int resourceId2131427835 = 2131427835;
    public static final int resourceId2131427840 = 2131427840;
    public static final int resourceId2131427838 = 2131427838;
    public static final int resourceId2131427837 = 2131427837;
    public static final int resourceId2131427839 = 2131427839;
}
