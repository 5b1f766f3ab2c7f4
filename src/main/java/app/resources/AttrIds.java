/*
 * Holds three integer attribute constants, each named after its value.
 */
package app.resources;

public final class AttrIds {
    public static final int attrId2130968623 = 2130968623;
    public static final int attrId2130968871 = 2130968871;
    public static final int attrId2130968905 = 2130968905;
}
