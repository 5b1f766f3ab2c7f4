/*
 * Seven distinct int IDs, inlined into callers at compile time, so an edited value needs its
 * callers rebuilt.
 */
package app.resources;

/**
 * Resource ID constants.
 */
public final class StringResourceIds {

    public static final int stringCancelLabel = 2132082689;

    public static final int stringConfirmLabel = 2132082690;

    public static final int stringDismissLabel = 2132082691;

    public static final int stringErrorMessage = 2132082693;

    /**
     * Declared before stringSaveLabel yet one higher in value.
     */
    public static final int stringRetryLabel = 2132082702;

    public static final int stringSaveLabel = 2132082701;

    public static final int stringUndoLabel = 2132082704;
}
