/*
 * Two int resource IDs held as compile-time constants that callers inline.
 */
package app.resources;

/**
 * Resource ID constants.
 */
public final class DimenResourceIds {

    public static final int dimenMarginSmall = 2131951964;

    public static final int dimenMarginLarge = 2131952130;
}
