/*
 * Holds fixed tables of int IDs as public static final constants for other code to read; nothing
 * here computes or changes them. Each attrSetNN array is an ordered list whose entries a caller
 * reaches by index, so an entry's position is as much a part of the contract as its value. The
 * literal arrays mix values with two prefixes, 0x0101 and 0x7f04, and every literal array keeps
 * its values in ascending order, so every 0x0101 entry comes before every 0x7f04 entry. attrSet33
 * alone takes its two entries from R.attr, and the attrSet33Image and attrSet33Text constants give
 * their positions.
 */
package app.resources;

import res.R;

/**
 * Declared final and has only static members, so callers read the tables through the class name,
 * and the class can never be subclassed.
 */
public final class AttrIdTable {

    /**
     * Position of the image attribute in attrSet33; attrSet33Text is the position of the text.
     */
    public static final int attrSet33Image = 0x00000000;

    /**
     * Value 1, so attrSet33[attrSet33Text] reads R.attr.attrSet33_1, the last entry of that
     * two-element array; any index of 2 or more there throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrSet33Text = 0x00000001;

    /**
     * 29 entries, the last, 0x7f040219, at index 28. final fixes only the array reference: the
     * elements stay writable and every reader shares this one array, so a write through any
     * reference is seen by all of them. Inserting a value anywhere but the end shifts the index of
     * every later entry.
     */
    public static final int[] attrSet01 = {
        0x7f04003e,
        0x7f04003f,
        0x7f040040,
        0x7f040084,
        0x7f040085,
        0x7f040086,
        0x7f040087,
        0x7f040088,
        0x7f040089,
        0x7f04008c,
        0x7f04009f,
        0x7f0400a0,
        0x7f0400b6,
        0x7f040109,
        0x7f04010a,
        0x7f04010e,
        0x7f04010f,
        0x7f040111,
        0x7f04011d,
        0x7f040123,
        0x7f04013f,
        0x7f040148,
        0x7f040182,
        0x7f040185,
        0x7f040186,
        0x7f0401e9,
        0x7f0401ec,
        0x7f040210,
        0x7f040219
    };

    /**
     * A one-element table, so index 0 is its only valid position; 0x010100b3 is also index 0 of
     * attrSet38.
     */
    public static final int[] attrSet02 = {
        0x010100b3
    };

    public static final int[] attrSet03 = {
        0x0101013f
    };

    /**
     * Holds no entries: length is 0, so any index read throws ArrayIndexOutOfBoundsException and a
     * loop over it runs zero times.
     */
    public static final int[] attrSet04 = {
    };

    /**
     * Shares five values with attrSet01 but at other positions, e.g. 0x7f040109 is index 3 here
     * and index 13 in attrSet01, so an index from one array does not carry over to the other.
     */
    public static final int[] attrSet05 = {
        0x7f04003e,
        0x7f04003f,
        0x7f040071,
        0x7f040109,
        0x7f0401ec,
        0x7f040219
    };

    public static final int[] attrSet06 = {
        0x7f0400b9,
        0x7f040120
    };

    /**
     * One 0x0101 value at index 0, then seven 0x7f04 values, so the first 0x7f04 entry,
     * 0x7f040062, is at index 1.
     */
    public static final int[] attrSet07 = {
        0x010100f2,
        0x7f040062,
        0x7f040063,
        0x7f040134,
        0x7f040135,
        0x7f040145,
        0x7f0401cc,
        0x7f0401d8
    };

    public static final int[] attrSet08 = {
        0x7f040047,
        0x7f040048,
        0x7f040125,
        0x7f040199,
        0x7f0401ae,
        0x7f0401e2,
        0x7f0401e3,
        0x7f0401e4,
        0x7f0401e7
    };

    /**
     * Identical in contents and order to attrSet55, yet a separate array object, so a write to one
     * leaves the other unchanged and == between them is false.
     */
    public static final int[] attrSet09 = {
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
    };

    /**
     * 0x01010199 is index 1 here, index 0 in attrSet11 and the only entry of attrSet56.
     */
    public static final int[] attrSet10 = {
        0x010100d0,
        0x01010199
    };

    public static final int[] attrSet11 = {
        0x01010199,
        0x01010449,
        0x0101044a,
        0x0101044b
    };

    /**
     * Empty like attrSet04, but a distinct zero-length array object.
     */
    public static final int[] attrSet12 = {
    };

    public static final int[] attrSet13 = {
        0x01010119,
        0x7f0401e0,
        0x7f04020e,
        0x7f04020f
    };

    public static final int[] attrSet14 = {
        0x01010142,
        0x7f040209,
        0x7f04020a,
        0x7f04020b
    };

    /**
     * All seven entries carry the 0x0101 prefix; 0x01010034 is also index 0 of attrSet16.
     */
    public static final int[] attrSet15 = {
        0x01010034,
        0x0101016d,
        0x0101016e,
        0x0101016f,
        0x01010170,
        0x01010392,
        0x01010393
    };

    /**
     * 22 entries; it contains 0x7f0400c7, 0x7f0400d0, 0x7f0401f3 and 0x7f0401fe, which are also
     * the last four entries of attrSet60.
     */
    public static final int[] attrSet16 = {
        0x01010034,
        0x7f040038,
        0x7f040039,
        0x7f04003a,
        0x7f04003b,
        0x7f04003c,
        0x7f0400a7,
        0x7f0400a8,
        0x7f0400a9,
        0x7f0400aa,
        0x7f0400ac,
        0x7f0400ad,
        0x7f0400ae,
        0x7f0400af,
        0x7f0400b7,
        0x7f0400c1,
        0x7f0400c7,
        0x7f0400d0,
        0x7f040128,
        0x7f04012f,
        0x7f0401f3,
        0x7f0401fe
    };

    /**
     * The largest table, 127 entries: two 0x0101 values at indices 0 and 1, then 125 0x7f04
     * values, so the first 0x7f04 value, 0x7f040003, is at index 2.
     */
    public static final int[] attrSet17 = {
        0x01010057,
        0x010100ae,
        0x7f040003,
        0x7f040004,
        0x7f040005,
        0x7f040006,
        0x7f040007,
        0x7f040008,
        0x7f040009,
        0x7f04000a,
        0x7f04000b,
        0x7f04000c,
        0x7f04000d,
        0x7f04000e,
        0x7f04000f,
        0x7f040011,
        0x7f040012,
        0x7f040013,
        0x7f040014,
        0x7f040015,
        0x7f040016,
        0x7f040017,
        0x7f040018,
        0x7f040019,
        0x7f04001a,
        0x7f04001b,
        0x7f04001c,
        0x7f04001d,
        0x7f04001e,
        0x7f04001f,
        0x7f040020,
        0x7f040021,
        0x7f040022,
        0x7f040023,
        0x7f040027,
        0x7f04002a,
        0x7f04002b,
        0x7f04002c,
        0x7f04002d,
        0x7f040037,
        0x7f04004e,
        0x7f04005b,
        0x7f04005c,
        0x7f04005d,
        0x7f04005e,
        0x7f04005f,
        0x7f040064,
        0x7f040065,
        0x7f04006e,
        0x7f04006f,
        0x7f040076,
        0x7f040077,
        0x7f040078,
        0x7f040079,
        0x7f04007a,
        0x7f04007b,
        0x7f04007c,
        0x7f04007d,
        0x7f04007e,
        0x7f04007f,
        0x7f04008a,
        0x7f04009c,
        0x7f04009d,
        0x7f04009e,
        0x7f0400a1,
        0x7f0400a3,
        0x7f0400b1,
        0x7f0400b2,
        0x7f0400b3,
        0x7f0400b4,
        0x7f0400b5,
        0x7f04010e,
        0x7f040115,
        0x7f040130,
        0x7f040131,
        0x7f040132,
        0x7f040133,
        0x7f040136,
        0x7f040137,
        0x7f040138,
        0x7f040139,
        0x7f04013a,
        0x7f04013b,
        0x7f04013c,
        0x7f04013d,
        0x7f04013e,
        0x7f04015e,
        0x7f04015f,
        0x7f040160,
        0x7f040181,
        0x7f040183,
        0x7f04018a,
        0x7f04018b,
        0x7f04018c,
        0x7f04018d,
        0x7f0401bb,
        0x7f0401bd,
        0x7f0401be,
        0x7f0401bf,
        0x7f0401dd,
        0x7f0401de,
        0x7f0401f1,
        0x7f0401f4,
        0x7f0401f5,
        0x7f0401f6,
        0x7f0401f7,
        0x7f0401f8,
        0x7f0401f9,
        0x7f0401fa,
        0x7f0401fb,
        0x7f0401fc,
        0x7f0401fd,
        0x7f04021a,
        0x7f04021b,
        0x7f04021c,
        0x7f04021d,
        0x7f040229,
        0x7f04022b,
        0x7f04022c,
        0x7f04022d,
        0x7f04022e,
        0x7f04022f,
        0x7f040230,
        0x7f040231,
        0x7f040232,
        0x7f040233,
        0x7f040234
    };

    /**
     * Single entry; 0x7f040193 also appears in attrSet45 at index 14 and in attrSet58 at index 16.
     */
    public static final int[] attrSet18 = {
        0x7f040193
    };

    /**
     * Five consecutive values, so entry i equals 0x7f040049 + i; e.g. index 4 gives 0x7f04004d.
     */
    public static final int[] attrSet19 = {
        0x7f040049,
        0x7f04004a,
        0x7f04004b,
        0x7f04004c,
        0x7f04004d
    };

    public static final int[] attrSet20 = {
        0x7f04002e
    };

    public static final int[] attrSet21 = {
        0x7f040189,
        0x7f0401c8
    };

    public static final int[] attrSet22 = {
        0x01010108,
        0x7f04006b,
        0x7f04006c,
        0x7f04006d
    };

    public static final int[] attrSet23 = {
        0x010101a5,
        0x0101031f,
        0x01010647,
        0x7f04002f,
        0x7f040127
    };

    public static final int[] attrSet24 = {
        0x01010107,
        0x7f040060,
        0x7f040066,
        0x7f040067
    };

    /**
     * 14 entries, every one of which also appears in attrSet44, which adds nine more; 0x7f04017e
     * is index 5 here but index 6 in attrSet44 because 0x7f04008b comes before it there.
     */
    public static final int[] attrSet25 = {
        0x7f040028,
        0x7f040029,
        0x7f040044,
        0x7f040045,
        0x7f04005a,
        0x7f04017e,
        0x7f04017f,
        0x7f0401af,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f04021f,
        0x7f040224
    };

    public static final int[] attrSet26 = {
        0x7f040034,
        0x7f040036,
        0x7f040043,
        0x7f040075,
        0x7f0400ab,
        0x7f0400d2,
        0x7f0401dc,
        0x7f040201
    };

    /**
     * Seven consecutive values, so entry i equals 0x7f0400c8 + i, ending at 0x7f0400ce for index
     * 6.
     */
    public static final int[] attrSet27 = {
        0x7f0400c8,
        0x7f0400c9,
        0x7f0400ca,
        0x7f0400cb,
        0x7f0400cc,
        0x7f0400cd,
        0x7f0400ce
    };

    /**
     * Five 0x0101 values then five 0x7f04 values, so 0x7f0400d0 sits at index 7 here.
     */
    public static final int[] attrSet28 = {
        0x01010532,
        0x01010533,
        0x0101053f,
        0x0101056f,
        0x01010570,
        0x7f0400c6,
        0x7f0400cf,
        0x7f0400d0,
        0x7f0400d1,
        0x7f040223
    };

    public static final int[] attrSet29 = {
        0x01010003,
        0x010100d0,
        0x010100d1
    };

    /**
     * attrSet29 without 0x010100d0, so 0x010100d1 moves from index 2 there to index 1 here.
     */
    public static final int[] attrSet30 = {
        0x01010003,
        0x010100d1
    };

    public static final int[] attrSet31 = {
        0x0101019d,
        0x0101019e,
        0x010101a1,
        0x010101a2,
        0x010101a3,
        0x010101a4,
        0x01010201,
        0x0101020b,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513
    };

    public static final int[] attrSet32 = {
        0x010101a5,
        0x01010514
    };

    /**
     * Unlike the other tables its entries come from R.attr rather than literals, so they hold
     * whatever R.attr.attrSet33_0 and R.attr.attrSet33_1 hold; it is indexed through
     * attrSet33Image and attrSet33Text, which must stay in step with the order here.
     */
    public static final int[] attrSet33 = {
        R.attr.attrSet33_0,
        R.attr.attrSet33_1
    };

    /**
     * 51 consecutive values, so entry i equals 0x7f0400d4 + i; e.g. index 50 is 0x7f0400d4 + 0x32
     * = 0x7f040106.
     */
    public static final int[] attrSet34 = {
        0x7f0400d4,
        0x7f0400d5,
        0x7f0400d6,
        0x7f0400d7,
        0x7f0400d8,
        0x7f0400d9,
        0x7f0400da,
        0x7f0400db,
        0x7f0400dc,
        0x7f0400dd,
        0x7f0400de,
        0x7f0400df,
        0x7f0400e0,
        0x7f0400e1,
        0x7f0400e2,
        0x7f0400e3,
        0x7f0400e4,
        0x7f0400e5,
        0x7f0400e6,
        0x7f0400e7,
        0x7f0400e8,
        0x7f0400e9,
        0x7f0400ea,
        0x7f0400eb,
        0x7f0400ec,
        0x7f0400ed,
        0x7f0400ee,
        0x7f0400ef,
        0x7f0400f0,
        0x7f0400f1,
        0x7f0400f2,
        0x7f0400f3,
        0x7f0400f4,
        0x7f0400f5,
        0x7f0400f6,
        0x7f0400f7,
        0x7f0400f8,
        0x7f0400f9,
        0x7f0400fa,
        0x7f0400fb,
        0x7f0400fc,
        0x7f0400fd,
        0x7f0400fe,
        0x7f0400ff,
        0x7f040100,
        0x7f040101,
        0x7f040102,
        0x7f040103,
        0x7f040104,
        0x7f040105,
        0x7f040106
    };

    /**
     * Nine consecutive values, entry i being 0x7f04014d + i, up to 0x7f040155 at index 8.
     */
    public static final int[] attrSet35 = {
        0x7f04014d,
        0x7f04014e,
        0x7f04014f,
        0x7f040150,
        0x7f040151,
        0x7f040152,
        0x7f040153,
        0x7f040154,
        0x7f040155
    };

    /**
     * 71 entries, the second largest table; runs such as 0x7f040168 to 0x7f04017d are consecutive,
     * but gaps such as the absent 0x7f040091 and 0x7f040097 mean an index cannot be worked out
     * from a value across the whole table.
     */
    public static final int[] attrSet36 = {
        0x7f040046,
        0x7f04004f,
        0x7f040050,
        0x7f040051,
        0x7f040052,
        0x7f040053,
        0x7f040054,
        0x7f040055,
        0x7f040056,
        0x7f040057,
        0x7f040058,
        0x7f040059,
        0x7f04008e,
        0x7f04008f,
        0x7f040090,
        0x7f040092,
        0x7f040093,
        0x7f040094,
        0x7f040095,
        0x7f040096,
        0x7f040098,
        0x7f040099,
        0x7f04009a,
        0x7f04009b,
        0x7f0400b8,
        0x7f040107,
        0x7f040108,
        0x7f040116,
        0x7f040117,
        0x7f040118,
        0x7f040119,
        0x7f04011a,
        0x7f04011b,
        0x7f040124,
        0x7f040157,
        0x7f040158,
        0x7f040159,
        0x7f040164,
        0x7f040166,
        0x7f040168,
        0x7f040169,
        0x7f04016a,
        0x7f04016b,
        0x7f04016c,
        0x7f04016d,
        0x7f04016e,
        0x7f04016f,
        0x7f040170,
        0x7f040171,
        0x7f040172,
        0x7f040173,
        0x7f040174,
        0x7f040175,
        0x7f040176,
        0x7f040177,
        0x7f040178,
        0x7f040179,
        0x7f04017a,
        0x7f04017b,
        0x7f04017c,
        0x7f04017d,
        0x7f0401a6,
        0x7f0401a7,
        0x7f0401a8,
        0x7f0401aa,
        0x7f0401ab,
        0x7f0401ac,
        0x7f0401ad,
        0x7f0401ba,
        0x7f0401bc,
        0x7f04020c
    };

    public static final int[] attrSet37 = {
        0x010100af,
        0x010100c4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7f0400a0,
        0x7f0400a2,
        0x7f040143,
        0x7f0401ca
    };

    public static final int[] attrSet38 = {
        0x010100b3,
        0x010100f4,
        0x010100f5,
        0x01010181
    };

    public static final int[] attrSet39 = {
        0x010102ac,
        0x010102ad
    };

    public static final int[] attrSet40 = {
        0x0101000e,
        0x010100d0,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e0
    };

    /**
     * 23 entries; holds every value of attrSet40 except 0x010101e0, and thirteen 0x0101 values
     * come before ten 0x7f04 values, so 0x7f040010 is index 13.
     */
    public static final int[] attrSet41 = {
        0x01010002,
        0x0101000e,
        0x010100d0,
        0x01010106,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e1,
        0x010101e2,
        0x010101e3,
        0x010101e4,
        0x010101e5,
        0x0101026f,
        0x7f040010,
        0x7f040024,
        0x7f040025,
        0x7f040030,
        0x7f040083,
        0x7f040112,
        0x7f040113,
        0x7f04014c,
        0x7f0401c9,
        0x7f04021e
    };

    public static final int[] attrSet42 = {
        0x010100ae,
        0x0101012c,
        0x0101012d,
        0x0101012e,
        0x0101012f,
        0x01010130,
        0x01010131,
        0x7f040184,
        0x7f0401e6
    };

    public static final int[] attrSet43 = {
        0x7f040032,
        0x7f040033,
        0x7f040035,
        0x7f0400a4,
        0x7f0400a5,
        0x7f0400a6,
        0x7f04012c
    };

    /**
     * Superset of attrSet25; attrSet57 in turn holds all 23 of these plus 0x7f040031, 0x7f0401d3
     * and 0x7f0401d5.
     */
    public static final int[] attrSet44 = {
        0x7f040028,
        0x7f040029,
        0x7f040044,
        0x7f040045,
        0x7f04005a,
        0x7f04008b,
        0x7f04017e,
        0x7f04017f,
        0x7f040191,
        0x7f0401af,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f0401ce,
        0x7f0401cf,
        0x7f0401d0,
        0x7f0401d1,
        0x7f0401d2,
        0x7f0401d4,
        0x7f04020d,
        0x7f04021f,
        0x7f040224
    };

    /**
     * 30 entries; attrSet58 holds all of them plus 0x7f040031, 0x7f040044, 0x7f0401d3 and
     * 0x7f0401d5, for 34.
     */
    public static final int[] attrSet45 = {
        0x7f040028,
        0x7f040029,
        0x7f04003d,
        0x7f040045,
        0x7f04005a,
        0x7f04008b,
        0x7f040097,
        0x7f04010b,
        0x7f04010c,
        0x7f040126,
        0x7f04017e,
        0x7f04017f,
        0x7f040180,
        0x7f040191,
        0x7f040193,
        0x7f0401af,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f0401cd,
        0x7f0401d2,
        0x7f0401d4,
        0x7f0401d7,
        0x7f0401ee,
        0x7f04020d,
        0x7f04021f,
        0x7f040224,
        0x7f040226,
        0x7f040227
    };

    public static final int[] attrSet46 = {
        0x01010176,
        0x010102c9,
        0x7f040156
    };

    public static final int[] attrSet47 = {
        0x7f0401e5
    };

    public static final int[] attrSet48 = {
        0x7f04015a,
        0x7f04015d
    };

    public static final int[] attrSet49 = {
        0x010100c4,
        0x010100eb,
        0x010100f1,
        0x7f0400bb,
        0x7f0400bc,
        0x7f0400bd,
        0x7f0400be,
        0x7f0400bf,
        0x7f04012a,
        0x7f040197,
        0x7f0401db,
        0x7f0401e1
    };

    /**
     * One 0x0101 value then twelve consecutive 0x7f04 values, so for i from 1 to 12 entry i is
     * 0x7f040199 + i, e.g. index 12 gives 0x7f0401a5.
     */
    public static final int[] attrSet50 = {
        0x0101011d,
        0x7f04019a,
        0x7f04019b,
        0x7f04019c,
        0x7f04019d,
        0x7f04019e,
        0x7f04019f,
        0x7f0401a0,
        0x7f0401a1,
        0x7f0401a2,
        0x7f0401a3,
        0x7f0401a4,
        0x7f0401a5
    };

    public static final int[] attrSet51 = {
        0x010100da,
        0x0101011f,
        0x01010220,
        0x01010264,
        0x7f040070,
        0x7f040082,
        0x7f040091,
        0x7f0400d3,
        0x7f040114,
        0x7f040129,
        0x7f040187,
        0x7f040188,
        0x7f0401b4,
        0x7f0401b5,
        0x7f0401e8,
        0x7f0401ed,
        0x7f04022a
    };

    /**
     * Six consecutive values, entry i being 0x7f0401c2 + i.
     */
    public static final int[] attrSet52 = {
        0x7f0401c2,
        0x7f0401c3,
        0x7f0401c4,
        0x7f0401c5,
        0x7f0401c6,
        0x7f0401c7
    };

    public static final int[] attrSet53 = {
        0x7f040001,
        0x7f040002
    };

    public static final int[] attrSet54 = {
        0x010100b2,
        0x01010176,
        0x0101017b,
        0x01010262,
        0x7f040182
    };

    public static final int[] attrSet55 = {
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
    };

    public static final int[] attrSet56 = {
        0x01010199
    };

    /**
     * Positions differ from attrSet44 once 0x7f040031 is inserted at index 2: 0x7f040044 is index
     * 3 here but index 2 there.
     */
    public static final int[] attrSet57 = {
        0x7f040028,
        0x7f040029,
        0x7f040031,
        0x7f040044,
        0x7f040045,
        0x7f04005a,
        0x7f04008b,
        0x7f04017e,
        0x7f04017f,
        0x7f040191,
        0x7f0401af,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f0401ce,
        0x7f0401cf,
        0x7f0401d0,
        0x7f0401d1,
        0x7f0401d2,
        0x7f0401d3,
        0x7f0401d4,
        0x7f0401d5,
        0x7f04020d,
        0x7f04021f,
        0x7f040224
    };

    /**
     * 0x7f040193 is index 16 here, index 14 in attrSet45 and index 0 in attrSet18, so each table
     * must be indexed by its own positions.
     */
    public static final int[] attrSet58 = {
        0x7f040028,
        0x7f040029,
        0x7f040031,
        0x7f04003d,
        0x7f040044,
        0x7f040045,
        0x7f04005a,
        0x7f04008b,
        0x7f040097,
        0x7f04010b,
        0x7f04010c,
        0x7f040126,
        0x7f04017e,
        0x7f04017f,
        0x7f040180,
        0x7f040191,
        0x7f040193,
        0x7f0401af,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f0401cd,
        0x7f0401d2,
        0x7f0401d3,
        0x7f0401d4,
        0x7f0401d5,
        0x7f0401d7,
        0x7f0401ee,
        0x7f04020d,
        0x7f04021f,
        0x7f040224,
        0x7f040226,
        0x7f040227
    };

    public static final int[] attrSet59 = {
        0x01010124,
        0x01010125,
        0x01010142,
        0x7f0401cb,
        0x7f0401df,
        0x7f0401ef,
        0x7f0401f0,
        0x7f0401f2,
        0x7f040202,
        0x7f040203,
        0x7f040204,
        0x7f040220,
        0x7f040221,
        0x7f040222
    };

    /**
     * 16 entries: twelve 0x0101 values at indices 0 to 11, then four 0x7f04 values at 12 to 15.
     */
    public static final int[] attrSet60 = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f0400c7,
        0x7f0400d0,
        0x7f0401f3,
        0x7f0401fe
    };

    /**
     * 30 entries; the run 0x7f040084 to 0x7f040089 also appears in attrSet01, at indices 5 to 10
     * here and 3 to 8 there.
     */
    public static final int[] attrSet61 = {
        0x010100af,
        0x01010140,
        0x7f040061,
        0x7f040073,
        0x7f040074,
        0x7f040084,
        0x7f040085,
        0x7f040086,
        0x7f040087,
        0x7f040088,
        0x7f040089,
        0x7f04013f,
        0x7f040140,
        0x7f040142,
        0x7f040144,
        0x7f040146,
        0x7f040147,
        0x7f040182,
        0x7f0401e9,
        0x7f0401ea,
        0x7f0401eb,
        0x7f040210,
        0x7f040211,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f040215,
        0x7f040216,
        0x7f040217,
        0x7f040218
    };

    public static final int[] attrSet62 = {
        0x01010000,
        0x010100da,
        0x7f04015b,
        0x7f04015c,
        0x7f040200
    };

    public static final int[] attrSet63 = {
        0x010100d4,
        0x7f040041,
        0x7f040042
    };

    public static final int[] attrSet64 = {
        0x010100d0,
        0x010100f2,
        0x010100f3
    };

    public static final int[] attrSet65 = {
        0x7f040026,
        0x7f040068,
        0x7f040069,
        0x7f04006a,
        0x7f0400ba,
        0x7f04011f,
        0x7f0401c0,
        0x7f0401c1
    };

    public static final int[] attrSet66 = {
        0x7f04012b
    };

    public static final int[] attrSet67 = {
        0x010100af,
        0x01010114,
        0x01010115,
        0x7f0400c2,
        0x7f0400c3,
        0x7f0400c4,
        0x7f0400c5,
        0x7f040110,
        0x7f040228
    };

    public static final int[] attrSet68 = {
        0x0101033f,
        0x01010340,
        0x7f04008d,
        0x7f040162,
        0x7f040163
    };

    public static final int[] attrSet69 = {
        0x7f04014b,
        0x7f0401a9
    };

    public static final int[] attrSet70 = {
        0x7f04011e,
        0x7f04012d
    };

    /**
     * 0x7f040162 and 0x7f040163 sit side by side in attrSet68, attrSet71, attrSet72 and attrSet77,
     * at indices 3–4, 0–1, 1–2 and 1–2 respectively.
     */
    public static final int[] attrSet71 = {
        0x7f040162,
        0x7f040163
    };

    public static final int[] attrSet72 = {
        0x7f040080,
        0x7f040162,
        0x7f040163
    };

    public static final int[] attrSet73 = {
        0x7f040072,
        0x7f0400c0,
        0x7f04010d,
        0x7f040161,
        0x7f040165,
        0x7f040167,
        0x7f04018f,
        0x7f040190,
        0x7f040198,
        0x7f0401d6,
        0x7f0401d9,
        0x7f0401da,
        0x7f040205,
        0x7f040206,
        0x7f040207,
        0x7f040208
    };

    public static final int[] attrSet74 = {
        0x7f040141,
        0x7f040192,
        0x7f040194,
        0x7f040195,
        0x7f040196
    };

    /**
     * Four consecutive values, entry i being 0x7f0401b6 + i.
     */
    public static final int[] attrSet75 = {
        0x7f0401b6,
        0x7f0401b7,
        0x7f0401b8,
        0x7f0401b9
    };

    public static final int[] attrSet76 = {
        0x01010141,
        0x01010198,
        0x010103e2,
        0x7f04012e
    };

    public static final int[] attrSet77 = {
        0x7f040121,
        0x7f040162,
        0x7f040163,
        0x7f040225
    };

    /**
     * Two entries; a table added after this one changes no index in any existing array, since
     * positions are counted per array.
     */
    public static final int[] attrSet78 = {
        0x7f040081,
        0x7f04014a
    };
}
