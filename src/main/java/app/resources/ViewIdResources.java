/*
 * Ten distinct int IDs held as compile-time constants; callers inline them, so a changed value
 * takes effect only after the callers are recompiled.
 */
package app.resources;

/**
 * Resource ID constants.
 */
public final class ViewIdResources {

    public static final int idPrimaryAction = 2131492902;

    public static final int idCardView = 2131492873;

    public static final int idContentArea = 2131492874;

    public static final int idHeaderRow = 2131492875;

    public static final int idFooterRow = 2131492876;

    public static final int idIconButton = 2131492878;

    /**
     * Its value falls between idFooterRow and idIconButton even though it is declared after both.
     */
    public static final int idLabelText = 2131492877;

    public static final int idTitleText = 2131492900;

    public static final int idSubtitleText = 2131492901;

    public static final int idDividerView = 2131492903;
}
