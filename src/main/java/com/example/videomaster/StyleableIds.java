/*
 * Holds fixed tables of attribute resource IDs, one int array per styleable group, and nothing
 * inside this class reads or combines them. All arrays are built together in the static
 * initializer the first time any field of the class is touched. Because an int[] is not a
 * compile-time constant, callers read the array object held here rather than an inlined copy.
 * Every non-empty array is in strictly ascending numeric order, so no ID repeats inside one array,
 * while several groups share IDs or are exact duplicates of each other. The final modifier fixes
 * only each array reference, so element values must be treated as read-only: any write would be
 * seen by every reader.
 */
package com.example.videomaster;

/**
 * 自定义 View 属性 ID 数组。
 *
 * <p>每个 {@code int[]} 数组记录一个 {@code <declare-styleable>} 下声明的所有属性资源 ID。
 */
public final class StyleableIds {

    /**
     * Its last four IDs, 2130969317 through 2130969331, also close out attrIdsUpperK0 in the same
     * order, so an edit to one of them here has to be weighed for that array as well.
     */
    public static final int[] attrIdsA = new int[]{
            2130969088, 2130969092, 2130969317, 2130969321,
            2130969327, 2130969331
    };

    /**
     * Zero-length group: any index into it throws ArrayIndexOutOfBoundsException. It is a separate
     * object from the other empty arrays, so an identity comparison between any two of them is
     * false.
     */
    public static final int[] attrIdsB = new int[]{};

    /**
     * The single ID 16842931 is also the first element of attrIdsUpperX and attrIdsUpperM0.
     */
    public static final int[] attrIdsC = new int[]{ 16842931 };

    /**
     * 16843071 alone; the same ID sits at zero-based index 9 of attrIdsUpperT, so its position
     * depends on which group is read.
     */
    public static final int[] attrIdsD = new int[]{ 16843071 };

    public static final int[] attrIdsE = new int[]{};

    /**
     * Values are spread out rather than consecutive, but ascending order is kept across the gaps,
     * so a new ID goes at its numeric position, not at the end.
     */
    public static final int[] attrIdsF = new int[]{
            2130968649, 2130968656, 2130968777, 2130969055,
            2130969579, 2130969684
    };

    public static final int[] attrIdsG = new int[]{ 2130968978, 2130969094 };

    /**
     * Starts with 16842755, the same first ID as attrIdsQ0, attrIdsR0 and attrIdsQ1 and the only
     * ID of attrIdsD0 and attrIdsS0. The smaller value precedes the 2130968576-and-up values, as
     * ascending order requires.
     */
    public static final int[] attrIdsH = new int[]{
            16842755, 2130968576, 2130968896, 2130968897, 2130969618
    };

    /**
     * Three consecutive IDs, so each ID is 2130968614 plus its index: index 2 gives 2130968616.
     */
    public static final int[] attrIdsI = new int[]{
            2130968614, 2130968615, 2130968616
    };

    public static final int[] attrIdsJ = new int[]{};

    /**
     * Element-for-element identical to attrIdsB2, but the two are separate arrays, so a change to
     * one does not reach the other.
     */
    public static final int[] attrIdsK = new int[]{
            16843036, 16843156, 16843157, 16843158,
            16843532, 16843533
    };

    public static final int[] attrIdsL = new int[]{ 16842960, 16843161 };

    /**
     * 16843161 is the first entry here, the last entry of attrIdsL and the only entry of
     * attrIdsC2, so its index differs by group.
     */
    public static final int[] attrIdsM = new int[]{
            16843161, 16843849, 16843850, 16843851
    };

    public static final int[] attrIdsN = new int[]{};

    /**
     * Runs from 2130969561 to 2130969565 with 2130969563 left out, so index 2 holds 2130969564
     * rather than the first value plus two.
     */
    public static final int[] attrIdsO = new int[]{
            2130969561, 2130969562, 2130969564, 2130969565
    };

    public static final int[] attrIdsP = new int[]{ 2130969235, 2130969236 };

    public static final int[] attrIdsQ = new int[]{
            16843033, 2130969551, 2130969672, 2130969673
    };

    /**
     * One small ID followed by the consecutive 2130969667 to 2130969669; the small value stays at
     * index 0 because of ascending order.
     */
    public static final int[] attrIdsR = new int[]{
            16843074, 2130969667, 2130969668, 2130969669
    };

    public static final int[] attrIdsS = new int[]{
            16842804, 16843117, 16843118, 16843119,
            16843120, 16843666, 16843667
    };

    public static final int[] attrIdsT = new int[]{};

    public static final int[] attrIdsU = new int[]{};

    public static final int[] attrIdsV = new int[]{ 2130969460 };

    public static final int[] attrIdsW = new int[]{
            2130968650, 2130968660, 2130968662, 2130969072,
            2130969316, 2130969360, 2130969737
    };

    public static final int[] attrIdsX = new int[]{};

    public static final int[] attrIdsY = new int[]{};

    public static final int[] attrIdsZ = new int[]{};

    public static final int[] attrIdsUpperA = new int[]{};

    public static final int[] attrIdsUpperB = new int[]{ 2130968623 };

    public static final int[] attrIdsUpperC = new int[]{ 2130969448, 2130969515 };

    public static final int[] attrIdsUpperD = new int[]{};

    public static final int[] attrIdsUpperE = new int[]{};

    /**
     * Shares 2130969486 and 2130969539 with attrIdsUpperV0 but not the 2130969538 between them, so
     * the shared IDs sit at indexes 4 and 6 here and at 1 and 2 there.
     */
    public static final int[] attrIdsUpperF = new int[]{
            2130968730, 2130968749, 2130968750, 2130968751, 2130969486, 2130969538,
            2130969539
    };

    public static final int[] attrIdsUpperG = new int[]{
            2130968761, 2130968762, 2130968763, 2130968764
    };

    public static final int[] attrIdsUpperH = new int[]{};

    /**
     * These IDs skip every other value; the in-between IDs 2130969088, 2130969090 and 2130969092
     * are held by attrIdsA and attrIdsUpperN0 instead.
     */
    public static final int[] attrIdsUpperI = new int[]{
            2130969089, 2130969091, 2130969093
    };

    /**
     * 2130968767 goes to attrIdsUpperK and 2130968768 to attrIdsE1, so the four neighbouring IDs
     * from 2130968766 to 2130968769 are split across three groups.
     */
    public static final int[] attrIdsUpperJ = new int[]{ 2130968766, 2130968769 };

    public static final int[] attrIdsUpperK = new int[]{
            2130968767, 2130969308, 2130969487
    };

    public static final int[] attrIdsUpperL = new int[]{};

    /**
     * Both IDs fall in the gap between 2130969173 and 2130969181 in attrIdsUpperT.
     */
    public static final int[] attrIdsUpperM = new int[]{ 2130969179, 2130969180 };

    /**
     * Overlaps attrIdsUpperO on 2130968869 and attrIdsUpperP on 2130968871.
     */
    public static final int[] attrIdsUpperN = new int[]{
            2130968869, 2130968871, 2130968878
    };

    /**
     * Together with attrIdsUpperP, this array covers every ID from 2130968865 to 2130968877 with
     * no overlap between the two, plus 2130968879.
     */
    public static final int[] attrIdsUpperO = new int[]{
            2130968867, 2130968868, 2130968869, 2130968879
    };

    /**
     * Skips 2130968867 to 2130968869, which attrIdsUpperO holds, so 2130968866 at index 1 is
     * followed by 2130968870 at index 2.
     */
    public static final int[] attrIdsUpperP = new int[]{
            2130968865, 2130968866, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877
    };

    /**
     * 16843173 is shared with attrIdsW0 and 16843551 with attrIdsUpperI1.
     */
    public static final int[] attrIdsUpperQ = new int[]{
            16843173, 16843551, 16844359, 2130968624,
            2130969166
    };

    public static final int[] attrIdsUpperR = new int[]{
            16843015, 2130968709, 2130968716, 2130968717
    };

    public static final int[] attrIdsUpperS = new int[]{};

    /**
     * The longest table here. After the small IDs it has long consecutive runs broken by gaps,
     * among them the missing 2130969018, 2130969223, 2130969232 and 2130969233; the last three of
     * these are listed in attrIdsUpperX. Because indexes shift at every gap, an ID's position
     * cannot be computed from its value and has to be found by scanning.
     */
    public static final int[] attrIdsUpperT = new int[]{
            16842948, 16842965, 16842966, 16842967,
            16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699,
            16843700, 16843840, 2130968668, 2130968669,
            2130968670, 2130968727, 2130968820, 2130968823,
            2130968824, 2130969005, 2130969006, 2130969007,
            2130969008, 2130969009, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969019, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969173,
            2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969224, 2130969225,
            2130969226, 2130969227, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969234
    };

    public static final int[] attrIdsUpperU = new int[]{ 2130968826, 2130969402 };

    public static final int[] attrIdsUpperV = new int[]{};

    public static final int[] attrIdsUpperW = new int[]{ 2130969165, 2130969566 };

    /**
     * 2130969223, 2130969232 and 2130969233 are exactly the IDs attrIdsUpperT leaves out of its
     * run. 2130969176 to 2130969178 fall in the gap before attrIdsUpperT resumes at 2130969181.
     */
    public static final int[] attrIdsUpperX = new int[]{
            16842931, 2130969176, 2130969177, 2130969178,
            2130969223, 2130969232, 2130969233
    };

    public static final int[] attrIdsUpperY = new int[]{};

    public static final int[] attrIdsUpperZ = new int[]{};

    /**
     * Same three IDs in the same order as attrIdsK2, held in a separate array object.
     */
    public static final int[] attrIdsA0 = new int[]{
            16842754, 16842994, 16843087
    };

    public static final int[] attrIdsB0 = new int[]{};

    public static final int[] attrIdsC0 = new int[]{};

    /**
     * Same single ID as attrIdsS0.
     */
    public static final int[] attrIdsD0 = new int[]{ 16842755 };

    public static final int[] attrIdsE0 = new int[]{
            2130968784, 2130968893, 2130968894, 2130968895,
            2130969370
    };

    /**
     * The first four IDs match attrIdsUpperB2, and then the arrays diverge: 2130968928 here
     * against 2130968926 and 2130968927 there. Indexes 0 to 3 agree and index 4 does not.
     */
    public static final int[] attrIdsF0 = new int[]{
            2130968922, 2130968923, 2130968924, 2130968925,
            2130968928, 2130969428, 2130969485
    };

    public static final int[] attrIdsG0 = new int[]{};

    /**
     * 2130968957 alone; the same ID is index 1 of attrIdsI0.
     */
    public static final int[] attrIdsH0 = new int[]{ 2130968957 };

    public static final int[] attrIdsI0 = new int[]{
            2130968780, 2130968957, 2130968988, 2130969061,
            2130969522, 2130969535
    };

    /**
     * attrIdsL0 is this array minus its last entry, so 2130968671 is index 0 in both.
     */
    public static final int[] attrIdsJ0 = new int[]{ 2130968671, 2130968672 };

    public static final int[] attrIdsK0 = new int[]{};

    public static final int[] attrIdsL0 = new int[]{ 2130968671 };

    public static final int[] attrIdsM0 = new int[]{ 2130969154, 2130969245 };

    /**
     * Gap-free run in which each ID equals 2130969026 plus its index: index 6 is 2130969032.
     */
    public static final int[] attrIdsN0 = new int[]{
            2130969026, 2130969027, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969032
    };

    public static final int[] attrIdsO0 = new int[]{};

    public static final int[] attrIdsP0 = new int[]{
            16843017, 16843264, 2130969036
    };

    /**
     * attrIdsR0 is this array without 16842960, so 16842961 sits at index 2 here but at index 1
     * there.
     */
    public static final int[] attrIdsQ0 = new int[]{
            16842755, 16842960, 16842961
    };

    public static final int[] attrIdsR0 = new int[]{ 16842755, 16842961 };

    public static final int[] attrIdsS0 = new int[]{ 16842755 };

    public static final int[] attrIdsT0 = new int[]{ 2130969042, 2130969098 };

    public static final int[] attrIdsU0 = new int[]{ 2130969038, 2130969266 };

    public static final int[] attrIdsV0 = new int[]{};

    public static final int[] attrIdsW0 = new int[]{ 16843173, 16844052 };

    public static final int[] attrIdsX0 = new int[]{};

    public static final int[] attrIdsY0 = new int[]{};

    /**
     * Gap-free run from 2130969099 to 2130969136, so position and value convert by a fixed offset:
     * index 10 holds 2130969109.
     */
    public static final int[] attrIdsZ0 = new int[]{
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136
    };

    public static final int[] attrIdsUpperA0 = new int[]{
            2130969377, 2130969379, 2130969380
    };

    public static final int[] attrIdsUpperB0 = new int[]{ 2130969161 };

    public static final int[] attrIdsUpperC0 = new int[]{};

    public static final int[] attrIdsUpperD0 = new int[]{};

    public static final int[] attrIdsUpperE0 = new int[]{};

    public static final int[] attrIdsUpperF0 = new int[]{};

    public static final int[] attrIdsUpperG0 = new int[]{};

    public static final int[] attrIdsUpperH0 = new int[]{};

    public static final int[] attrIdsUpperI0 = new int[]{};

    public static final int[] attrIdsUpperJ0 = new int[]{};

    /**
     * Shares much of its middle with attrIdsUpperT but not all of its content. It skips
     * 2130969212, which attrIdsUpperT keeps and attrIdsUpperI1 also lists, and it skips 2130969223
     * as attrIdsUpperT does. Its last four IDs repeat the tail of attrIdsA.
     */
    public static final int[] attrIdsUpperK0 = new int[]{
            16842948, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843701,
            16843702, 2130968668, 2130968669, 2130968670,
            2130968727, 2130968823, 2130968824, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222,
            2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231,
            2130969317, 2130969321, 2130969327, 2130969331
    };

    public static final int[] attrIdsUpperL0 = new int[]{};

    /**
     * 16842996 and 16842997 also appear at indexes 1 and 2 of attrIdsUpperK0.
     */
    public static final int[] attrIdsUpperM0 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] attrIdsUpperN0 = new int[]{ 2130969086, 2130969090 };

    public static final int[] attrIdsUpperO0 = new int[]{ 16843436, 16843437 };

    public static final int[] attrIdsUpperP0 = new int[]{
            2130968758, 2130969083, 2130969084
    };

    /**
     * Gap-free run from 2130969268 to 2130969283. attrIdsUpperS0 resumes at 2130969285, and
     * 2130969284 is in neither array.
     */
    public static final int[] attrIdsUpperQ0 = new int[]{
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283
    };

    public static final int[] attrIdsUpperR0 = new int[]{
            2130968651, 2130968652, 2130968653, 2130968654
    };

    /**
     * Each ID equals 2130969285 plus its index, so index 4 is 2130969289.
     */
    public static final int[] attrIdsUpperS0 = new int[]{
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289
    };

    public static final int[] attrIdsUpperT0 = new int[]{ 16843296 };

    public static final int[] attrIdsUpperU0 = new int[]{};

    public static final int[] attrIdsUpperV0 = new int[]{
            2130968729, 2130969486, 2130969539
    };

    public static final int[] attrIdsUpperW0 = new int[]{};

    public static final int[] attrIdsUpperX0 = new int[]{};

    public static final int[] attrIdsUpperY0 = new int[]{};

    /**
     * Identical contents to attrIdsA1; attrIdsJ2 holds only the second of these IDs.
     */
    public static final int[] attrIdsUpperZ0 = new int[]{ 2130968716, 2130969733 };

    public static final int[] attrIdsA1 = new int[]{ 2130968716, 2130969733 };

    public static final int[] attrIdsB1 = new int[]{ 2130969490, 2130969493 };

    /**
     * Differs from attrIdsD1 only in its first ID, 16843958 here and 16842804 there; the entries
     * at indexes 1 and 2 match.
     */
    public static final int[] attrIdsC1 = new int[]{
            16843958, 16844159, 2130969244
    };

    public static final int[] attrIdsD1 = new int[]{
            16842804, 16844159, 2130969244
    };

    public static final int[] attrIdsE1 = new int[]{ 2130968768, 2130969164 };

    public static final int[] attrIdsF1 = new int[]{ 2130969353 };

    public static final int[] attrIdsG1 = new int[]{
            16842766, 16842960, 16843156, 16843230,
            16843231, 16843232
    };

    public static final int[] attrIdsH1 = new int[]{};

    public static final int[] attrIdsI1 = new int[]{};

    /**
     * Consecutive IDs, so index 5 is 2130969334 plus 5, which is 2130969339.
     */
    public static final int[] attrIdsJ1 = new int[]{
            2130969334, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339
    };

    public static final int[] attrIdsK1 = new int[]{
            2130968627, 2130968939, 2130969342, 2130969344,
            2130969391, 2130969706
    };

    public static final int[] attrIdsL1 = new int[]{ 2130969364, 2130969367 };

    /**
     * 2130969173 is shared with attrIdsUpperT and 2130969343 with attrIdsUpperI1.
     */
    public static final int[] attrIdsM1 = new int[]{
            2130968631, 2130968881, 2130969173, 2130969340,
            2130969343, 2130969523
    };

    public static final int[] attrIdsN1 = new int[]{ 2130968903, 2130969174 };

    public static final int[] attrIdsO1 = new int[]{
            2130969619, 2130969620, 2130969621
    };

    public static final int[] attrIdsP1 = new int[]{};

    public static final int[] attrIdsQ1 = new int[]{
            16842755, 16843245, 2130968633, 2130969359
    };

    /**
     * 2130968576 sits at index 1 here and also at index 1 of attrIdsH.
     */
    public static final int[] attrIdsR1 = new int[]{
            16844014, 2130968576, 2130969326, 2130969731
    };

    public static final int[] attrIdsS1 = new int[]{ 2130969554 };

    public static final int[] attrIdsT1 = new int[]{ 2130969350 };

    public static final int[] attrIdsU1 = new int[]{ 2130968904 };

    public static final int[] attrIdsV1 = new int[]{ 2130969045 };

    public static final int[] attrIdsW1 = new int[]{};

    public static final int[] attrIdsX1 = new int[]{ 16842753, 16842960 };

    public static final int[] attrIdsY1 = new int[]{};

    public static final int[] attrIdsZ1 = new int[]{ 2130968765, 2130969617 };

    public static final int[] attrIdsUpperA1 = new int[]{};

    public static final int[] attrIdsUpperB1 = new int[]{ 2130968864 };

    /**
     * Two consecutive runs, 16843105 to 16843108 and 2130969371 to 2130969372, so the index steps
     * from 3 to 4 across a large numeric gap.
     */
    public static final int[] attrIdsUpperC1 = new int[]{
            16843105, 16843106, 16843107, 16843108,
            2130969371, 2130969372
    };

    public static final int[] attrIdsUpperD1 = new int[]{ 2130969369 };

    public static final int[] attrIdsUpperE1 = new int[]{};

    public static final int[] attrIdsUpperF1 = new int[]{};

    public static final int[] attrIdsUpperG1 = new int[]{
            16843126, 16843465, 2130969374
    };

    public static final int[] attrIdsUpperH1 = new int[]{ 2130969560 };

    public static final int[] attrIdsUpperI1 = new int[]{
            16842972, 16843551, 2130969212, 2130969343, 2130969739
    };

    /**
     * 2130969308 alone; the same ID is index 1 of attrIdsUpperK.
     */
    public static final int[] attrIdsUpperJ1 = new int[]{ 2130969308 };

    public static final int[] attrIdsUpperK1 = new int[]{
            2130969329, 2130969736
    };

    public static final int[] attrIdsUpperL1 = new int[]{
            2130969376, 2130969382
    };

    public static final int[] attrIdsUpperM1 = new int[]{};

    public static final int[] attrIdsUpperN1 = new int[]{ 2130968915 };

    public static final int[] attrIdsUpperO1 = new int[]{ 2130969095 };

    public static final int[] attrIdsUpperP1 = new int[]{ 2130968678 };

    public static final int[] attrIdsUpperQ1 = new int[]{};

    /**
     * Consecutive from 2130968846 except that 2130968851 is absent. From index 5 on, the ID is
     * 2130968847 plus the index: index 5 is 2130968852.
     */
    public static final int[] attrIdsUpperR1 = new int[]{
            2130968846, 2130968847, 2130968848, 2130968849,
            2130968850, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856
    };

    public static final int[] attrIdsUpperS1 = new int[]{};

    /**
     * Gap-free run from 2130969495, so the last entry, at index 19, is 2130969514.
     */
    public static final int[] attrIdsUpperT1 = new int[]{
            2130969495, 2130969496, 2130969497, 2130969498,
            2130969499, 2130969500, 2130969501, 2130969502,
            2130969503, 2130969504, 2130969505, 2130969506,
            2130969507, 2130969508, 2130969509, 2130969510,
            2130969511, 2130969512, 2130969513, 2130969514
    };

    public static final int[] attrIdsUpperU1 = new int[]{
            2130968713, 2130968802, 2130969470
    };

    public static final int[] attrIdsUpperV1 = new int[]{};

    public static final int[] attrIdsUpperW1 = new int[]{
            2130969542, 2130969543, 2130969544
    };

    public static final int[] attrIdsUpperX1 = new int[]{};

    /**
     * 16843126 is shared with attrIdsUpperG1, where it is index 0 rather than index 1.
     */
    public static final int[] attrIdsUpperY1 = new int[]{
            16842930, 16843126, 16843131, 16843362,
            2130969416
    };

    public static final int[] attrIdsUpperZ1 = new int[]{};

    /**
     * 2130968825 is also the first entry of attrIdsW2, which then continues with 2130969455 to
     * 2130969458.
     */
    public static final int[] attrIdsA2 = new int[]{ 16842960, 2130968825 };

    public static final int[] attrIdsB2 = new int[]{
            16843036, 16843156, 16843157, 16843158,
            16843532, 16843533
    };

    public static final int[] attrIdsC2 = new int[]{ 16843161 };

    public static final int[] attrIdsD2 = new int[]{ 2130968906 };

    public static final int[] attrIdsE2 = new int[]{
            2130968682, 2130968683, 2130968702, 2130969518,
            2130969521
    };

    public static final int[] attrIdsF2 = new int[]{ 2130969427 };

    public static final int[] attrIdsG2 = new int[]{};

    public static final int[] attrIdsH2 = new int[]{};

    public static final int[] attrIdsI2 = new int[]{};

    public static final int[] attrIdsJ2 = new int[]{ 2130969733 };

    public static final int[] attrIdsK2 = new int[]{
            16842754, 16842994, 16843087
    };

    /**
     * Consecutive from 2130969589 to 2130969616 except that 2130969601 and 2130969613 are absent.
     * The offset from the first ID therefore grows by one after index 11 and again after index 22:
     * index 23 is 2130969589 plus 25, which is 2130969614.
     */
    public static final int[] attrIdsL2 = new int[]{
            2130969589, 2130969590, 2130969591, 2130969592,
            2130969593, 2130969594, 2130969595, 2130969596,
            2130969597, 2130969598, 2130969599, 2130969600,
            2130969602, 2130969603, 2130969604, 2130969605,
            2130969606, 2130969607, 2130969608, 2130969609,
            2130969610, 2130969611, 2130969612, 2130969614,
            2130969615, 2130969616
    };

    public static final int[] attrIdsM2 = new int[]{ 2130969043 };

    public static final int[] attrIdsN2 = new int[]{};

    public static final int[] attrIdsO2 = new int[]{ 2130969649 };

    public static final int[] attrIdsP2 = new int[]{};

    public static final int[] attrIdsQ2 = new int[]{
            16842804, 2130968966, 2130968967
    };

    public static final int[] attrIdsR2 = new int[]{ 2130969361 };

    public static final int[] attrIdsS2 = new int[]{};

    public static final int[] attrIdsT2 = new int[]{};

    /**
     * Nine consecutive IDs, 16843552 to 16843560, then two outliers; 16843840 is also in
     * attrIdsUpperT.
     */
    public static final int[] attrIdsU2 = new int[]{
            16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840
    };

    public static final int[] attrIdsV2 = new int[]{};

    public static final int[] attrIdsW2 = new int[]{
            2130968825, 2130969455, 2130969456, 2130969457,
            2130969458
    };

    public static final int[] attrIdsX2 = new int[]{
            16842752, 16842970, 2130969378, 2130969381,
            2130969653
    };

    public static final int[] attrIdsY2 = new int[]{
            16842964, 2130968658, 2130968659
    };

    /**
     * 16842948 alone; it is also the first entry of attrIdsUpperT and attrIdsUpperK0.
     */
    public static final int[] attrIdsZ2 = new int[]{ 16842948 };

    /**
     * 16842960 also appears in attrIdsL, attrIdsQ0, attrIdsG1, attrIdsX1 and attrIdsA2, each time
     * at its own index.
     */
    public static final int[] attrIdsUpperA2 = new int[]{
            16842960, 16842994, 16842995
    };

    /**
     * Runs from 2130968922 to 2130968927. 2130968928 is in attrIdsF0, and attrIdsUpperF2 continues
     * from 2130968929.
     */
    public static final int[] attrIdsUpperB2 = new int[]{
            2130968922, 2130968923, 2130968924, 2130968925,
            2130968926, 2130968927
    };

    /**
     * attrIdsUpperC2, attrIdsUpperD2 and attrIdsUpperE2 split every ID from 2130968807 to
     * 2130968818 between them with no overlap, each keeping its share in ascending order. Moving
     * an ID from one to another shifts indexes in both arrays.
     */
    public static final int[] attrIdsUpperC2 = new int[]{
            2130968807, 2130968809, 2130968810, 2130968814,
            2130968815, 2130968817
    };

    public static final int[] attrIdsUpperD2 = new int[]{
            2130968808, 2130968812, 2130968813, 2130968818
    };

    public static final int[] attrIdsUpperE2 = new int[]{
            2130968811, 2130968816
    };

    /**
     * Gap-free run, so index 5 is 2130968929 plus 5, which is 2130968934.
     */
    public static final int[] attrIdsUpperF2 = new int[]{
            2130968929, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968934
    };

    public static final int[] attrIdsUpperG2 = new int[]{
            2130969403, 2130969404, 2130969405, 2130969406
    };

    /**
     * attrIdsUpperI2 picks up at 2130969717, right after this array's last ID, 2130969716.
     */
    public static final int[] attrIdsUpperH2 = new int[]{
            2130969714, 2130969715, 2130969716
    };

    /**
     * Gap-free run from 2130969717, so index 12 holds the final ID, 2130969729.
     */
    public static final int[] attrIdsUpperI2 = new int[]{
            2130969717, 2130969718, 2130969719, 2130969720,
            2130969721, 2130969722, 2130969723, 2130969724,
            2130969725, 2130969726, 2130969727, 2130969728,
            2130969729
    };

}
