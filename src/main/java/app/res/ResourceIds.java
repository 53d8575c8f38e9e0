/*
 * Holds fixed tables of int values, each a public static final array, followed by named int
 * constants used as positions within those arrays. Nothing here computes anything: a caller reads
 * one array and picks an entry with one of the index constants. An index only makes sense against
 * the array it was laid out for, and this code does not record which array that is. The arrays are
 * built once when the class initializes, and every reader shares those same instances. The index
 * constants are compile-time constants, so any class that uses one gets the number copied in when
 * it is compiled.
 */
package app.res;

/**
 * Declared final, so no subclass can add fields or shadow these. Every member is static, so
 * callers reach the data through the class name and no instance state is involved.
 */
public final class ResourceIds {

     /**
      * Holds 29 entries, so valid positions are 0 through 28. The values are in ascending order.
      * The same value can sit at different positions in different arrays. For example, 2130968955
      * is at position 12 here, at 3 in set_k and at 1 in set_L and set_M. A position taken from
      * one array therefore cannot be reused on another. The final keyword fixes only the
      * reference, so a write to an element changes the one shared array that every reader sees.
      */
     public static final int[] set_a = new int[] {
          2130968649, 2130968656, 2130968657, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968911,
          2130968929, 2130968930, 2130968955, 2130969060, 2130969068, 2130969074, 2130969075, 2130969078, 2130969091, 2130969115,
          2130969224, 2130969318, 2130969364, 2130969371, 2130969372, 2130969489, 2130969492, 2130969582, 2130969592
     };
     /**
      * Has a single entry, so only position 0 is valid. Its value, 16842931, is also the first
      * entry of set_C1 and of set_v2.
      */
     public static final int[] set_b = new int[] {16842931};
     /**
      * Has a single entry, 16843071, which also opens set_n0 and appears further into set_x1,
      * set_y1 and set_A1.
      */
     public static final int[] set_c = new int[] {16843071};
     /**
      * Has zero length. Reading any position throws ArrayIndexOutOfBoundsException, and a loop
      * over it runs no times. Unlike a null field, it still answers length with 0.
      */
     public static final int[] set_d = new int[] {};
     /**
      * Five of its six values also appear in set_a, but at other positions. 2130969060 is at 3
      * here and at 13 in set_a. 2130969592 is at 5 here and at 28 in set_a. Only 2130968783 is
      * absent from set_a.
      */
     public static final int[] set_e = new int[] {2130968649, 2130968656, 2130968783, 2130969060, 2130969492, 2130969592};
     public static final int[] set_f = new int[] {2130968975, 2130969099};
     /**
      * Mixes the two numeric bands found in these arrays. One value below 16843000 comes first,
      * followed by seven values from 2130968703 upward. Larger arrays such as set_B and set_x1 use
      * the same smaller-first layout.
      */
     public static final int[] set_g = new int[] {16842994, 2130968703, 2130968704, 2130969213, 2130969214, 2130969314, 2130969440, 2130969455};
     /**
      * Has the same six values, in the same order, as set_i5. The two are separate array objects,
      * so == between them is false, while Arrays.equals returns true. A write to one does not show
      * in the other.
      */
     public static final int[] set_h = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
     public static final int[] set_i = new int[] {16842960, 16843161};
     /**
      * Begins with 16843161, which is also the second entry of set_i and the only entry of set_j5.
      */
     public static final int[] set_j = new int[] {16843161, 16843849, 16843850, 16843851};
     public static final int[] set_k = new int[] {16842964, 16843919, 16844096, 2130968955, 2130968976, 2130969203, 2130969204, 2130969483};
     public static final int[] set_t = new int[] {2130969477, 2130969478, 2130969480, 2130969481};
     public static final int[] set_u = new int[] {2130969201, 2130969202};
     public static final int[] set_x = new int[] {16843033, 2130969468, 2130969580, 2130969581};
     public static final int[] set_y = new int[] {16843074, 2130969576, 2130969577, 2130969578};
     public static final int[] set_z = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
     /**
      * Holds 21 entries, positions 0 through 20. Its last four values, 2130969034, 2130969045,
      * 2130969532 and 2130969560, also end set_P5. Here two other values sit between the second
      * and third of them, so their positions do not line up across the two arrays.
      */
     public static final int[] set_A = new int[] {
                                        16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968939, 2130968940, 2130968941, 2130968942,
                                        2130968944, 2130968945, 2130968946, 2130968947, 2130968999, 2130969034, 2130969045, 2130969137, 2130969206, 2130969532,
                                        2130969560
     };
     /**
      * Ascending throughout, starting with two values below 16843000 and then running from
      * 2130968576 upward. It holds well over 62 entries, so even the largest index constant below,
      * 61, falls inside it.
      */
     public static final int[] set_B = new int[] {
                                        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                                        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
                                        2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                                        2130968606, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968642, 2130968679, 2130968696, 2130968697,
                                        2130968698, 2130968699, 2130968700, 2130968706, 2130968707, 2130968719, 2130968728, 2130968791, 2130968792, 2130968793,
                                        2130968794, 2130968795, 2130968796, 2130968797, 2130968804, 2130968805, 2130968812, 2130968837,
                                        2130968926, 2130968927, 2130968928, 2130968931, 2130968933, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130969074, 2130969089,
                                        2130969209, 2130969210, 2130969211, 2130969212, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
                                        2130969222, 2130969223, 2130969340, 2130969341, 2130969342, 2130969363, 2130969365, 2130969387, 2130969389, 2130969390, 2130969391, 2130969420, 2130969421,
                                        2130969422, 2130969423, 2130969465, 2130969466, 2130969499, 2130969543, 2130969545, 2130969546, 2130969547, 2130969549, 2130969550, 2130969551, 2130969552,
                                        2130969555, 2130969556, 2130969595, 2130969596, 2130969597, 2130969598, 2130969644, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658,
                                        2130969659, 2130969660, 2130969661, 2130969662
     };
     public static final int[] set_C = new int[] {2130968650, 2130968660, 2130968662, 2130969076, 2130969286, 2130969323, 2130969643};
     public static final int[] set_K = new int[] {16843065, 2130969065, 2130969093, 2130969295, 2130969433, 2130969435, 2130969605, 2130969608, 2130969610};
     /**
      * Shares its first two values, 2130968658 and 2130968955, with set_M, at positions 0 and 1 in
      * both. From position 2 on, the two arrays differ. Its last three values, at positions 8 to
      * 10, are exactly the contents of set_n2.
      */
     public static final int[] set_L = new int[] {
                                        2130968658, 2130968955, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130969069, 2130969334, 2130969336,
                                        2130969337
     };
     public static final int[] set_M = new int[] {
                                        2130968658, 2130968955, 2130969107, 2130969110, 2130969112, 2130969113, 2130969116, 2130969128, 2130969129, 2130969130, 2130969136,
                                        2130969293
     };
     /**
      * Ends with 2130969427 and 2130969430, the pair that makes up all of set_B3. The same
      * adjacent pair also appears inside set_o0, set_J1, set_C2, set_u3, set_Y3, set_U4 and
      * set_f6.
      */
     public static final int[] set_Z = new int[] {
                                        16843840, 2130968658, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969052, 2130969427,
                                        2130969430
     };
     public static final int[] set_m0 = new int[] {2130968615};
     /**
      * Holds 13 entries, with two smaller values ahead of eleven from 2130968710 up. Its first
      * value, 16843071, is the only content of set_c.
      */
     public static final int[] set_n0 = new int[] {
          16843071, 16843072, 2130968710, 2130968711, 2130968712,
          2130968714, 2130968715, 2130968716, 2130968827, 2130968828, 2130968830, 2130968831, 2130968833
     };
     /**
      * Opens with seven values below 16844000, then continues in the upper band. 2130969427 and
      * 2130969430 sit next to each other near the end, between 2130969401 and 2130969437.
      */
     public static final int[] set_o0 = new int[] {
          16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968722, 2130968723, 2130968726,
          2130968727, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
          2130968739, 2130968744, 2130968745, 2130968746, 2130968748, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780,
          2130968781, 2130968782, 2130968967, 2130969067, 2130969079, 2130969083, 2130969401, 2130969427, 2130969430, 2130969437,
          2130969557, 2130969561
     };
     public static final int[] set_d1 = new int[] {2130968721, 2130968740, 2130968741, 2130968742, 2130969425, 2130969456, 2130969457};
     public static final int[] set_l1 = new int[] {2130969094, 2130969096, 2130969097};
     public static final int[] set_m1 = new int[] {2130968772, 2130968775};
     public static final int[] set_p1 = new int[] {2130968773, 2130969278, 2130969426};
     public static final int[] set_t1 = new int[] {
          2130968787, 2130968788, 2130968834, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982,
          2130968983, 2130968984, 2130969289, 2130969415, 2130969417, 2130969484, 2130969582, 2130969583, 2130969594
     };
     public static final int[] set_u1 = new int[] {2130969145, 2130969146};
     public static final int[] set_v1 = new int[] {16843173, 16843551, 2130968616};
     public static final int[] set_w1 = new int[] {16843015, 2130968701, 2130968708, 2130968709};
     /**
      * Close to set_A1 but not position-compatible with it. Both hold the same values up to
      * position 12 (16843072). set_A1 then inserts 16843189 and 16843190, so 16843551 is at
      * position 13 here but at 15 there. This array also ends with 2130969645, which set_A1 lacks.
      */
     public static final int[] set_x1 = new int[] {
                                        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
                                        16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                                        16843770,
                                        16843840, 2130968620, 2130968664, 2130968665, 2130968666, 2130968718, 2130968817, 2130968938, 2130969013, 2130969014, 2130969015, 2130969016,
                                        2130969017,
                                        2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028, 2130969029, 2130969030,
                                        2130969031, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
                                        2130969158,
                                        2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                                        2130969171,
                                        2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
                                        2130969184,
                                        2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
                                        2130969308,
                                        2130969309, 2130969348, 2130969355, 2130969614, 2130969616, 2130969645
     };
     /**
      * Starts with the same value as set_x1, 16842948, but diverges at position 1, where it holds
      * 16842965 instead of 16842960. After the lower band it runs through the long block from
      * 2130969013 onward and ends with 2130969200.
      */
     public static final int[] set_y1 = new int[] {
          16842948, 16842965, 16842966, 16842967, 16842968,
          16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968664, 2130968665,
          2130968666, 2130968718, 2130968814, 2130968817, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
          2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028, 2130969029,
          2130969030, 2130969031, 2130969139, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
          2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
          2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
          2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
          2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
          2130969195, 2130969196, 2130969197, 2130969200
     };
     public static final int[] set_z1 = new int[] {2130968819, 2130969361};
     /**
      * Relative to set_x1, it adds 16843189 and 16843190 after position 12 and 2130968925 before
      * 2130968938. Later entries therefore move by two and then by three places. For example,
      * 2130968938 is at position 33 in set_x1 and at 36 here.
      */
     public static final int[] set_A1 = new int[] {
          16842948, 16842960, 16842972, 16842996, 16842997,
          16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
          16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
          2130968620, 2130968664, 2130968665, 2130968666, 2130968718, 2130968817, 2130968925, 2130968938, 2130969013, 2130969014,
          2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
          2130969025, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969147, 2130969148, 2130969149, 2130969150,
          2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
          2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
          2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
          2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191,
          2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969308, 2130969309, 2130969348, 2130969355,
          2130969614, 2130969616
     };
     public static final int[] set_B1 = new int[] {2130969133, 2130969482};
     public static final int[] set_C1 = new int[] {16842931, 2130969142, 2130969143, 2130969144, 2130969189, 2130969198, 2130969199};
     public static final int[] set_D1 = new int[] {
          2130968641, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912,
          2130968913
     };
     public static final int[] set_E1 = new int[] {2130968639, 2130968640, 2130968663, 2130968790, 2130968943, 2130969051, 2130969464, 2130969564};
     public static final int[] set_F1 = new int[] {2130968786, 2130968955, 2130968985, 2130969067, 2130969437, 2130969441};
     public static final int[] set_G1 = new int[] {2130968667, 2130968668};
     /**
      * Begins with 16842766, which is also the first entry of set_P3, set_V4 and set_f6, and the
      * second entry of set_Q3. After it come values only from the upper band.
      */
     public static final int[] set_J1 = new int[] {
          16842766, 2130968658, 2130968659, 2130968678,
          2130968955, 2130968967, 2130968992, 2130968993, 2130969067, 2130969077, 2130969288, 2130969370, 2130969401, 2130969427,
          2130969430, 2130969437, 2130969640
     };
     /**
      * Holds one value, 2130968667, which is also position 0 of set_G1.
      */
     public static final int[] set_Z1 = new int[] {2130968667};
     public static final int[] set_b2 = new int[] {2130969124, 2130969207};
     /**
      * Its seven values are consecutive, 2130969035 through 2130969041, so the entry at position i
      * is 2130969035 + i. For example, position 4 holds 2130969039.
      */
     public static final int[] set_e2 = new int[] {2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041};
     public static final int[] set_f2 = new int[] {
          16844082, 16844083, 16844095, 16844143, 16844144, 2130969032,
          2130969042, 2130969045, 2130969046, 2130969621
     };
     public static final int[] set_g2 = new int[] {16843017, 16843264, 2130969047};

    /**
     * All twelve values are in the lower band, with no entry at or above 2130968576.
     */
    public static final int[] set_k2 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171,
        16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] set_l2 = new int[] {16843173, 16844052};

    public static final int[] set_m2 = new int[] {
        2130968618, 2130968695, 2130968836, 2130968902,
        2130969332, 2130969411, 2130969412, 2130969413, 2130969647
    };

    /**
     * Matches the last three entries of set_L, positions 8, 9 and 10 there, but starts them at
     * position 0 here.
     */
    public static final int[] set_n2 = new int[] {2130969334, 2130969336, 2130969337};

    /**
     * After its first entry, 16843551, its next eleven values are exactly set_v7. So set_v7 at
     * position i equals this array at position i + 1, for i from 0 to 10.
     */
    public static final int[] set_o2 = new int[] {
        16843551, 16843552, 16843553, 16843554, 16843555,
        16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968904, 2130969048, 2130969308,
        2130969310, 2130969614, 2130969616
    };

    /**
     * Has 20 entries and agrees with set_r2 for positions 0 through 15. At position 16 it holds
     * 2130969649, while set_r2 holds 2130969648. It ends with 2130969652, which set_r2 does not
     * contain.
     */
    public static final int[] set_p2 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840, 2130968904,
        2130969048, 2130969308, 2130969310, 2130969614,
        2130969616, 2130969649, 2130969650, 2130969651, 2130969652
    };

    public static final int[] set_q2 = new int[]{
        2130968904, 2130968938, 2130969048, 2130969131,
        2130969310, 2130969348, 2130969350, 2130969351,
        2130969352, 2130969353, 2130969458, 2130969614
    };

    /**
     * Same length as set_p2, 20 entries. Its tail is shifted one value down: 2130969648 through
     * 2130969651, against set_p2's 2130969649 through 2130969652.
     */
    public static final int[] set_r2 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557,
        16843558, 16843559, 16843560, 16843770, 16843840,
        2130968904, 2130969048, 2130969308, 2130969310,
        2130969614, 2130969616, 2130969648, 2130969649, 2130969650, 2130969651
    };

    public static final int[] set_s2 = new int[]{
        2130969048, 2130969310, 2130969311, 2130969312,
        2130969325, 2130969327, 2130969328, 2130969618,
        2130969619, 2130969620
    };

    /**
     * Opens with nine lower-band values beginning at 16842948, then follows the long run starting
     * at 2130968664. It ends with four values from 2130969287 to 2130969298 that set_x1 and set_A1
     * do not contain.
     */
    public static final int[] set_t2 = new int[]{
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843701, 16843702, 2130968664, 2130968665, 2130968666,
        2130968718, 2130968817, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
        2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
        2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193,
        2130969194, 2130969195, 2130969196, 2130969197, 2130969287, 2130969291, 2130969294,
        2130969298
    };

    public static final int[] set_u2 = new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048,
        2130968930, 2130968932, 2130969292, 2130969436
    };

    /**
     * Four lower-band values, the first of which, 16842931, is the only entry of set_b.
     */
    public static final int[] set_v2 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] set_w2 = new int[]{2130969090, 2130969095};

    public static final int[] set_x2 = new int[]{16843436, 16843437};

    public static final int[] set_y2 = new int[]{
        2130968651, 2130968652, 2130968653, 2130968654
    };

    /**
     * Five consecutive values, 2130969255 through 2130969259, so position i holds 2130969255 + i.
     * Position 4, the last valid one, holds 2130969259.
     */
    public static final int[] set_z2 = new int[]{
        2130969255, 2130969256, 2130969257, 2130969258, 2130969259
    };

    public static final int[] set_A2 = new int[]{16843296};

    /**
     * Holds 21 entries. Six lower-band values come first, then fifteen from 2130968658 upward. The
     * pair 2130969427 and 2130969430 sits just before the final two values.
     */
    public static final int[] set_C2 = new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194,
        16843237, 2130968658, 2130968659, 2130968844, 2130968955,
        2130969078, 2130969080, 2130969081, 2130969082, 2130969084,
        2130969085, 2130969401, 2130969427, 2130969430, 2130969485, 2130969486
    };

    public static final int[] set_W2 = new int[]{2130968720, 2130969425, 2130969457};

    public static final int[] set_a3 = new int[]{
        16843277, 2130968914, 2130968915, 2130968916,
        2130968917, 2130969322, 2130969388, 2130969663, 2130969664, 2130969665
    };

    public static final int[] set_j3 = new int[]{
        16843191, 16843192, 16843193, 16843194,
        2130969108, 2130969117, 2130969118, 2130969125, 2130969126, 2130969130
    };

    public static final int[] set_u3 = new int[]{
        16843237, 2130968713, 2130968722, 2130968724,
        2130968725, 2130968726, 2130969401, 2130969427,
        2130969430, 2130969479, 2130969485, 2130969486
    };

    /**
     * Holds the same two values as set_y3 but is a separate array object, so identity comparison
     * between the two is false.
     */
    public static final int[] set_v3 = new int[]{2130968708, 2130969641};

    public static final int[] set_y3 = new int[]{2130968708, 2130969641};

    /**
     * The adjacent pair that also closes set_Z and appears inside several larger arrays.
     */
    public static final int[] set_B3 = new int[]{2130969427, 2130969430};

    /**
     * Differs from set_I3 only at position 0, where it holds 16843958 instead of 16842804.
     * Positions 1 and 2 match.
     */
    public static final int[] set_E3 = new int[]{16843958, 16844159, 2130969206};

    public static final int[] set_I3 = new int[]{16842804, 16844159, 2130969206};

    public static final int[] set_M3 = new int[]{2130968774, 2130969132};

    public static final int[] set_N3 = new int[]{2130969317};

    /**
     * Its first five values also appear in set_Q3, but each is one place later there because
     * set_Q3 begins with 16842754. For example, 16842766 is at position 0 here and at 1 in set_Q3.
     */
    public static final int[] set_P3 = new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] set_Q3 = new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
        16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375,
        2130968589, 2130968607, 2130968609, 2130968617, 2130968820,
        2130969084, 2130969085, 2130969324, 2130969434, 2130969600
    };

    public static final int[] set_R3 = new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
        16843057, 2130969369, 2130969487
    };

    /**
     * Six consecutive values, 2130969299 through 2130969304, so position i holds 2130969299 + i.
     */
    public static final int[] set_S3 = new int[]{
        2130969299, 2130969300, 2130969301,
        2130969302, 2130969303, 2130969304
    };

    public static final int[] set_T3 = new int[]{
        2130968620, 2130968938, 2130969307, 2130969309, 2130969348, 2130969614
    };

    public static final int[] set_U3 = new int[]{2130969326, 2130969329};

    public static final int[] set_V3 = new int[]{
        2130968623, 2130968903, 2130969139,
        2130969305, 2130969308, 2130969438
    };

    public static final int[] set_W3 = new int[]{2130968919, 2130969140};

    public static final int[] set_X3 = new int[]{2130969529, 2130969530, 2130969531};

    /**
     * Holds 23 entries, positions 0 through 22. It begins with three lower-band values and ends
     * with the pair 2130969427 and 2130969430 at positions 21 and 22.
     */
    public static final int[] set_Y3 = new int[]{
        16842964, 16842973, 16843039, 2130968955, 2130969058, 2130969107,
        2130969109, 2130969111, 2130969112, 2130969113, 2130969114, 2130969117,
        2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
        2130969123, 2130969127, 2130969130, 2130969293, 2130969427, 2130969430
    };

    public static final int[] set_u4 = new int[]{2130968771, 2130969528};

    public static final int[] set_v4 = new int[]{
        2130968935, 2130968936,
        2130968937, 2130969205, 2130969283, 2130969290,
        2130969313, 2130969320, 2130969330, 2130969601, 2130969602,
        2130969603
    };

    public static final int[] set_w4 = new int[]{16843126, 16843465, 2130969331};

    public static final int[] set_x4 = new int[]{2130969476};

    public static final int[] set_y4 = new int[]{16842972, 16843551, 2130969178, 2130969308, 2130969645};

    public static final int[] set_z4 = new int[]{2130969278};

    public static final int[] set_B4 = new int[]{2130969296, 2130969642};

    public static final int[] set_C4 = new int[]{2130969333, 2130969339};

    public static final int[] set_D4 = new int[]{
        16842948, 16842987, 16842993, 2130968994, 2130968995,
        2130968996, 2130968997, 2130968998, 2130969141, 2130969398,
        2130969463, 2130969469
    };

    public static final int[] set_E4 = new int[]{2130969100};

    public static final int[] set_G4 = new int[]{2130968674};

    public static final int[] set_I4 = new int[]{
        16842970, 16843039, 16843296, 16843364,
        2130968776, 2130968813, 2130968921, 2130969054, 2130969086,
        2130969138, 2130969384, 2130969385, 2130969418,
        2130969419, 2130969488, 2130969496, 2130969646
    };

    /**
     * The values run upward from 2130968839 but skip 2130968844. Position i equals 2130968839 + i
     * only up to position 4. Position 5 holds 2130968845.
     */
    public static final int[] set_J4 = new int[]{
        2130968839, 2130968840, 2130968841,
        2130968842, 2130968843, 2130968845, 2130968846,
        2130968847, 2130968848, 2130968849
    };

    /**
     * Its first seven values are the consecutive run 2130968827 through 2130968833. set_n0 holds
     * only five of these, lacking 2130968829 and 2130968832, so positions in the two arrays differ
     * from the third value on.
     */
    public static final int[] set_U4 = new int[]{
        2130968827, 2130968828, 2130968829, 2130968830, 2130968831,
        2130968832, 2130968833, 2130969427, 2130969430, 2130969485, 2130969486
    };

    public static final int[] set_V4 = new int[]{
        16842766, 16842788, 16843078, 16843486, 16843487,
        2130969055, 2130969056, 2130969134, 2130969135, 2130969565,
        2130969566, 2130969567, 2130969568, 2130969569, 2130969573,
        2130969574, 2130969575, 2130969579, 2130969605, 2130969606, 2130969607,
        2130969609
    };

    public static final int[] set_W4 = new int[]{2130969460, 2130969461, 2130969462};

    public static final int[] set_X4 = new int[]{
        16843039, 2130968608, 2130968621, 2130968655, 2130968658, 2130968659, 2130968955, 2130969284
    };

    public static final int[] set_g5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969364};

    public static final int[] set_h5 = new int[]{16842960, 2130968818};

    /**
     * Identical in content and order to set_h, but a distinct array instance.
     */
    public static final int[] set_i5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] set_j5 = new int[]{16843161};

    public static final int[] set_k5 = new int[]{2130968922};

    public static final int[] set_l5 = new int[]{
        16843044, 16843045, 16843074, 2130969439, 2130969467,
        2130969497, 2130969498, 2130969500, 2130969570, 2130969571, 2130969572, 2130969604,
        2130969611, 2130969612
    };

    public static final int[] set_m5 = new int[]{2130969641};

    public static final int[] set_n5 = new int[]{16842754, 16842994, 16843087};

    /**
     * Holds 26 entries running from 2130969501 to 2130969527, with 2130969524 absent. Position 22
     * holds 2130969523, and position 23 holds 2130969525.
     */
    public static final int[] set_o5 = new int[]{
        2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506,
        2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512,
        2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
        2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969525,
        2130969526, 2130969527
    };

    public static final int[] set_P5 = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
        16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
        2130969034, 2130969045, 2130969532, 2130969560
    };

    public static final int[] set_d6 = new int[]{2130969558};

    /**
     * Holds 63 entries, positions 0 through 62, so even the largest index constant below, 61,
     * fits. Three lower-band values open it, and 2130969427 and 2130969430 appear next to each
     * other near the end.
     */
    public static final int[] set_f6 = new int[]{
        16842766, 16842906, 16843088, 2130968684,
        2130968685, 2130968686, 2130968687, 2130968688,
        2130968689, 2130968690, 2130968691, 2130968692,
        2130968693, 2130968694, 2130968850, 2130968851,
        2130968852, 2130968853, 2130968854, 2130968855,
        2130968959, 2130968960, 2130968961, 2130968962,
        2130968963, 2130968964, 2130968968, 2130968969,
        2130968970, 2130968971, 2130968972, 2130968973,
        2130968974, 2130968977, 2130969061, 2130969062,
        2130969063, 2130969064, 2130969070, 2130969071,
        2130969072, 2130969073, 2130969343, 2130969344,
        2130969345, 2130969346, 2130969347, 2130969358,
        2130969359, 2130969360, 2130969366, 2130969367,
        2130969368, 2130969427, 2130969430, 2130969471,
        2130969472, 2130969473, 2130969474, 2130969475,
        2130969493, 2130969494, 2130969495
    };

    public static final int[] set_p7 = new int[]{16842804, 2130968965, 2130968966};

    public static final int[] set_t7 = new int[]{
        16842927, 16843072, 2130968702, 2130968784,
        2130968785, 2130968821, 2130968822, 2130968823,
        2130968824, 2130968825, 2130968826, 2130969224,
        2130969225, 2130969285, 2130969293, 2130969315,
        2130969316, 2130969364, 2130969489, 2130969490, 2130969491,
        2130969582, 2130969584, 2130969585, 2130969586, 2130969587,
        2130969588, 2130969589, 2130969590, 2130969591
    };

    public static final int[] set_u7 = new int[]{
        16842804, 16842965, 16842998, 16843071,
        16843072, 16843087, 2130968658
    };

    public static final int[] set_v7 = new int[]{
        16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843770,
        16843840
    };

    public static final int[] set_w7 = new int[]{
        16842960, 2130968648, 2130968815, 2130968816, 2130968951,
        2130969140, 2130969306, 2130969348, 2130969470,
        2130969613, 2130969615
    };

    public static final int[] set_x7 = new int[]{2130968818, 2130969394, 2130969395, 2130969396, 2130969397};

    public static final int[] set_y7 = new int[]{16842752, 16842970, 2130969335, 2130969338, 2130969562};

    public static final int[] set_z7 = new int[]{16842964, 2130968658, 2130968659};

    /**
     * Its single value, 16842948, is also position 0 of set_x1, set_y1, set_A1, set_t2 and set_D4.
     */
    public static final int[] set_A7 = new int[]{16842948};

    public static final int[] set_B7 = new int[]{16842960, 16842994, 16842995};

    /*
     * === Indices into the attribute arrays above ===
     */

    public static final int id_a0 = 0;
    /**
     * Index constants start here. Several suffixes form more than one run. For example, a1, b1 and
     * c1 are 39, 40 and 41, while e1 through k1 start again at 0 and end at 6. Because these are
     * compile-time constants, changing a value here affects other classes only after they are
     * recompiled.
     */
    public static final int id_a1 = 39;
    /**
     * Zero is held by many names, including id_a2, id_c2, id_e1, id_e6, id_g6 and id_h2. Equal
     * numbers under different names are just equal ints; nothing here ties them to the same array.
     */
    public static final int id_a2 = 0;
    public static final int id_a4 = 1;
    public static final int id_a5 = 2;

     /**
      * This suffix-6 group steps by two: a6 is 10, b6 is 12 and c6 is 14. The later run from id_g6
      * upward steps by one.
      */
     public static final int id_a6 = 10;

     /**
      * a7 through g7 run from 46 to 52, and h7 jumps to 55. No constant in this group equals 53 or
      * 54. Index 52 needs an array of at least 53 entries.
      */
     public static final int id_a7 = 46;

     public static final int id_b0 = 1;
     public static final int id_b1 = 40;
     public static final int id_b3 = 1;
     public static final int id_b4 = 2;
     public static final int id_b5 = 3;

     public static final int id_b6 = 12;

     public static final int id_b7 = 47;

     public static final int id_c0 = 2;
     public static final int id_c1 = 41;
     public static final int id_c2 = 0;
     public static final int id_c3 = 2;
     public static final int id_c4 = 3;
     public static final int id_c5 = 4;

     public static final int id_c6 = 14;

     public static final int id_c7 = 48;

     public static final int id_d0 = 3;
     public static final int id_d2 = 1;
     public static final int id_d3 = 3;
     public static final int id_d4 = 4;
     public static final int id_d5 = 5;

     public static final int id_d7 = 49;

     public static final int id_e0 = 4;
     public static final int id_e1 = 0;
     public static final int id_e3 = 4;
     public static final int id_e4 = 5;
     public static final int id_e5 = 6;
     public static final int id_e6 = 0;
     public static final int id_e7 = 50;

     public static final int id_f0 = 5;
     public static final int id_f1 = 1;
     /**
      * In the run b3 through i3, this one jumps from e3 (4) to 6, so no name in that run holds 5.
      */
     public static final int id_f3 = 6;
     public static final int id_f4 = 6;
     public static final int id_f5 = 7;

     public static final int id_f7 = 51;

     public static final int id_g0 = 6;
     public static final int id_g1 = 2;
     public static final int id_g3 = 7;
     public static final int id_g4 = 7;

     /**
      * Starts the longest single run in the block, g6 through Z6, covering 0 through 45 with no
      * gaps. It overlaps the value of id_e6, which is also 0.
      */
     public static final int id_g6 = 0;

     public static final int id_g7 = 52;

     public static final int id_h0 = 7;
     public static final int id_h1 = 3;
     public static final int id_h2 = 0;
     public static final int id_h3 = 8;
     public static final int id_h4 = 8;

     public static final int id_h6 = 1;

     public static final int id_h7 = 55;

     public static final int id_i0 = 8;
     public static final int id_i1 = 4;
     public static final int id_i2 = 1;
     public static final int id_i3 = 9;
     public static final int id_i4 = 9;

     public static final int id_i6 = 2;

     public static final int id_i7 = 56;

     public static final int id_j0 = 9;
     public static final int id_j1 = 5;
     public static final int id_j2 = 2;
     public static final int id_j4 = 10;

     public static final int id_j6 = 3;

     public static final int id_j7 = 57;

     public static final int id_k0 = 10;
     public static final int id_k1 = 6;
     public static final int id_k3 = 0;
     public static final int id_k4 = 11;

     public static final int id_k6 = 4;

     public static final int id_k7 = 58;

     /**
      * Single-letter names l through s hold 0 through 7. Other single-letter runs start again at
      * 0: v and w, D through J, and N through Y.
      */
     public static final int id_l = 0;
     public static final int id_l0 = 11;
     public static final int id_l3 = 1;
     public static final int id_l4 = 12;

     public static final int id_l6 = 5;

     public static final int id_l7 = 59;

     public static final int id_m = 1;
     public static final int id_m3 = 2;
     public static final int id_m4 = 13;

     public static final int id_m6 = 6;

     public static final int id_m7 = 60;

     public static final int id_n = 2;
     public static final int id_n1 = 0;
     public static final int id_n3 = 3;
     public static final int id_n4 = 14;

     public static final int id_n6 = 7;

     /**
      * At 61, this is the largest index in the block. It is valid only for arrays of at least 62
      * entries, such as set_B, set_x1 or set_f6. Using it on a short array like set_e throws
      * ArrayIndexOutOfBoundsException.
      */
     public static final int id_n7 = 61;

     public static final int id_o = 3;
     public static final int id_o1 = 1;
     public static final int id_o3 = 4;
     public static final int id_o4 = 15;

     public static final int id_o6 = 8;

     public static final int id_o7 = 62;

     public static final int id_p = 4;
     public static final int id_p0 = 0;
     public static final int id_p3 = 5;
     public static final int id_p4 = 16;

     public static final int id_p5 = 0;

     public static final int id_p6 = 9;

     public static final int id_q = 5;
     public static final int id_q0 = 1;
     public static final int id_q1 = 0;
     public static final int id_q3 = 6;
     public static final int id_q4 = 17;

     public static final int id_q5 = 1;

     public static final int id_q6 = 10;

     /**
      * Starts a second suffix-7 run at 0, with r7 at 1 and s7 at 2, separate from the run at 46
      * and above.
      */
     public static final int id_q7 = 0;

     public static final int id_r = 6;
     /**
      * In the run that starts with id_p0 at 0, this value goes from 1 (q0) to 3, so no constant in
      * that run equals 2. The run then climbs by one up to id_Z0 at 37.
      */
     public static final int id_r0 = 3;
     public static final int id_r1 = 1;
     public static final int id_r3 = 7;
     public static final int id_r4 = 18;

     public static final int id_r5 = 2;

     public static final int id_r6 = 11;

     public static final int id_r7 = 1;

     public static final int id_s = 7;
     public static final int id_s0 = 4;
     public static final int id_s1 = 2;
     public static final int id_s3 = 8;
     public static final int id_s4 = 19;

     public static final int id_s5 = 3;

     public static final int id_s6 = 12;

     public static final int id_s7 = 2;

     public static final int id_t0 = 5;
     public static final int id_t3 = 9;
     public static final int id_t4 = 20;

     public static final int id_t5 = 4;

     public static final int id_t6 = 13;

     public static final int id_u0 = 6;

     public static final int id_u5 = 5;

     public static final int id_u6 = 14;

     public static final int id_v = 0;
     public static final int id_v0 = 7;

     public static final int id_v5 = 6;

     public static final int id_v6 = 15;

     public static final int id_w = 1;
     public static final int id_w0 = 8;
     public static final int id_w3 = 0;

     public static final int id_w5 = 7;

     public static final int id_w6 = 16;

     public static final int id_x0 = 9;
     public static final int id_x3 = 1;

     public static final int id_x5 = 8;

     public static final int id_x6 = 17;

     public static final int id_y0 = 10;

     public static final int id_y5 = 9;

     public static final int id_y6 = 18;

     public static final int id_z0 = 11;
     public static final int id_z3 = 0;

     public static final int id_z5 = 10;

     public static final int id_z6 = 19;

     public static final int id_A0 = 12;
     public static final int id_A3 = 1;
     public static final int id_A4 = 0;
     public static final int id_A5 = 11;
     public static final int id_A6 = 20;

     public static final int id_B0 = 13;
     public static final int id_B2 = 0;
     public static final int id_B5 = 12;
     public static final int id_B6 = 21;

     public static final int id_C0 = 14;
     public static final int id_C3 = 0;
     public static final int id_C5 = 13;
     public static final int id_C6 = 22;

     public static final int id_D = 0;
     public static final int id_D0 = 15;
     public static final int id_D2 = 0;
     public static final int id_D3 = 1;
     public static final int id_D5 = 14;
     public static final int id_D6 = 23;

     public static final int id_E = 1;
     public static final int id_E0 = 16;
     public static final int id_E2 = 1;
     public static final int id_E5 = 15;
     public static final int id_E6 = 24;

     public static final int id_F = 2;
     public static final int id_F0 = 17;
     public static final int id_F2 = 2;
     public static final int id_F3 = 0;
     public static final int id_F4 = 0;
     public static final int id_F5 = 16;
     public static final int id_F6 = 25;

     public static final int id_G = 3;
     public static final int id_G0 = 18;
     public static final int id_G2 = 3;
     public static final int id_G3 = 1;
     public static final int id_G5 = 17;
     public static final int id_G6 = 26;

     public static final int id_H = 4;
     public static final int id_H0 = 19;
     public static final int id_H1 = 0;
     public static final int id_H2 = 4;
     public static final int id_H3 = 2;
     public static final int id_H4 = 0;
     public static final int id_H5 = 18;
     public static final int id_H6 = 27;

     public static final int id_I = 5;
     public static final int id_I0 = 20;
     public static final int id_I1 = 1;
     public static final int id_I2 = 5;
     public static final int id_I5 = 19;
     public static final int id_I6 = 28;

     public static final int id_J = 6;
     public static final int id_J0 = 21;
     public static final int id_J2 = 6;
     public static final int id_J3 = 0;
     public static final int id_J5 = 20;
     public static final int id_J6 = 29;

     public static final int id_K0 = 22;
     public static final int id_K1 = 0;
     public static final int id_K2 = 7;
     public static final int id_K3 = 1;
     public static final int id_K4 = 0;
     public static final int id_K5 = 21;
     public static final int id_K6 = 30;

     public static final int id_L0 = 23;
     public static final int id_L1 = 1;
     public static final int id_L2 = 8;
     public static final int id_L3 = 2;
     public static final int id_L4 = 1;
     public static final int id_L5 = 22;
     public static final int id_L6 = 31;

     public static final int id_M0 = 24;
     public static final int id_M1 = 2;
     public static final int id_M2 = 9;
     public static final int id_M4 = 2;
     public static final int id_M5 = 23;
     public static final int id_M6 = 32;

     public static final int id_N = 0;
     public static final int id_N0 = 25;
     public static final int id_N1 = 3;
     public static final int id_N2 = 10;
     public static final int id_N4 = 3;
     public static final int id_N5 = 24;
     public static final int id_N6 = 33;

     public static final int id_O = 1;
     public static final int id_O0 = 26;
     public static final int id_O1 = 4;
     public static final int id_O2 = 11;
     public static final int id_O3 = 0;
     public static final int id_O4 = 4;
     public static final int id_O5 = 25;
     public static final int id_O6 = 34;

     public static final int id_P = 2;
     public static final int id_P0 = 27;
     public static final int id_P1 = 5;
     public static final int id_P2 = 12;
     public static final int id_P4 = 5;
     public static final int id_P6 = 35;

     public static final int id_Q = 3;
     public static final int id_Q0 = 28;
     public static final int id_Q1 = 6;
     public static final int id_Q2 = 13;
     public static final int id_Q4 = 6;
     /**
      * Starts a second suffix-5 run, Q5 through Z5 covering 0 through 9, apart from p5 through O5,
      * which cover 0 through 25.
      */
     public static final int id_Q5 = 0;
     public static final int id_Q6 = 36;

     public static final int id_R = 4;
     public static final int id_R0 = 29;
     public static final int id_R1 = 7;
     public static final int id_R2 = 14;
     public static final int id_R4 = 7;
     public static final int id_R5 = 1;
     public static final int id_R6 = 37;

     public static final int id_S = 5;
     public static final int id_S0 = 30;
     public static final int id_S1 = 8;
     public static final int id_S2 = 15;
     public static final int id_S4 = 8;
     public static final int id_S5 = 2;
     public static final int id_S6 = 38;

     public static final int id_T = 6;
     public static final int id_T0 = 31;
     public static final int id_T1 = 9;
     public static final int id_T2 = 16;
     public static final int id_T4 = 9;
     public static final int id_T5 = 3;
     public static final int id_T6 = 39;

     public static final int id_U = 7;
     public static final int id_U0 = 32;
     public static final int id_U1 = 10;
     /**
      * D2 through T2 cover 0 through 16 without gaps, and U2 jumps to 19. No name in that run
      * equals 17 or 18.
      */
     public static final int id_U2 = 19;
     public static final int id_U5 = 4;
     public static final int id_U6 = 40;

     public static final int id_V = 8;
     public static final int id_V0 = 33;
     public static final int id_V1 = 11;
     public static final int id_V2 = 20;
     public static final int id_V5 = 5;
     public static final int id_V6 = 41;

     public static final int id_W = 9;
     public static final int id_W0 = 34;
     public static final int id_W1 = 12;
     public static final int id_W5 = 6;
     public static final int id_W6 = 42;

     public static final int id_X = 10;
     public static final int id_X0 = 35;
     /**
      * K1 through W1 cover 0 through 12, and X1 then jumps to 15. No name in that run holds 13 or
      * 14.
      */
     public static final int id_X1 = 15;
     public static final int id_X2 = 0;
     public static final int id_X5 = 7;
     public static final int id_X6 = 43;

     public static final int id_Y = 11;
     public static final int id_Y0 = 36;
     public static final int id_Y1 = 16;
     public static final int id_Y2 = 1;
     public static final int id_Y4 = 0;
     public static final int id_Y5 = 8;
     public static final int id_Y6 = 44;

     public static final int id_Z0 = 37;
     public static final int id_Z2 = 2;
     /**
      * Shares the value 0 with id_Y4, id_O3, id_X2 and others. Index 0 is the only position valid
      * on single-entry arrays such as set_b, set_m0 or set_A7.
      */
     public static final int id_Z3 = 0;
     public static final int id_Z4 = 1;
     public static final int id_Z5 = 9;
     public static final int id_Z6 = 45;

}
