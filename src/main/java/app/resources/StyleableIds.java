/*
 * Holds integer arrays of identifiers alongside small int constants running from 0 to 11. Within
 * each array the identifiers are in ascending order. The small constants repeat often, so the
 * value of one does not say which array it belongs to. Like the other constant holders here, these
 * are inlined at compile time.
 */
package app.resources;

public final class StyleableIds {
    /**
     * Values repeat: 0 is shared by styleIndex1, 2, 14, 24 and 36.
     */
    public static final int styleIndex1 = 0;
    public static final int styleIndex2 = 0;
    public static final int styleIndex3 = 1;
    public static final int styleIndex4 = 3;
    public static final int styleIndex5 = 2;
    public static final int styleIndex6 = 4;
    public static final int styleIndex7 = 1;
    public static final int styleIndex8 = 2;
    public static final int styleIndex9 = 3;
    public static final int styleIndex10 = 5;
    public static final int styleIndex11 = 4;
    public static final int styleIndex12 = 6;
    public static final int styleIndex13 = 1;
    public static final int styleIndex14 = 0;
    public static final int styleIndex15 = 2;
    public static final int styleIndex16 = 7;
    public static final int styleIndex17 = 4;
    public static final int styleIndex18 = 3;
    public static final int styleIndex19 = 5;
    public static final int styleIndex20 = 6;
    public static final int styleIndex21 = 9;
    public static final int styleIndex22 = 8;
    public static final int styleIndex23 = 1;
    public static final int styleIndex24 = 0;
    public static final int styleIndex25 = 2;
    public static final int styleIndex26 = 3;
    public static final int styleIndex27 = 1;
    public static final int styleIndex28 = 7;
    public static final int styleIndex29 = 4;
    public static final int styleIndex30 = 5;
    public static final int styleIndex31 = 6;
    public static final int styleIndex32 = 8;
    public static final int styleIndex33 = 9;
    /**
     * 11 is the largest of these constants, and only styleableIds5Array, with 12 entries, is long
     * enough to hold that position.
     */
    public static final int styleIndex34 = 11;
    public static final int styleIndex35 = 10;
    public static final int styleIndex36 = 0;
    public static final int[] styleableIds1Array = {2130968969, 2130969032};
    /**
     * Positions 3 and 4 hold the same values as AttrIds.attrId2130968623 and attrId2130968871, in
     * that order.
     */
    public static final int[] styleableIds2Array = {16843173, 16843551, 16844359, 2130968623, 2130968871};
    public static final int[] styleableIds3Array = {2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782};
    public static final int[] styleableIds4Array = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968774, 2130968783, 2130968784, 2130968785, 2130969123};
    public static final int[] styleableIds5Array = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Its first identifier, 16843173, is also the first entry of styleableIds2Array.
     */
    public static final int[] styleableIds6Array = {16843173, 16844052};
}
