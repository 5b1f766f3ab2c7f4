/*
 * Holds two kinds of static data: small int constants, which the compiler inlines into any class
 * that reads them, and int arrays, which are created once when the class initializes and shared by
 * every reader. Every array here lists its values in strictly ascending order with no repeats, so
 * the smaller values (16842752 and up) come before the larger ones (2130968579 and up). No method
 * links the two kinds. A caller that uses a constant as a position reads array[constant], so the
 * constants and the order of entries must change together. Several arrays repeat values of others,
 * and one is empty.
 */
package app.resources;

/**
 * Attribute index constants and styleable attribute arrays.
 */
public final class ThemeAttrIds {

    /**
     * Read as a position, attrSpanCount (45) needs an array of at least 46 entries. Only
     * styleableInputLayout, styleableScrollState and styleableSliderTrack are that long, and in
     * styleableScrollState it would select 2130968833.
     */
    public static final int attrSpanCount = 45;
    public static final int attrColumnWidth = 7;
    public static final int attrGravityMode = 6;

    /**
     * Adjacent values 34 and 35 address neighbouring entries; in styleableInputLayout those
     * positions hold 2130968615 and 2130968618.
     */
    public static final int attrPaddingStart = 34;
    public static final int attrPaddingEnd = 35;

    /**
     * As a position, attrOrientationMode (2) lies past the end of the one- and two-entry arrays
     * such as styleableChipGroup, where reading it throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrOrientationMode = 2;
    public static final int attrDividerStyle = 36;

    /**
     * Positions 0 and 1 exist in most arrays, but position 0 is missing from styleableEmptyArray
     * and position 1 from the single-entry arrays.
     */
    public static final int attrVisibilityNone = 0;
    public static final int attrVisibilityShown = 1;

    /**
     * The values run 6, 4, 3, 5, not in declaration order. attrShapeKind equals attrGravityMode,
     * so Java rejects the two as separate case labels in one switch.
     */
    public static final int attrShapeKind = 6;
    public static final int attrCornerSize = 4;
    public static final int attrStrokeWidth = 3;
    public static final int attrElevationLevel = 5;

    /**
     * attrTextAppearanceA and attrTextAppearanceB are both 1, so a comparison against either
     * matches the same input.
     */
    public static final int attrDefaultState = 0;
    public static final int attrTextAppearanceA = 1;
    public static final int attrTextAppearanceB = 1;
    public static final int attrTextAppearanceC = 2;

    /**
     * Every flag constant is 0 or 1: the None ones are 0 and the Set ones are 1. This also holds
     * for attrFlagSetC, attrFlagSetD and attrFlagNoneE to G, which are declared among the levels
     * below.
     */
    public static final int attrFlagNoneA = 0;
    public static final int attrFlagSetA = 1;
    public static final int attrFlagNoneB = 0;
    public static final int attrFlagSetB = 1;
    public static final int attrFlagNoneC = 0;
    public static final int attrFlagNoneD = 0;

    /**
     * Level values run unsorted from 1 to 15, with 5 and 9 absent and 3 held twice (attrLevelThree
     * and attrLevelThreeB).
     */
    public static final int attrLevelSix = 6;
    public static final int attrLevelOne = 1;
    public static final int attrLevelThree = 3;
    public static final int attrLevelEight = 8;
    public static final int attrLevelSeven = 7;
    public static final int attrLevelTen = 10;
    public static final int attrLevelEleven = 11;
    public static final int attrLevelThirteen = 13;
    public static final int attrLevelTwelve = 12;
    public static final int attrLevelFourteen = 14;
    public static final int attrFlagSetC = 1;
    public static final int attrFlagSetD = 1;
    public static final int attrLevelFifteen = 15;
    public static final int attrFlagNoneE = 0;
    public static final int attrLevelTwo = 2;
    public static final int attrLevelThreeB = 3;
    public static final int attrLevelFour = 4;
    public static final int attrFlagNoneF = 0;
    public static final int attrFlagNoneG = 0;

    /**
     * Mode values span 0 to 8 and repeat: 0 and 3 three times each, 1 and 2 twice each. A value
     * alone therefore can't be mapped back to a single constant.
     */
    public static final int attrModeNone = 0;
    public static final int attrModeThree = 3;
    public static final int attrModeTwo = 2;
    public static final int attrModeOne = 1;
    public static final int attrModeZero = 0;
    public static final int attrModeThreeB = 3;
    public static final int attrModeOneB = 1;
    public static final int attrModeFive = 5;
    public static final int attrModeEight = 8;
    public static final int attrModeTwoB = 2;
    public static final int attrModeThreeC = 3;
    public static final int attrModeZeroB = 0;

    /**
     * These sixteen constants cover each value from 0 to 7 exactly twice, for example attrMaxSeven
     * and attrMaxSevenB.
     */
    public static final int attrMaxThree = 3;
    public static final int attrMaxFour = 4;
    public static final int attrMaxFive = 5;
    public static final int attrMaxSix = 6;
    public static final int attrMaxZero = 0;
    public static final int attrMaxSeven = 7;
    public static final int attrMaxSevenB = 7;
    public static final int attrMaxFiveB = 5;
    public static final int attrMaxThreeB = 3;
    public static final int attrMaxFourB = 4;
    public static final int attrMaxOne = 1;
    public static final int attrMaxZeroB = 0;
    public static final int attrMaxOneB = 1;
    public static final int attrMaxTwo = 2;
    public static final int attrMaxSixB = 6;
    public static final int attrMaxTwoB = 2;

    /**
     * static final fixes only the array reference, and arrays are not compile-time constants, so
     * readers load this one instance at run time and share it. It has 29 entries; position 6, for
     * example, holds 2130968711.
     */
    public static final int[] styleableAppBarLayout = {
        2130968638, 2130968639, 2130968640, 2130968708, 2130968709, 2130968710,
        2130968711, 2130968712, 2130968713, 2130968716, 2130968735, 2130968736,
        2130968758, 2130968841, 2130968842, 2130968846, 2130968847, 2130968849,
        2130968861, 2130968867, 2130968895, 2130968904, 2130968962, 2130968965,
        2130968966, 2130969065, 2130969068, 2130969104, 2130969113
    };

    public static final int[] styleableAlertDialog = {
        16842931
    };

    public static final int[] styleableAnimatedState = {
        16843071
    };

    /**
     * Zero-length array: loops over it run no iterations, and reading any position, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableEmptyArray = new int[0];

    /**
     * Shares its first two entries with styleableAppBarLayout, but from position 2 the two differ
     * (2130968689 here, 2130968640 there). An index used on one doesn't pick the same value in the
     * other.
     */
    public static final int[] styleableBottomNav = {
        2130968638, 2130968639, 2130968689, 2130968841, 2130969068, 2130969113
    };

    public static final int[] styleableChipGroup = {
        2130968761, 2130968864
    };

    public static final int[] styleableCompoundButton = {
        16842994, 2130968674, 2130968675, 2130968884, 2130968885, 2130968901,
        2130969036, 2130969048
    };

    /**
     * styleableWidgetG lists the same six values, but the two are separate objects: == between
     * them is false while Arrays.equals is true.
     */
    public static final int[] styleableDividerItem = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] styleableBannerA = {
        16842960, 16843161
    };

    /**
     * 16843161 is the last entry of styleableBannerA, the first entry here and the only entry of
     * styleableWidgetH, so its position depends on which array is read.
     */
    public static final int[] styleableBannerB = {
        16843161, 16843849, 16843850, 16843851
    };

    public static final int[] styleableFlexLayout = {
        16843033, 2130969056, 2130969102, 2130969103
    };

    public static final int[] styleableFloatingAction = {
        16843074, 2130969097, 2130969098, 2130969099
    };

    public static final int[] styleableGradientTint = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
        16843667
    };

    /**
     * Holds 2130968775 at position 16, a value that styleableWidgetJ holds at position 12; a
     * shared value does not mean a shared index.
     */
    public static final int[] styleableIndicatorView = {
        16842804, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636,
        2130968743, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749,
        2130968750, 2130968751, 2130968759, 2130968769, 2130968775, 2130968784,
        2130968872, 2130968879, 2130969075, 2130969086
    };

    /**
     * With 127 entries this is the longest array here, running from 16842839 to 2130969140.
     */
    public static final int[] styleableInputLayout = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
        2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595,
        2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
        2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618,
        2130968619, 2130968620, 2130968621, 2130968631, 2130968654, 2130968667,
        2130968668, 2130968669, 2130968670, 2130968671, 2130968676, 2130968677,
        2130968686, 2130968687, 2130968694, 2130968695, 2130968696, 2130968697,
        2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
        2130968714, 2130968732, 2130968733, 2130968734, 2130968737, 2130968739,
        2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968846,
        2130968853, 2130968880, 2130968881, 2130968882, 2130968883, 2130968886,
        2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892,
        2130968893, 2130968894, 2130968926, 2130968927, 2130968928, 2130968961,
        2130968963, 2130968970, 2130968971, 2130968972, 2130968973, 2130969019,
        2130969021, 2130969022, 2130969023, 2130969053, 2130969054, 2130969073,
        2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
        2130969082, 2130969083, 2130969084, 2130969085, 2130969114, 2130969115,
        2130969116, 2130969117, 2130969129, 2130969131, 2130969132, 2130969133,
        2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
        2130969140
    };

    public static final int[] styleableLabelView = {
        2130968622
    };

    public static final int[] styleableListPopup = {
        16843173, 16843551, 16844359, 2130968623, 2130968871
    };

    public static final int[] styleableMenuItem = {
        16843015, 2130968672, 2130968678, 2130968679
    };

    public static final int[] styleableNavigationRail = {
        2130968628, 2130968630, 2130968643, 2130968693, 2130968747, 2130968786,
        2130969052, 2130969089
    };

    public static final int[] styleableOverflowMenu = {
        2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781,
        2130968782
    };

    public static final int[] styleablePopupWindow = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968774,
        2130968783, 2130968784, 2130968785, 2130969123
    };

    public static final int[] styleableQuickReply = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] styleableRatingBar = {
        16843173, 16844052
    };

    /**
     * Its 51 values are consecutive, 2130968788 through 2130968838, so position i holds 2130968788
     * + i; for i = 50 that gives 2130968838.
     */
    public static final int[] styleableScrollState = {
        2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793,
        2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
        2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805,
        2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811,
        2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817,
        2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823,
        2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829,
        2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835,
        2130968836, 2130968837, 2130968838
    };

    public static final int[] styleableSearchBar = {
        2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
        2130968915, 2130968916, 2130968917
    };

    /**
     * Its 71 values have gaps (2130968646 jumps to 2130968655), so unlike styleableScrollState its
     * positions can't be computed from the first value.
     */
    public static final int[] styleableSliderTrack = {
        2130968646, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
        2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665,
        2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
        2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968731,
        2130968760, 2130968839, 2130968840, 2130968854, 2130968855, 2130968856,
        2130968857, 2130968858, 2130968859, 2130968868, 2130968919, 2130968920,
        2130968921, 2130968932, 2130968934, 2130968936, 2130968937, 2130968938,
        2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
        2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
        2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
        2130968957, 2130968998, 2130968999, 2130969000, 2130969002, 2130969003,
        2130969004, 2130969005, 2130969018, 2130969020, 2130969100
    };

    public static final int[] styleableTabLayout = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968736,
        2130968738, 2130968899, 2130969034
    };

    public static final int[] styleableTextField = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] styleableToolbarA = {
        16843436, 16843437
    };

    public static final int[] styleableToolbarB = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Holds five of styleableToolbarB's six values, all except 16843232, at shifted positions
     * among 23 entries.
     */
    public static final int[] styleableToolbarC = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
        16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
        16843375, 2130968592, 2130968612, 2130968613, 2130968624, 2130968707,
        2130968850, 2130968851, 2130968908, 2130969033, 2130969118
    };

    public static final int[] styleableTooltip = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
        16843057, 2130968964, 2130969062
    };

    public static final int[] styleableViewPager = {
        2130968626, 2130968627, 2130968629, 2130968740, 2130968741, 2130968742,
        2130968876
    };

    public static final int[] styleableWidgetA = {
        16843126, 16843465, 2130968918
    };

    public static final int[] styleableWidgetB = {
        2130969061
    };

    public static final int[] styleableWidgetC = {
        2130968922, 2130968925
    };

    public static final int[] styleableWidgetD = {
        16842948, 16842987, 16842993, 2130968763, 2130968764, 2130968765,
        2130968766, 2130968767, 2130968874, 2130968983, 2130969051, 2130969057
    };

    public static final int[] styleableWidgetE = {
        16842970, 16843039, 16843296, 16843364, 2130968688, 2130968706,
        2130968721, 2130968787, 2130968852, 2130968873, 2130968967, 2130968968,
        2130969012, 2130969013, 2130969064, 2130969069, 2130969130
    };

    public static final int[] styleableWidgetF = {
        16842930, 16843126, 16843131, 16843362, 2130968962
    };

    public static final int[] styleableWidgetG = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] styleableWidgetH = {
        16843161
    };

    public static final int[] styleableWidgetI = {
        16843044, 16843045, 16843074, 2130969035, 2130969055, 2130969071,
        2130969072, 2130969074, 2130969090, 2130969091, 2130969092, 2130969120,
        2130969121, 2130969122
    };

    public static final int[] styleableWidgetJ = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
        16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
        2130968775, 2130968784, 2130969075, 2130969086
    };

    /**
     * Its 30 entries include 2130968708 to 2130968713 at positions 5 to 10, a run that
     * styleableAppBarLayout holds at positions 3 to 8.
     */
    public static final int[] styleableWidgetK = {
        16842927, 16843072, 2130968673, 2130968691, 2130968692, 2130968708,
        2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968895,
        2130968896, 2130968898, 2130968900, 2130968902, 2130968903, 2130968962,
        2130969065, 2130969066, 2130969067, 2130969104, 2130969105, 2130969106,
        2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112
    };

    public static final int[] styleableWidgetL = {
        16842752, 16842970, 2130968923, 2130968924, 2130969088
    };

    public static final int[] styleableWidgetM = {
        16842964, 2130968641, 2130968642
    };

    public static final int[] styleableWidgetN = {
        16842960, 16842994, 16842995
    };

    public static final int[] styleableWidgetO = {
        2130968614, 2130968680, 2130968681, 2130968682, 2130968762, 2130968863,
        2130969024, 2130969025
    };

    public static final int[] styleableWidgetP = {
        2130968875
    };

    public static final int[] styleableWidgetQ = {
        16842927, 16843028, 16843029, 2130968770, 2130968771, 2130968772,
        2130968773, 2130968848, 2130969128
    };

    public static final int[] styleableWidgetR = {
        16843583, 16843584, 2130968717, 2130968930, 2130968931
    };

    public static final int[] styleableWidgetS = {
        2130968907, 2130969001
    };

    public static final int[] styleableWidgetT = {
        2130968862, 2130968877
    };

    /**
     * The pair 2130968930, 2130968931 recurs at the end of styleableWidgetR and styleableWidgetV
     * and inside styleableWidgetAA.
     */
    public static final int[] styleableWidgetU = {
        2130968930, 2130968931
    };

    public static final int[] styleableWidgetV = {
        2130968704, 2130968930, 2130968931
    };

    public static final int[] styleableWidgetW = {
        2130968690, 2130968768, 2130968845, 2130968929, 2130968933, 2130968935,
        2130968975, 2130968976, 2130968984, 2130969046, 2130969049, 2130969050,
        2130969093, 2130969094, 2130969095, 2130969096
    };

    public static final int[] styleableWidgetX = {
        2130968897, 2130968978, 2130968980, 2130968981, 2130968982
    };

    public static final int[] styleableWidgetY = {
        2130969014, 2130969015, 2130969016, 2130969017
    };

    public static final int[] styleableWidgetZ = {
        16843073, 16843160, 16843746, 2130968878
    };

    public static final int[] styleableWidgetAA = {
        2130968865, 2130968930, 2130968931, 2130969125
    };

    /**
     * Only positions 0 and 1 are readable; using attrFlagSetA (1) as a position returns
     * 2130968906.
     */
    public static final int[] styleableWidgetAB = {
        2130968705, 2130968906
    };
}
