/*
 * Provides static String accessors that each run a loop switching on ByteOps.hashKey of a key
 * string XORed with a per-method constant. Each accessor builds an Object array of boxed Integers,
 * obtains the static short table through loadTable, and passes the table plus three XOR-combined
 * ints to one of four helpers (ApiGuard.decodeWith, ByteOps.decodeBytes, SignState.decodeRange or
 * StepState.decodeSteps), returning that helper's String. Within each method, the key string set
 * at the end of a step picks the next step, sometimes depending on checkLevel, checkSign,
 * checkStep, nextValue or flagCount. Each accessor's return step reads its array slots and the
 * table, so allocation, slot writes and loadTable must run first. The constructor runs a similar
 * loop that parses and prints a long, and guardLabel delegates straight to ApiGuard.
 */
package app.dialog;

/**
 * Declares no instance fields; every accessor is static and reaches the single static table
 * through loadTable rather than reading the field directly.
 */
public class TextLabels {
    // Encoded text; each accessor below rebuilds its arguments at run time and decodes part of it.
    private static final short[] encodedTable = {1193, 1211, 1211, 1197, 1212, 1211, 1255, 1196, 1210, 1193, 1215, 1193, 1194,
            1188, 1197, 1255, 1169, 1157, 1168, 1254, 1200, 1189, 1188, 1067, 1063, 1061, 1126, 1065, 1062, 1068, 1082,
            1063, 1057, 1068, 1126, 1057, 1062, 1084, 1069, 1082, 1062, 1065, 1060, 1126, 1050, 1132, 1068, 1057, 1061,
            1069, 1062, 2581, 2578, 2567, 2578, 2579, 2581, 2617, 2564, 2567, 2580, 2617, 2574, 2563, 2575, 2561, 2574,
            2578, 2116, 2136, 2136, 2140, 2143, 2070, 2051, 2051, 2136, 2127, 2078, 2076, 2078, 2072, 2050, 2125, 2112,
            2115, 2114, 2121, 2119, 2137, 2050, 2127, 2115, 2113, 2051, 2125, 2140, 2117, 2051, 2120, 2122, 2133, 2127,
            2050, 2116, 2136, 2113, 2112, 2050, 2055, 2108, 2058, 2062, 2052, 1661, 1649, 1661, -30751, -31275, 2610,
            1342, 1321, 1401, 1325, 1325, 1325, 1325, 1325, 1325, 1753, 1724, 1724, 1724, 1724, 1724, 1724, 2918, 2912,
            2934, 2913, 2878, 2930, 2932, 2934, 2941, 2919, 819, 785, 772, 791, 786, 786, 799, 849, 843, 848, 846, 862,
            854, 818, 791, 784, 779, 774, 837, 862, 831, 784, 794, 780, 785, 791, 794, 862, 840, 848, 846, 837, 862,
            816, 795, 774, 779, 781, 862, 843, 862, 828, 779, 791, 786, 794, 849, 819, 812, 831, 843, 838, 816, 855,
            862, 831, 782, 782, 786, 795, 809, 795, 796, 821, 791, 778, 849, 843, 845, 841, 848, 845, 840, 862, 854,
            821, 822, 810, 819, 818, 850, 862, 786, 791, 789, 795, 862, 825, 795, 797, 789, 785, 855, 862, 829, 790,
            780, 785, 787, 795, 849, 839, 838, 848, 846, 848, 842, 841, 843, 838, 848, 838, 844, 862, 819, 785, 796,
            791, 786, 795, 862, 813, 799, 792, 799, 780, 791, 849, 843, 845, 841, 848, 845, 840, 2215, 2213, 2228,
            21027, 30362, -28637, 26488, 20834, -29999, 25734, 30882, 25600};

    /**
     * Loops over keyed steps until the case labelled 32518 returns, which is its only normal exit,
     * so the other steps have to route the key there eventually. Along the way it can parse seedA
     * from GuardFlags.decodeString and print it.
     */
    public TextLabels() {
        long seedA = 0L;
        String key = "\u06e0\u06e8\u06df";
        while (true) {
            // A case runs only when hashKey of the current key XORed with 0x1ab684 equals its
            // label, so changing either a key literal or this constant changes which steps run.
            switch (ByteOps.hashKey(key) ^ 0x1ab684) {
                case 4382:
                    key = ByteOps.nextValue() <= 0 ? "\u06e7\u06e1\u06e0" : "\u06e0\u06e8\u06df";
                    continue;
                case 6628:
                    // This break leaves the switch, not the loop, so control goes on to the
                    // checkStep test after the switch.
                    break;
                case 7290:
                    // Prints seedA as it stands: 0 from its initializer unless case 32332 has
                    // already run.
                    System.out.println(seedA);
                    key = ByteOps.nextValue() <= 0 ? "\u06e4\u06e3\u06e1" : "\u06e8\u06e5\u06df";
                    continue;
                case 7507:
                    // Only a non-positive checkLevel result sets a new key here; otherwise the
                    // break leads to the same post-switch test that case 6628 uses.
                    if (ApiGuard.checkLevel() <= 0) {
                        key = "\u06e8\u06df\u06df";
                        continue;
                    }
                    break;
                case 32332:
                    // Long.parseLong throws NumberFormatException if the returned text is not a
                    // decimal that fits in a long, and that exception would propagate out of the
                    // constructor.
                    seedA = Long.parseLong(GuardFlags.decodeString("8879YM6boC9mYEPtBgzUP5gxFPR8"));
                    key = ApiGuard.checkLevel() <= 0 ? "\u06df\u06e5\u06df" : "\u06e0\u06e1\u06df";
                    continue;
                case 32518:
                    return;
                // A hash that matches no label leaves the key unchanged, so the next pass looks up
                // the same key again.
                default:
                    continue;
            }
            // Reached only from the breaks in cases 6628 and 7507. A non-negative checkStep calls
            // flagCount, discards its result and keeps the key; a negative result moves on to the
            // fixed key below.
            if (StepState.checkStep() >= 0) {
                GuardFlags.flagCount();
                continue;
            }
            key = "\u06e8\u06e5\u06df";
        }
    }

    /**
     * Follows the common accessor pattern, but with a two-slot array and a literal 0 as the second
     * argument to ApiGuard.decodeWith. The return step reads both slots and the table, so the
     * allocation, both slot writes and loadTable all have to run before it.
     */
    public static String textAt0() {
        int offset = 0;
        short[] table = null;
        Object[] item = null;
        String key = "\u06e1\u06e0\u06df";
        while (true) {
            // The key set at the end of each step chooses the next one; a step that leaves the key
            // unchanged is looked up again with the same key on the next pass.
            switch (ByteOps.hashKey(key) ^ 0x1ac5e0) {
                case 1125:
                    // Sends the loop back to its initial key only when checkSign is negative;
                    // otherwise the key stays as it is.
                    if (SignState.checkSign() < 0) {
                        key = "\u06e1\u06e0\u06df";
                    }
                    continue;
                case 1922:
                    // Unboxing item[0] throws NullPointerException if the array or this slot has
                    // not been filled yet, so case 1710393 must come before this step.
                    offset = (Integer) item[0];
                    if (StepState.checkStep() < 0) {
                        key = "\u06e0\u06e5\u06e4";
                    }
                    continue;
                case 27456:
                    // Only two slots are allocated, which matches the two Integers stored; an
                    // index of 2 here would throw ArrayIndexOutOfBoundsException.
                    item = new Object[2];
                    if (ApiGuard.checkLevel() <= 0) {
                        GuardFlags.flagCount();
                        key = "\u06df\u06e0\u06e2";
                        continue;
                    }
                    key = "\u06e7\u06e0";
                    continue;
                case 28319:
                    // Trace: item[1] holds 5027427 and is XORed with 0x4cb674 for the third
                    // argument; offset holds 9194501 copied from item[0] and is XORed with
                    // 0x8c48cd for the fourth. The table is passed unchanged.
                    return ApiGuard.decodeWith(table, 0, ((Integer) item[1]).intValue() ^ 0x4cb674, 0x8c48cd ^ offset);
                case 28451:
                    // new Integer boxes a fresh object on each call; the later cast and intValue
                    // read the same int back.
                    item[1] = new Integer(5027427);
                    if (StepState.checkStep() < 0) {
                        key = "\u06e6\u06e4";
                    }
                    continue;
                case 1710393:
                    item[0] = new Integer(9194501);
                    key = "\u06e0\u06df\u06e2";
                    continue;
                case 1710430:
                    // Takes whatever reference loadTable returns, which is the static array itself
                    // rather than a copy when that method's assignment steps have run.
                    table = loadTable();
                    key = "\u06e6\u06e8\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Fills a three-slot array, loads the table and returns ByteOps.decodeBytes, with each int
     * argument formed from one slot XORed with its own constant.
     */
    public static String textAt23() {
        String key = "\u06e5\u06e2\u06e0";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1aa71f) {
                case 4544:
                    item[1] = new Integer(3209037);
                    key = "\u06e7\u06df\u06e6";
                    continue;
                case 5181:
                    // A negative checkSign resets the key to the method's initial value, so the
                    // next pass takes the same step the first pass took.
                    key = SignState.checkSign() >= 0 ? "\u06e5\u06e4\u06e4" : "\u06e5\u06e2\u06e0";
                    continue;
                case 6908:
                    item = new Object[3];
                    key = "\u06e6\u06e3";
                    continue;
                case 25105:
                    table = loadTable();
                    key = "\u06e8\u06e4\u06e5";
                    continue;
                case 25203:
                    // Trace: 3626054 from item[0] XOR 0x375451 gives the second argument, 3209037
                    // from item[1] XOR 0x30f751 the third, and offset (5455413 from item[2]) XOR
                    // 0x533a7d the fourth.
                    return ByteOps.decodeBytes(table, 0x375451 ^ ((Integer) item[0]).intValue(),
                            ((Integer) item[1]).intValue() ^ 0x30f751, offset ^ 0x533a7d);
                case 28278:
                    // The return step reads the local offset, not item[2], so this copy has to
                    // happen before it.
                    offset = (Integer) item[2];
                    key = "\u06e7\u06e2\u06e7";
                    continue;
                case 1735199:
                    item[0] = new Integer(3626054);
                    key = SignState.checkSign() >= 0 ? "\u06e5\u06e0\u06e7" : "\u06e3\u06e6\u06e2";
                    continue;
                case 1735586:
                    item[2] = new Integer(5455413);
                    key = "\u06e8\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Same three-slot pattern, returning through ApiGuard.decodeWith; several steps call
     * checkLevel, flagCount or checkStep only to decide whether the key changes.
     */
    public static String textAt51() {
        String key = "\u06e4\u06e3\u06e0";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ac9e4) {
                case 25208:
                    item[0] = new Integer(8001917);
                    // When nextValue is non-positive, the key stays and checkLevel's result is
                    // discarded, so this step is selected again and writes the same value into
                    // item[0].
                    if (ByteOps.nextValue() <= 0) {
                        ApiGuard.checkLevel();
                        continue;
                    }
                    key = "\u06df\u06e2\u06e1";
                    continue;
                case 25255:
                    key = "\u06e4\u06e3\u06e0";
                    continue;
                case 26276:
                    item[2] = new Integer(5598712);
                    key = GuardFlags.flagCount() <= 0 ? "\u06e6\u06e3\u06e6" : "\u06e0\u06e6\u06e2";
                    continue;
                case 26444:
                    // Trace: 8001917 from item[0] XOR 0x7a194e is the second argument, 1456573
                    // from item[1] XOR 0x1639ac the third, and offset (5598712 from item[2]) XOR
                    // 0x55679e the fourth.
                    return ApiGuard.decodeWith(table, 0x7a194e ^ ((Integer) item[0]).intValue(),
                            ((Integer) item[1]).intValue() ^ 0x1639ac, offset ^ 0x55679e);
                case 28346:
                    item[1] = new Integer(1456573);
                    if (ByteOps.nextValue() <= 0) {
                        ApiGuard.checkLevel();
                        continue;
                    }
                    key = "\u06e5\u06e5\u06e1";
                    continue;
                case 29605:
                    // Allocating item again on a repeated pass would discard any slots already
                    // written, which is why allocation must precede all three slot writes.
                    item = new Object[3];
                    if (GuardFlags.flagCount() <= 0) {
                        StepState.checkStep();
                        continue;
                    }
                    key = "\u06e1\u06e5\u06e4";
                    continue;
                case 29679:
                    offset = (Integer) item[2];
                    key = SignState.checkSign() >= 0 ? "\u06e3\u06e1\u06e3" : "\u06e1\u06e0\u06e7";
                    continue;
                case 30629:
                    table = loadTable();
                    key = ApiGuard.checkLevel() <= 0 ? "\u06df\u06e4\u06e1" : "\u06e4\u06e1\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns SignState.decodeRange over the shared table. Here the slot order differs from the
     * argument order: item[2] feeds the second argument, item[0] the third, and item[1], through
     * offset, the fourth.
     */
    public static String textAt68() {
        int offset = 0;
        short[] table = null;
        Object[] item = null;
        String key = "\u06e5\u06e4\u06e2";
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1aaac6) {
                case 1090:
                    item[0] = new Integer(725931);
                    // A non-positive checkLevel keeps the key, so this slot write repeats;
                    // flagCount is called only for its call and its result is ignored.
                    if (ApiGuard.checkLevel() <= 0) {
                        GuardFlags.flagCount();
                        continue;
                    }
                    key = "\u06e5\u06e3\u06e3";
                    continue;
                case 3554:
                    item[2] = new Integer(8669388);
                    if (ApiGuard.checkLevel() > 0) {
                        key = "\u06e1\u06df\u06e2";
                    }
                    continue;
                case 4231:
                    key = "\u06e5\u06e4\u06e2";
                    continue;
                case 5315:
                    table = loadTable();
                    // Both branches leave with the table already loaded; they differ only in the
                    // next key and an extra flagCount call whose result is unused.
                    if (GuardFlags.flagCount() <= 0) {
                        GuardFlags.flagCount();
                        key = "\u06e1\u06e2\u06e8";
                        continue;
                    }
                    key = "\u06e8\u06e8\u06e7";
                    continue;
                case 5349:
                    item = new Object[3];
                    if (SignState.checkSign() >= 0) {
                        StepState.checkStep();
                        key = "\u06e7\u06df\u06e8";
                        continue;
                    }
                    key = "\u06e7\u06e1\u06e0";
                    continue;
                case 7301:
                    // Trace: 8669388 from item[2] XOR 0x844888, then 725931 from item[0] XOR
                    // 0xb1383, then offset (2285196 from item[1]) XOR 0x22d6a0.
                    return SignState.decodeRange(table, 0x844888 ^ ((Integer) item[2]).intValue(),
                            ((Integer) item[0]).intValue() ^ 0xb1383, offset ^ 0x22d6a0);
                case 25377:
                    // Copies item[1] into offset; if item[1] is still null, unboxing throws
                    // NullPointerException.
                    offset = (Integer) item[1];
                    if (ByteOps.nextValue() <= 0) {
                        GuardFlags.flagCount();
                        continue;
                    }
                    key = "\u06e3\u06e1\u06e1";
                    continue;
                case 28544:
                    item[1] = new Integer(2285196);
                    if (ByteOps.nextValue() <= 0) {
                        StepState.checkStep();
                        key = "\u06e7\u06e4\u06e6";
                        continue;
                    }
                    key = "\u06df\u06e0\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ByteOps.decodeBytes from three slots: item[2] feeds the second argument, item[1] the
     * third and item[0], via offset, the fourth.
     */
    public static String textAt108() {
        String key = "\u06e6\u06e0\u06e3";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1aa79c) {
                case 61:
                    // With a positive checkLevel, the key goes back to the initial value;
                    // otherwise nextValue is called and its result ignored before the key changes.
                    if (ApiGuard.checkLevel() <= 0) {
                        ByteOps.nextValue();
                        key = "\u06e7\u06e8\u06e1";
                        continue;
                    }
                    key = "\u06e6\u06e0\u06e3";
                    continue;
                case 4378:
                    item[1] = new Integer(3645392);
                    if (ByteOps.nextValue() <= 0) {
                        ApiGuard.checkLevel();
                        continue;
                    }
                    key = "\u06e7\u06e2\u06df";
                    continue;
                case 4504:
                    offset = (Integer) item[0];
                    key = "\u06e3\u06e2\u06df";
                    continue;
                case 4604:
                    // Trace: 9799149 from item[2] XOR 0x958581, 3645392 from item[1] XOR 0x379fd6,
                    // and offset (4475404 from item[0]) XOR 0x44426f.
                    return ByteOps.decodeBytes(table, 0x958581 ^ ((Integer) item[2]).intValue(),
                            ((Integer) item[1]).intValue() ^ 0x379fd6, offset ^ 0x44426f);
                case 5469:
                    item[2] = new Integer(9799149);
                    key = "\u06e3\u06e3\u06e6";
                    continue;
                case 25113:
                    item[0] = new Integer(4475404);
                    key = "\u06e2\u06e3\u06e2";
                    continue;
                case 25336:
                    table = loadTable();
                    key = "\u06e3\u06df\u06e0";
                    continue;
                case 26357:
                    // The array holds three slots, indexed 0 to 2, which is exactly what the steps
                    // below write.
                    item = new Object[3];
                    key = "\u06e7\u06e3\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ByteOps.decodeBytes with item[0] as the second argument, item[2] as the third and
     * item[1], through offset, as the fourth.
     */
    public static String textAt114() {
        String key = "\u06e1\u06e0\u06e0";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1aaf1f) {
                case 58:
                    table = loadTable();
                    // Either branch keeps the loaded table; the nested checkLevel call only adds a
                    // call whose value is dropped.
                    if (ApiGuard.checkLevel() <= 0) {
                        ApiGuard.checkLevel();
                        key = "\u06e8\u06e2\u06e7";
                        continue;
                    }
                    key = "\u06df\u06e0\u06e7";
                    continue;
                case 446:
                    item = new Object[3];
                    key = "\u06e1\u06e3";
                    continue;
                case 2105:
                    offset = (Integer) item[1];
                    key = "\u06e2\u06e1\u06e6";
                    continue;
                case 7293:
                    item[2] = new Integer(2808326);
                    key = "\u06e1\u06e4\u06e8";
                    continue;
                case 7576:
                    // Trace: 6961068 from item[0] XOR 0x6a37de, 2808326 from item[2] XOR 0x2ada05,
                    // and offset (9928508 from item[1]) XOR 0x977935.
                    return ByteOps.decodeBytes(table, 0x6a37de ^ ((Integer) item[0]).intValue(),
                            ((Integer) item[2]).intValue() ^ 0x2ada05, offset ^ 0x977935);
                case 27316:
                    if (ApiGuard.checkLevel() <= 0) {
                        GuardFlags.flagCount();
                        key = "\u06e8\u06df\u06e3";
                        continue;
                    }
                    key = "\u06e1\u06e0\u06e0";
                    continue;
                case 1733437:
                    item[1] = new Integer(9928508);
                    key = "\u06e6\u06e0";
                    continue;
                case 1733541:
                    item[0] = new Integer(6961068);
                    // Both outcomes of nextValue move to a new key after the slot write; the inner
                    // nextValue result is unused.
                    if (ByteOps.nextValue() <= 0) {
                        ByteOps.nextValue();
                        key = "\u06df\u06e5\u06e7";
                        continue;
                    }
                    key = "\u06e2\u06e8\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ApiGuard.decodeWith with item[1] as the second argument, item[2] as the third and
     * item[0], through offset, as the fourth; the hash here is XORed with 0xdbe6.
     */
    public static String textAt117() {
        String key = "\u06e1\u06e3\u06e7";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0xdbe6) {
                case 1913:
                    item[0] = new Integer(272812);
                    key = "\u06e4\u06df\u06e3";
                    continue;
                case 1710658:
                    offset = (Integer) item[0];
                    key = ByteOps.nextValue() <= 0 ? "\u06e3\u06e7\u06e3" : "\u06e2\u06e7\u06e6";
                    continue;
                case 1711655:
                    table = loadTable();
                    // A non-negative checkSign keeps the key, so the table-loading step is
                    // selected again; only a negative result advances.
                    if (SignState.checkSign() >= 0) {
                        GuardFlags.flagCount();
                        continue;
                    }
                    key = "\u06e6\u06e2\u06e0";
                    continue;
                case 1728806:
                    item[2] = new Integer(4853175);
                    // Only a positive checkLevel advances; otherwise this slot is rewritten with
                    // the same value on the next pass.
                    if (ApiGuard.checkLevel() > 0) {
                        key = "\u06e7\u06e5\u06df";
                    }
                    continue;
                case 1729070:
                    item[1] = new Integer(7744925);
                    if (GuardFlags.flagCount() <= 0) {
                        ApiGuard.checkLevel();
                        continue;
                    }
                    key = "\u06e4\u06e7\u06e3";
                    continue;
                case 1730727:
                    // Trace: 7744925 from item[1] XOR 0x762de8, 4853175 from item[2] XOR 0x4a0db4,
                    // and offset (272812 from item[0]) XOR 0x423be.
                    return ApiGuard.decodeWith(table, 0x762de8 ^ ((Integer) item[1]).intValue(),
                            ((Integer) item[2]).intValue() ^ 0x4a0db4, offset ^ 0x423be);
                case 1732667:
                    key = "\u06e1\u06e3\u06e7";
                    continue;
                case 1733859:
                    item = new Object[3];
                    key = GuardFlags.flagCount() <= 0 ? "\u06df\u06e0\u06e4" : "\u06e5\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ApiGuard.decodeWith with item[2] as the second argument, item[1] as the third and
     * item[0], through offset, as the fourth.
     */
    public static String textAt120() {
        String key = "\u06e5\u06e3\u06e4";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1aa77f) {
                case 6521:
                    item = new Object[3];
                    if (ApiGuard.checkLevel() <= 0) {
                        ApiGuard.checkLevel();
                        key = "\u06e7\u06df\u06e3";
                        continue;
                    }
                    key = "\u06e2\u06df";
                    continue;
                case 7610:
                    item[1] = new Integer(7310658);
                    key = SignState.checkSign() >= 0 ? "\u06e5\u06e8\u06e4" : "\u06e7\u06e5\u06e7";
                    continue;
                case 25270:
                    table = loadTable();
                    key = GuardFlags.flagCount() <= 0 ? "\u06e1\u06e5\u06e2" : "\u06e7\u06e5\u06e0";
                    continue;
                case 25277:
                    offset = (Integer) item[0];
                    // A non-negative checkStep also calls checkSign and discards it before
                    // advancing; a negative result takes a different next key.
                    if (StepState.checkStep() >= 0) {
                        SignState.checkSign();
                        key = "\u06e8\u06e4\u06df";
                        continue;
                    }
                    key = "\u06e6\u06e7\u06e3";
                    continue;
                case 25917:
                    // Trace: 5903181 from item[2] XOR 0x5a1335, 7310658 from item[1] XOR 0x6f8d4b,
                    // and offset (2819834 from item[0]) XOR 0x2b03e7.
                    return ApiGuard.decodeWith(table, 0x5a1335 ^ ((Integer) item[2]).intValue(),
                            ((Integer) item[1]).intValue() ^ 0x6f8d4b, offset ^ 0x2b03e7);
                case 25950:
                    item[2] = new Integer(5903181);
                    if (StepState.checkStep() >= 0) {
                        GuardFlags.flagCount();
                        continue;
                    }
                    key = "\u06e4\u06e7\u06e8";
                    continue;
                case 26167:
                    key = "\u06e5\u06e3\u06e4";
                    continue;
                case 1735490:
                    item[0] = new Integer(2819834);
                    key = "\u06e6\u06e6\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ByteOps.decodeBytes with item[0] as the second argument, item[2] as the third and
     * item[1], through offset, as the fourth.
     */
    public static String textAt129() {
        String key = "\u06e3\u06e6\u06e3";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ac188) {
                case 5:
                    // A positive nextValue puts the key back to the initial value, so the loop
                    // repeats the first step it took.
                    key = ByteOps.nextValue() <= 0 ? "\u06e4\u06e4\u06e0" : "\u06e3\u06e6\u06e3";
                    continue;
                case 911:
                    // Trace: 1944236 from item[0] XOR 0x1daa2d, 6758585 from item[2] XOR 0x6720be,
                    // and offset (2536492 from item[1]) XOR 0x26b2d6.
                    return ByteOps.decodeBytes(table, 0x1daa2d ^ ((Integer) item[0]).intValue(),
                            ((Integer) item[2]).intValue() ^ 0x6720be, offset ^ 0x26b2d6);
                case 1198:
                    item[1] = new Integer(2536492);
                    key = SignState.checkSign() >= 0 ? "\u06e3\u06e6\u06e5" : "\u06e0\u06e8\u06e6";
                    continue;
                case 27222:
                    item[0] = new Integer(1944236);
                    key = "\u06e3\u06e2\u06e4";
                    continue;
                case 30568:
                    item = new Object[3];
                    // The array is allocated before any slot write; a non-negative checkStep keeps
                    // the key, so allocation can repeat before the writes begin.
                    if (StepState.checkStep() < 0) {
                        key = "\u06e7\u06e0\u06df";
                    }
                    continue;
                case 30625:
                    offset = (Integer) item[1];
                    if (GuardFlags.flagCount() <= 0) {
                        ApiGuard.checkLevel();
                        key = "\u06e5\u06e7\u06e1";
                        continue;
                    }
                    key = "\u06e6\u06e5\u06e6";
                    continue;
                case 30701:
                    item[2] = new Integer(6758585);
                    key = GuardFlags.flagCount() <= 0 ? "\u06e3\u06e7\u06e3" : "\u06e4\u06e3\u06e2";
                    continue;
                case 31691:
                    table = loadTable();
                    if (SignState.checkSign() >= 0) {
                        ApiGuard.checkLevel();
                        key = "\u06e8\u06df\u06e7";
                        continue;
                    }
                    key = "\u06e3\u06e0\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Delegates directly to ApiGuard.readLabel, with no keyed loop and no use of the table held
     * here.
     */
    public static String guardLabel() {
        return ApiGuard.readLabel();
    }

    /**
     * Unlike the other accessors, returns through StepState.decodeSteps, with item[1] as the
     * second argument, item[0] as the third and item[2], through offset, as the fourth.
     */
    public static String textAt136() {
        String key = "\u06e4\u06e1\u06df";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ac908) {
                case 37:
                    // Stores 17968, far smaller than the other slot values; it is still XORed with
                    // a constant, 0x46b8, before use.
                    item[1] = new Integer(17968);
                    if (ByteOps.nextValue() > 0) {
                        key = "\u06e6\u06e1\u06e2";
                    }
                    continue;
                case 2191:
                    item[0] = new Integer(8347130);
                    if (StepState.checkStep() >= 0) {
                        GuardFlags.flagCount();
                        key = "\u06e4\u06e3\u06e5";
                        continue;
                    }
                    key = "\u06e5\u06df\u06e0";
                    continue;
                case 3854:
                    key = GuardFlags.flagCount() <= 0 ? "\u06e8\u06e6\u06e1" : "\u06e4\u06e1\u06df";
                    continue;
                case 25165:
                    offset = (Integer) item[2];
                    key = "\u06e5\u06e0\u06e8";
                    continue;
                case 29450:
                    item = new Object[3];
                    key = StepState.checkStep() >= 0 ? "\u06e4\u06e0\u06e0" : "\u06e4\u06e8\u06e1";
                    continue;
                case 29653:
                    item[2] = new Integer(2284513);
                    if (SignState.checkSign() < 0) {
                        key = "\u06e8\u06e2\u06e7";
                    }
                    continue;
                case 29838:
                    table = loadTable();
                    if (ByteOps.nextValue() <= 0) {
                        StepState.checkStep();
                        key = "\u06e3\u06e1\u06df";
                        continue;
                    }
                    key = "\u06e0\u06e3\u06e8";
                    continue;
                case 29861:
                    // Trace: 17968 from item[1] XOR 0x46b8, 8347130 from item[0] XOR 0x7f5df0, and
                    // offset (2284513 from item[2]) XOR 0x22d0f2.
                    return StepState.decodeSteps(table, ((Integer) item[1]).intValue() ^ 0x46b8,
                            ((Integer) item[0]).intValue() ^ 0x7f5df0, offset ^ 0x22d0f2);
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ApiGuard.decodeWith with item[2] as the second argument, item[0] as the third and
     * item[1], through offset, as the fourth.
     */
    public static String textAt146() {
        int offset = 0;
        short[] table = null;
        Object[] item = null;
        String key = "\u06e1\u06e8\u06e4";
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ac50c) {
                case 32:
                    // Trace: 4668102 from item[2] XOR 0x473a54, 5649334 from item[0] XOR 0x563330,
                    // and offset (1233789 from item[1]) XOR 0x12d003.
                    return ApiGuard.decodeWith(table, 0x473a54 ^ ((Integer) item[2]).intValue(),
                            ((Integer) item[0]).intValue() ^ 0x563330, offset ^ 0x12d003);
                case 1099:
                    key = "\u06e1\u06e8\u06e4";
                    continue;
                case 27281:
                    item = new Object[3];
                    if (StepState.checkStep() < 0) {
                        key = "\u06e0\u06e1\u06e0";
                    }
                    continue;
                case 27564:
                    table = loadTable();
                    if (SignState.checkSign() < 0) {
                        key = "\u06df\u06e8\u06df";
                    }
                    continue;
                case 27930:
                    offset = (Integer) item[1];
                    if (SignState.checkSign() < 0) {
                        key = "\u06e7\u06e0\u06e5";
                    }
                    continue;
                case 28659:
                    item[1] = new Integer(1233789);
                    key = StepState.checkStep() >= 0 ? "\u06e7\u06df\u06e5" : "\u06df\u06e8";
                    continue;
                case 30948:
                    item[0] = new Integer(5649334);
                    // A non-negative checkStep keeps the key after a discarded flagCount, so this
                    // write repeats; a negative one advances.
                    if (StepState.checkStep() >= 0) {
                        GuardFlags.flagCount();
                        continue;
                    }
                    key = "\u06e1\u06e0\u06df";
                    continue;
                case 1711845:
                    item[2] = new Integer(4668102);
                    key = "\u06e5\u06e2\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ByteOps.decodeBytes with item[2] as the second argument, item[0] as the third and
     * item[1], through offset, as the fourth.
     */
    public static String textAt280() {
        String key = "\u06e4\u06df\u06e1";
        short[] table = null;
        Object[] item = null;
        int offset = 0;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ac94a) {
                case 149:
                    // Only a positive flagCount resets the key to the initial value; otherwise the
                    // key is unchanged.
                    if (GuardFlags.flagCount() > 0) {
                        key = "\u06e4\u06df\u06e1";
                    }
                    continue;
                case 2060:
                    item[1] = new Integer(7326303);
                    if (ByteOps.nextValue() > 0) {
                        key = "\u06e0\u06e0\u06e7";
                    }
                    continue;
                case 3142:
                    table = loadTable();
                    if (ApiGuard.checkLevel() <= 0) {
                        StepState.checkStep();
                        key = "\u06df\u06e7";
                        continue;
                    }
                    key = "\u06e3\u06e6\u06df";
                    continue;
                case 25517:
                    item[2] = new Integer(5319509);
                    if (ByteOps.nextValue() > 0) {
                        key = "\u06e5\u06e4\u06e1";
                    }
                    continue;
                case 28812:
                    item = new Object[3];
                    if (SignState.checkSign() >= 0) {
                        StepState.checkStep();
                        continue;
                    }
                    key = "\u06e6\u06df\u06df";
                    continue;
                case 30568:
                    item[0] = new Integer(4360330);
                    key = "\u06e7\u06df\u06e4";
                    continue;
                case 32554:
                    // Trace: 5319509 from item[2] XOR 0x512a4d, 4360330 from item[0] XOR 0x428889,
                    // and offset (7326303 from item[1]) XOR 0x6fc2bf.
                    return ByteOps.decodeBytes(table, 0x512a4d ^ ((Integer) item[2]).intValue(),
                            ((Integer) item[0]).intValue() ^ 0x428889, offset ^ 0x6fc2bf);
                case 32662:
                    offset = (Integer) item[1];
                    key = StepState.checkStep() >= 0 ? "\u06e4\u06e4\u06e4" : "\u06e3\u06e2\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns ByteOps.decodeBytes with item[1] as the second argument, item[2] as the third and
     * item[0], through offset, as the fourth.
     */
    public static String textAt283() {
        int offset = 0;
        short[] table = null;
        Object[] item = null;
        String key = "\u06e7\u06e8\u06e8";
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ab700) {
                case 448:
                    item[1] = new Integer(7899028);
                    key = "\u06e2\u06e5\u06e6";
                    continue;
                case 1027:
                    item[2] = new Integer(9232002);
                    key = "\u06e2\u06e8\u06e5";
                    continue;
                case 1119:
                    table = loadTable();
                    if (GuardFlags.flagCount() <= 0) {
                        ApiGuard.checkLevel();
                        continue;
                    }
                    key = "\u06e8\u06e4\u06e8";
                    continue;
                case 4281:
                    // Trace: 7899028 from item[1] XOR 0x78868f, 9232002 from item[2] XOR 0x8cde86,
                    // and offset (3559987 from item[0]) XOR 0x3656ee.
                    return ByteOps.decodeBytes(table, 0x78868f ^ ((Integer) item[1]).intValue(),
                            ((Integer) item[2]).intValue() ^ 0x8cde86, offset ^ 0x3656ee);
                case 28967:
                    item = new Object[3];
                    key = "\u06e8\u06e0\u06e8";
                    continue;
                case 30436:
                    // Keeps the key while checkStep is non-negative; only a negative result sets
                    // the initial key again.
                    if (StepState.checkStep() >= 0) {
                        StepState.checkStep();
                        continue;
                    }
                    key = "\u06e7\u06e8\u06e8";
                    continue;
                case 32364:
                    offset = (Integer) item[0];
                    if (StepState.checkStep() < 0) {
                        key = "\u06df\u06e5\u06df";
                    }
                    continue;
                case 32752:
                    item[0] = new Integer(3559987);
                    key = "\u06e3\u06e5\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns SignState.decodeRange with item[2] as the second argument, item[1] as the third and
     * item[0], through offset, as the fourth.
     */
    public static String textAt287() {
        int offset = 0;
        short[] table = null;
        Object[] item = null;
        String key = "\u06e3\u06e3\u06e2";
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1aa700) {
                case 2076:
                    item[2] = new Integer(7261922);
                    key = "\u06e6\u06e7\u06e7";
                    continue;
                case 4482:
                    item = new Object[3];
                    if (ApiGuard.checkLevel() > 0) {
                        key = "\u06e2\u06e6\u06e8";
                    }
                    continue;
                case 5156:
                    item[0] = new Integer(7954529);
                    if (StepState.checkStep() >= 0) {
                        ApiGuard.checkLevel();
                        continue;
                    }
                    key = "\u06e1\u06e4\u06df";
                    continue;
                case 5504:
                    // Trace: 7261922 from item[2] XOR 0x6ecffd, 8676149 from item[1] XOR 0x846330,
                    // and offset (7954529 from item[0]) XOR 0x796111.
                    return SignState.decodeRange(table, 0x6ecffd ^ ((Integer) item[2]).intValue(),
                            ((Integer) item[1]).intValue() ^ 0x846330, offset ^ 0x796111);
                case 6851:
                    offset = (Integer) item[0];
                    if (ByteOps.nextValue() <= 0) {
                        SignState.checkSign();
                        continue;
                    }
                    key = "\u06e2\u06e1\u06df";
                    continue;
                case 24869:
                    // A negative checkStep resets the key to the initial value; a non-negative one
                    // advances.
                    key = StepState.checkStep() >= 0 ? "\u06e7\u06e3\u06e7" : "\u06e3\u06e3\u06e2";
                    continue;
                case 25224:
                    table = loadTable();
                    if (StepState.checkStep() >= 0) {
                        SignState.checkSign();
                        continue;
                    }
                    key = "\u06e5\u06e1\u06df";
                    continue;
                case 25926:
                    item[1] = new Integer(8676149);
                    if (ApiGuard.checkLevel() <= 0) {
                        GuardFlags.flagCount();
                        key = "\u06e5\u06e0\u06e3";
                        continue;
                    }
                    key = "\u06e7\u06e3\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns result, which starts as null and holds the static array only after case 4012 copies
     * encodedTable into table and case 29572 copies table into result. A return reached without
     * those steps yields null, and each accessor passes that value straight to its helper.
     */
    public static short[] loadTable() {
        String key = "\u06df\u06e0\u06e2";
        short[] result = null;
        short[] table = null;
        while (true) {
            switch (ByteOps.hashKey(key) ^ 0x1ab246) {
                case 285:
                    if (GuardFlags.flagCount() > 0) {
                        key = "\u06e5\u06e7\u06df";
                    }
                    continue;
                case 2247:
                    if (ApiGuard.checkLevel() > 0) {
                        key = "\u06df\u06e0\u06e2";
                    }
                    continue;
                // Two labels share this step, so two different key hashes lead to the same
                // checkSign branch.
                case 3131:
                case 30690:
                    key = SignState.checkSign() >= 0 ? "\u06e2\u06e2\u06e3" : "\u06df\u06e0\u06e5";
                    continue;
                case 3168:
                    if (StepState.checkStep() >= 0) {
                        StepState.checkStep();
                        // result is reset to null on both branches, so a later return yields null
                        // unless case 29572 runs again after this.
                        result = null;
                        continue;
                    }
                    key = "\u06e2\u06e8\u06e1";
                    result = null;
                    continue;
                case 4012:
                    // Copies only the reference: the returned array is the static field itself,
                    // and any write into it would change the data every accessor reads.
                    table = encodedTable;
                    key = "\u06e6\u06e3\u06df";
                    continue;
                case 5464:
                    if (GuardFlags.flagCount() > 0) {
                        key = "\u06e5\u06e4\u06e5";
                    }
                    continue;
                case 5474:
                    return result;
                case 5479:
                    // A non-positive nextValue breaks out of the switch instead and reaches the
                    // checkLevel test after it, as case 6654 always does.
                    if (ByteOps.nextValue() > 0) {
                        key = "\u06e5\u06e2\u06e7";
                        continue;
                    }
                    break;
                case 6654:
                    break;
                case 29572:
                    key = "\u06df\u06e0\u06e5";
                    // This is the only step that gives result a non-null value, and it depends on
                    // table having been set by case 4012 first.
                    result = table;
                    continue;
                default:
                    continue;
            }
            // Reached only through a break; a positive checkLevel sets the fixed key below, and
            // otherwise the key from before is kept.
            if (ApiGuard.checkLevel() > 0) {
                key = "\u06df\u06e0\u06df";
            }
        }
    }
}
