/*
 * Holds 163 public static int arrays of numeric ids. Each array is a standalone constant with no
 * method, lookup or link to the others beyond shared values. Every array is built when the class
 * is first initialized, so reading any one field allocates all of them. In each non-empty array
 * the ids are in strictly ascending order, so code that reads an entry by index depends on that
 * exact order and length. The final modifier fixes only each field's reference: elements can still
 * be assigned, and a write would be seen by every reader of that shared array.
 */
package app.styleable;

/**
 * Attribute id arrays of the app's styleables.
 */
public final class StyleableAttrs {

	/**
	 * Two entries, so the valid indexes are 0 and 1; index 2 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrIds1 = new int[]{
					2130969092, 2130969098};
	/**
	 * Empty arrays like this one have length 0, so a loop over them runs no iterations and reading
	 * any index throws ArrayIndexOutOfBoundsException. Each empty field is created by its own
	 * array expression, so no two of them are the same object under ==.
	 */
	public static final int[] attrIds2 = new int[]{};
	public static final int[] attrIds3 = new int[]{
					16842931};
	public static final int[] attrIds4 = new int[]{
					16843071};
	public static final int[] attrIds5 = new int[]{};
	public static final int[] attrIds6 = new int[]{
					2130968649, 2130968656, 2130968783, 2130969060, 2130969492, 2130969592};
	public static final int[] attrIds7 = new int[]{
					2130968975, 2130969099};
	public static final int[] attrIds8 = new int[]{};
	/**
	 * Holds the same six ids in the same order as attrIds140, but as a separate array.
	 * Arrays.equals on the pair returns true while == returns false, and assigning an element of
	 * one leaves the other unchanged.
	 */
	public static final int[] attrIds9 = new int[]{
					16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] attrIds10 = new int[]{
					16842960, 16843161};
	public static final int[] attrIds11 = new int[]{
					16843161, 16843849, 16843850, 16843851};
	public static final int[] attrIds12 = new int[]{};
	public static final int[] attrIds13 = new int[]{
					2130969477, 2130969478, 2130969480, 2130969481};
	public static final int[] attrIds14 = new int[]{
					2130969201, 2130969202};
	public static final int[] attrIds15 = new int[]{
					16843033, 2130969468, 2130969580, 2130969581};
	public static final int[] attrIds16 = new int[]{
					16843074, 2130969576, 2130969577, 2130969578};
	public static final int[] attrIds17 = new int[]{
					16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] attrIds18 = new int[]{};
	public static final int[] attrIds19 = new int[]{};
	/**
	 * Thirteen consecutive ids, so index i holds 2130968626 + i; for example, index 12 holds
	 * 2130968638.
	 */
	public static final int[] attrIds20 = new int[]{
					2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632,
					2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638};
	public static final int[] attrIds21 = new int[]{
					2130968650, 2130968660, 2130968662, 2130969076, 2130969286, 2130969323, 2130969643};
	public static final int[] attrIds22 = new int[]{};
	public static final int[] attrIds23 = new int[]{};
	public static final int[] attrIds24 = new int[]{};
	public static final int[] attrIds25 = new int[]{};
	public static final int[] attrIds26 = new int[]{};
	public static final int[] attrIds27 = new int[]{
					2130968615};
	public static final int[] attrIds28 = new int[]{
					2130969386, 2130969432};
	public static final int[] attrIds29 = new int[]{};
	public static final int[] attrIds30 = new int[]{};
	public static final int[] attrIds31 = new int[]{
					2130968721, 2130968740, 2130968741, 2130968742, 2130969425, 2130969456, 2130969457};
	public static final int[] attrIds32 = new int[]{
					2130968763, 2130968764, 2130968765, 2130968766};
	public static final int[] attrIds33 = new int[]{
					2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
					2130968759};
	public static final int[] attrIds34 = new int[]{};
	/**
	 * Fourteen consecutive ids, so index i holds 2130968856 + i, ending at index 13 with
	 * 2130968869.
	 */
	public static final int[] attrIds35 = new int[]{
					2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862,
					2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869};
	public static final int[] attrIds36 = new int[]{
					2130969094, 2130969096, 2130969097};
	public static final int[] attrIds37 = new int[]{
					2130968772, 2130968775};
	public static final int[] attrIds38 = new int[]{
					2130968773, 2130969278, 2130969426};
	public static final int[] attrIds39 = new int[]{};
	public static final int[] attrIds40 = new int[]{
					2130969145, 2130969146};
	public static final int[] attrIds41 = new int[]{
					16843173, 16843551, 2130968616};
	public static final int[] attrIds42 = new int[]{
					16843015, 2130968701, 2130968708, 2130968709};
	public static final int[] attrIds43 = new int[]{};
	/**
	 * The longest array here, with 90 entries and indexes 0 to 89. Values are skipped inside its
	 * runs, for example 2130969026 between 2130969025 and 2130969027, so the index of a later id
	 * cannot be found by an offset and must be counted. For example, 2130969147 sits at index 39.
	 */
	public static final int[] attrIds44 = new int[]{
					16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
					16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968664, 2130968665, 2130968666, 2130968718,
					2130968814, 2130968817, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
					2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028, 2130969029,
					2130969030, 2130969031, 2130969139, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
					2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
					2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
					2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
					2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
					2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969200};
	public static final int[] attrIds45 = new int[]{
					2130968819, 2130969361};
	public static final int[] attrIds46 = new int[]{};
	public static final int[] attrIds47 = new int[]{
					2130969133, 2130969482};
	/**
	 * Includes 2130969189, a value that the long runs in attrIds44 and attrIds80 both step over.
	 */
	public static final int[] attrIds48 = new int[]{
					16842931, 2130969142, 2130969143, 2130969144, 2130969189, 2130969198, 2130969199};
	/**
	 * Thirty-two consecutive ids, so index i holds 2130968870 + i, and the last index, 31, holds
	 * 2130968901.
	 */
	public static final int[] attrIds49 = new int[]{
					2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876,
					2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885,
					2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894,
					2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901};
	public static final int[] attrIds50 = new int[]{};
	public static final int[] attrIds51 = new int[]{};
	public static final int[] attrIds52 = new int[]{
					2130968786, 2130968955, 2130968985, 2130969067, 2130969437, 2130969441};
	public static final int[] attrIds53 = new int[]{
					2130968667, 2130968668};
	/**
	 * Twelve consecutive ids, so index i holds 2130969000 + i, and index 11 holds 2130969011.
	 */
	public static final int[] attrIds54 = new int[]{
					2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
					2130969007, 2130969008, 2130969009, 2130969010, 2130969011};
	public static final int[] attrIds55 = new int[]{};
	/**
	 * Its single id equals index 0 of attrIds53, but the two are separate arrays.
	 */
	public static final int[] attrIds56 = new int[]{
					2130968667};
	public static final int[] attrIds57 = new int[]{
					2130969124, 2130969207};
	public static final int[] attrIds58 = new int[]{
					2130969033};
	public static final int[] attrIds59 = new int[]{
					2130969043};
	public static final int[] attrIds60 = new int[]{
					2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041};
	public static final int[] attrIds61 = new int[]{};
	public static final int[] attrIds62 = new int[]{
					2130969044};
	public static final int[] attrIds63 = new int[]{
					16843017, 16843264, 2130969047};
	public static final int[] attrIds64 = new int[]{
					16842755, 16842960, 16842961};
	/**
	 * Matches attrIds64 without that array's middle entry, so index 1 holds 16842961 here but
	 * 16842960 in attrIds64.
	 */
	public static final int[] attrIds65 = new int[]{
					16842755, 16842961};
	public static final int[] attrIds66 = new int[]{
					2130969053, 2130969106};
	public static final int[] attrIds67 = new int[]{
					2130969049, 2130969226};
	public static final int[] attrIds68 = new int[]{};
	public static final int[] attrIds69 = new int[]{
					16843173, 16844052};
	public static final int[] attrIds70 = new int[]{};
	public static final int[] attrIds71 = new int[]{
					2130969334, 2130969336, 2130969337};
	public static final int[] attrIds72 = new int[]{};
	public static final int[] attrIds73 = new int[]{};
	public static final int[] attrIds74 = new int[]{};
	public static final int[] attrIds75 = new int[]{};
	public static final int[] attrIds76 = new int[]{};
	public static final int[] attrIds77 = new int[]{};
	public static final int[] attrIds78 = new int[]{};
	public static final int[] attrIds79 = new int[]{};
	/**
	 * Sixty-seven entries. It shares the run starting at 2130969147 with attrIds44, but the same
	 * id sits at different indexes in the two arrays: 2130969147 is index 14 here and index 39
	 * there. This run also skips 2130969178, which attrIds44 includes, so positions drift further
	 * apart past that value.
	 */
	public static final int[] attrIds80 = new int[]{
					16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
					16843702, 2130968664, 2130968665, 2130968666, 2130968718, 2130968817, 2130969147, 2130969148, 2130969149,
					2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
					2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
					2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
					2130969177, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
					2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
					2130969197, 2130969287, 2130969291, 2130969294, 2130969298};
	public static final int[] attrIds81 = new int[]{};
	public static final int[] attrIds82 = new int[]{
					16842931, 16842996, 16842997, 16843137};
	public static final int[] attrIds83 = new int[]{
					2130969090, 2130969095};
	public static final int[] attrIds84 = new int[]{
					16843436, 16843437};
	public static final int[] attrIds85 = new int[]{
					2130968749, 2130969087, 2130969088};
	/**
	 * Sixteen consecutive ids from 2130969229 to 2130969244. The next value, 2130969245, is index
	 * 0 of attrIds118, not part of this array.
	 */
	public static final int[] attrIds86 = new int[]{
					2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
					2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244};
	public static final int[] attrIds87 = new int[]{
					2130968651, 2130968652, 2130968653, 2130968654};
	public static final int[] attrIds88 = new int[]{
					2130969255, 2130969256, 2130969257, 2130969258, 2130969259};
	public static final int[] attrIds89 = new int[]{
					16843296};
	public static final int[] attrIds90 = new int[]{};
	public static final int[] attrIds91 = new int[]{
					2130968720, 2130969425, 2130969457};
	public static final int[] attrIds92 = new int[]{};
	public static final int[] attrIds93 = new int[]{};
	public static final int[] attrIds94 = new int[]{};
	/**
	 * attrIds95 and attrIds96 hold the same two ids in the same order yet are distinct arrays, so
	 * an identity check between them fails while an element-by-element comparison succeeds.
	 */
	public static final int[] attrIds95 = new int[]{
					2130968708, 2130969641};
	/**
	 * Its index 1, 2130969641, is also the only entry of attrIds145.
	 */
	public static final int[] attrIds96 = new int[]{
					2130968708, 2130969641};
	public static final int[] attrIds97 = new int[]{
					2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
					2130969406, 2130969407, 2130969408, 2130969409};
	public static final int[] attrIds98 = new int[]{
					2130969427, 2130969430};
	public static final int[] attrIds99 = new int[]{
					16843958, 16844159, 2130969206};
	public static final int[] attrIds100 = new int[]{
					16842804, 16844159, 2130969206};
	public static final int[] attrIds101 = new int[]{
					2130968774, 2130969132};
	public static final int[] attrIds102 = new int[]{
					2130969317};
	public static final int[] attrIds103 = new int[]{
					16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] attrIds104 = new int[]{};
	public static final int[] attrIds105 = new int[]{};
	public static final int[] attrIds106 = new int[]{
					2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304};
	public static final int[] attrIds107 = new int[]{
					2130968620, 2130968938, 2130969307, 2130969309, 2130969348, 2130969614};
	public static final int[] attrIds108 = new int[]{
					2130969326, 2130969329};
	public static final int[] attrIds109 = new int[]{
					2130968623, 2130968903, 2130969139, 2130969305, 2130969308, 2130969438};
	public static final int[] attrIds110 = new int[]{
					2130968919, 2130969140};
	public static final int[] attrIds111 = new int[]{
					2130969529, 2130969530, 2130969531};
	public static final int[] attrIds112 = new int[]{};
	public static final int[] attrIds113 = new int[]{
					2130968771, 2130969528};
	public static final int[] attrIds114 = new int[]{};
	public static final int[] attrIds115 = new int[]{
					2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
					2130969380, 2130969381, 2130969382, 2130969383};
	public static final int[] attrIds116 = new int[]{
					16843126, 16843465, 2130969331};
	public static final int[] attrIds117 = new int[]{
					2130969476};
	/**
	 * Ten consecutive ids from 2130969245 to 2130969254, continuing right after the last value of
	 * attrIds86; the arrays stay independent, and indexing starts again at 0 here.
	 */
	public static final int[] attrIds118 = new int[]{
					2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
					2130969252, 2130969253, 2130969254};
	/**
	 * Contains 2130969178, the value that attrIds80 skips in the run it shares with attrIds44.
	 */
	public static final int[] attrIds119 = new int[]{
					16842972, 16843551, 2130969178, 2130969308, 2130969645};
	public static final int[] attrIds120 = new int[]{
					2130968835, 2130969059, 2130969103, 2130969666};
	public static final int[] attrIds121 = new int[]{
					2130969278};
	public static final int[] attrIds122 = new int[]{
					2130969296, 2130969642};
	public static final int[] attrIds123 = new int[]{
					2130969333, 2130969339};
	public static final int[] attrIds124 = new int[]{};
	public static final int[] attrIds125 = new int[]{
					2130969622};
	public static final int[] attrIds126 = new int[]{
					2130969050, 2130969356, 2130969357, 2130969410, 2130969593};
	public static final int[] attrIds127 = new int[]{
					2130969100};
	public static final int[] attrIds128 = new int[]{
					2130968674};
	public static final int[] attrIds129 = new int[]{};
	public static final int[] attrIds130 = new int[]{
					2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
					2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454};
	/**
	 * Ten entries with 2130968844 skipped. Indexes 0 to 4 hold 2130968839 to 2130968843, and
	 * indexes 5 to 9 hold 2130968845 to 2130968849, so the offset 2130968839 + i holds only for i
	 * up to 4.
	 */
	public static final int[] attrIds131 = new int[]{
					2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846,
					2130968847, 2130968848, 2130968849};
	public static final int[] attrIds132 = new int[]{};
	public static final int[] attrIds133 = new int[]{
					2130969393};
	public static final int[] attrIds134 = new int[]{
					2130968705, 2130968808, 2130969414};
	public static final int[] attrIds135 = new int[]{};
	public static final int[] attrIds136 = new int[]{
					2130969460, 2130969461, 2130969462};
	public static final int[] attrIds137 = new int[]{};
	public static final int[] attrIds138 = new int[]{
					16842930, 16843126, 16843131, 16843362, 2130969364};
	public static final int[] attrIds139 = new int[]{
					16842960, 2130968818};
	public static final int[] attrIds140 = new int[]{
					16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * Its single id, 16843161, is also the last entry of attrIds10 and the first of attrIds11.
	 */
	public static final int[] attrIds141 = new int[]{
					16843161};
	public static final int[] attrIds142 = new int[]{
					2130968922};
	public static final int[] attrIds143 = new int[]{};
	public static final int[] attrIds144 = new int[]{};
	public static final int[] attrIds145 = new int[]{
					2130969641};
	public static final int[] attrIds146 = new int[]{
					16842754, 16842994, 16843087};
	/**
	 * Twenty-six entries. Indexes 0 to 22 hold 2130969501 to 2130969523. Because 2130969524 is
	 * skipped, index 23 holds 2130969525 and the last index, 25, holds 2130969527.
	 */
	public static final int[] attrIds147 = new int[]{
					2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507,
					2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516,
					2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969525, 2130969526,
					2130969527};
	public static final int[] attrIds148 = new int[]{};
	public static final int[] attrIds149 = new int[]{
					2130969558};
	public static final int[] attrIds150 = new int[]{};
	public static final int[] attrIds151 = new int[]{
					16842804, 2130968965, 2130968966};
	public static final int[] attrIds152 = new int[]{
					2130968625, 2130968750, 2130968934};
	public static final int[] attrIds153 = new int[]{};
	public static final int[] attrIds154 = new int[]{
					16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658};
	/**
	 * Eleven entries. Indexes 0 to 8 are the consecutive run 16843552 to 16843560, and indexes 9
	 * and 10 jump to 16843770 and 16843840.
	 */
	public static final int[] attrIds155 = new int[]{
					16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
					16843560, 16843770, 16843840};
	public static final int[] attrIds156 = new int[]{};
	public static final int[] attrIds157 = new int[]{
					2130968818, 2130969394, 2130969395, 2130969396, 2130969397};
	public static final int[] attrIds158 = new int[]{
					16842752, 16842970, 2130969335, 2130969338, 2130969562};
	public static final int[] attrIds159 = new int[]{
					16842964, 2130968658, 2130968659};
	public static final int[] attrIds160 = new int[]{
					16842948};
	public static final int[] attrIds161 = new int[]{
					16842960, 16842994, 16842995};
	public static final int[] attrIds162 = new int[]{
					2130969623, 2130969624, 2130969625};
	/**
	 * The last array, with thirteen consecutive ids where index i holds 2130969626 + i, so index
	 * 12 holds 2130969638. Its first value follows directly on 2130969625, the last entry of
	 * attrIds162.
	 */
	public static final int[] attrIds163 = new int[]{
					2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
					2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638};
}
