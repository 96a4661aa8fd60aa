/*
 * Turns fixed entries of a shared short table into strings and prints one parsed value when an
 * instance is built. Each method runs a loop whose state is a short string; ByteOps.stateCode
 * turns the state into an int, and an XOR with a constant picks the switch case. Calls to probe()
 * on SignState, StepState, GuardFlags, ApiGuard and ByteOps decide which state comes next. The
 * decode methods first fill an argument array, then fetch the table through loadTable(), and last
 * pass the table and three XOR-adjusted ints to a buildString method on one of those helper
 * classes.
 */
package app.dialog;

public class MessageText {

    // Encoded character data read by the decode methods through loadTable()
    private static final short[] encodedTable;

    static {
        // The array is built once, when the class is initialised, before any decode method or
        // loadTable() can run, so every later read sees the full data.
        final short[] guardTable = {23194, 22336, 2088, 2087, 2093, 2107, 2086, 2080, 2093, 2151, 2080, 2087, 2109, 2092, 2087, 2109, 2151, 2088, 2090, 2109, 2080, 2086, 2087, 2151, 2079, 2048, 2060, 2078, 1613, 1651, 1608, 1615, 1623, 1609, 1614, 1607, 13213, 15165, 13510, 1249};
        // The field refers to this same array and no copy is made, so every caller that gets the
        // table from loadTable() holds one shared instance and a write to it would be seen by all.
        encodedTable = guardTable;
    }

    /**
     * The constructor runs its own state loop and leaves only through the case that returns, so
     * the printing step and the state changes around it decide when construction ends.
     */
    public MessageText() {
        // Starts as null, so if the print step runs before the parse step it prints the text
        // "null", as System.out.println does for a null reference.
        Double messageValue = null;
        String state = "\u06e4\u06e0\u06e5";
        while (true) {
            // Each pass maps the current state through stateCode and XORs the result with
            // 0x1abe3f; a code with no case falls to default, which repeats the loop with the
            // state unchanged.
            switch (ByteOps.stateCode(state) ^ 0x1abe3f) {
                case 2006:
                    // When SignState.probe() is negative this case breaks out of the switch and
                    // runs the check after it, not the continue inside.
                    if (SignState.probe() >= 0) {
                        if (StepState.probe() < 0) {
                            state = "\u06e3\u06e7\u06e4";
                        }
                        continue;
                    }
                    break;
                case 2367:
                    // The parse result is boxed as a Double and kept for the print step; the state
                    // moves on only when ApiGuard.probe() is positive, otherwise this same case
                    // runs again.
                    messageValue = Double.valueOf(GuardFlags.parseValue("ENE4IcRoYOWKGny0okcPT"));
                    if (ApiGuard.probe() > 0) {
                        state = "\u06e7\u06e1\u06e5";
                    }
                    continue;
                case 3261:
                    break;
                case 3391:
                    return;
                case 4285:
                    // Depending on GuardFlags.probe(), the loop either moves to a new state or
                    // goes back to the state it started from.
                    state = GuardFlags.probe() <= 0 ? "\u06e1\u06e5\u06e0" : "\u06e4\u06e0\u06e5";
                    continue;
                case 31604:
                    // The value is printed before the state moves on, so each time this case is
                    // reached the current messageValue is written once.
                    System.out.println(messageValue);
                    state = "\u06e2\u06e5\u06e3";
                    continue;
                default:
                    continue;
            }
            // Reached only through a break in the switch; a non-positive GuardFlags.probe() keeps
            // the state as it is, and any other result moves it on.
            if (GuardFlags.probe() <= 0) {
                StepState.probe();
                continue;
            }
            state = "\u06e2\u06e5\u06e3";
        }
    }

    /**
     * Builds one string from the shared table; the argument array must be created before its slots
     * are filled, and both offset and table must be set before the returning case reads them.
     */
    public static String decodeFirst() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        // Every decode method starts its loop from a fixed state string, and the state only
        // changes through the cases below.
        String state = "\u06e0\u06e8\u06e8";
        while (true) {
            // The XOR constant differs from one method to the next, so the same state string can
            // select different cases in different methods.
            switch (ByteOps.stateCode(state) ^ 0x1aa73d) {
                case 1735517:
                    // This case puts the loop back to its first state, so the whole sequence
                    // starts over from there.
                    state = "\u06e0\u06e8\u06e8";
                    continue;
                case 3293:
                    // Two slots are enough here because the returning case reads only args[0] and
                    // args[1].
                    args = new Object[2];
                    state = "\u06e4\u06e5\u06e1";
                    continue;
                case 4374:
                    // An XOR with 0 leaves the number unchanged; for example, 3823067 ^ 0 is
                    // 3823067, so the boxed value is the literal itself.
                    args[1] = Integer.valueOf(3823067 ^ 0);
                    if (SignState.probe() >= 0) {
                        GuardFlags.probe();
                        state = "\u06e4\u06e7\u06e2";
                        continue;
                    }
                    state = "\u06e3\u06e7\u06df";
                    continue;
                case 4550:
                    // The table reference comes from loadTable(), which can also return null on
                    // some paths; the returning case hands it to buildString without checking it.
                    table = loadTable();
                    if (ByteOps.probe() > 0) {
                        state = "\u06e8\u06e0\u06e5";
                    }
                    continue;
                case 7613:
                    // Boxed as an Integer, because the returning case casts each slot back with
                    // (Integer) and intValue(); a slot left null there would throw a
                    // NullPointerException.
                    args[0] = Integer.valueOf(4468187 ^ 0);
                    if (ApiGuard.probe() > 0) {
                        state = "\u06e3\u06e0\u06e8";
                    }
                    continue;
                case 7644:
                    int i = ((Integer) args[1]).intValue();
                    // The second argument is the literal 0, while the third and fourth are slot
                    // values XORed with fixed keys, so changing a stored number changes the bounds
                    // read from the table.
                    return ApiGuard.buildString(table, 0, i ^ 0x3a55da, offset ^ 0x442632);
                case 28624:
                    // offset holds args[0] at this point, so the slot has to be filled before this
                    // case runs.
                    offset = ((Integer) args[0]).intValue();
                    state = "\u06e4\u06e8\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Same pattern as decodeFirst, but with a three-slot array; the returning case reads all three
     * slots and offset, and calls ByteOps.buildString.
     */
    public static String decodeSecond() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        String state = "\u06e0\u06e5\u06e6";
        while (true) {
            // Each switch value is the stateCode of the state XORed with 0x1ac1c5; the case
            // numbers below are the results of that XOR.
            switch (ByteOps.stateCode(state) ^ 0x1ac1c5) {
                case 1024:
                    args[1] = Integer.valueOf(220718 ^ 0);
                    if (ByteOps.probe() <= 0) {
                        StepState.probe();
                        state = "\u06e8\u06e3\u06e2";
                        continue;
                    }
                    state = "\u06e2\u06e8\u06e8";
                    continue;
                case 2249:
                    int i = ((Integer) args[2]).intValue();
                    int j = ((Integer) args[1]).intValue();
                    // args[2] and args[1] each get XORed with their own key before the call, and
                    // offset gets a third key, so each stored number only matters together with
                    // the key it meets here.
                    return ByteOps.buildString(table, 0x649436 ^ i, j ^ 0x35e2f, offset ^ 0x5b3244);
                case 26308:
                    args[0] = Integer.valueOf(5978628 ^ 0);
                    if (SignState.probe() >= 0) {
                        ByteOps.probe();
                        continue;
                    }
                    state = "\u06e2\u06df\u06e8";
                    continue;
                case 27204:
                    // The array has three slots because indices 0, 1 and 2 are all written and
                    // read later.
                    args = new Object[3];
                    if (StepState.probe() < 0) {
                        state = "\u06df\u06df\u06e1";
                    }
                    continue;
                case 29351:
                    table = loadTable();
                    if (GuardFlags.probe() > 0) {
                        state = "\u06e2\u06df\u06e7";
                    }
                    continue;
                case 29582:
                    args[2] = Integer.valueOf(6591543 ^ 0);
                    // The next state depends on ByteOps.probe(), which picks one of two successor
                    // strings; if neither leads anywhere new, the default case keeps the loop
                    // spinning.
                    state = ByteOps.probe() <= 0 ? "\u06e8\u06df\u06e0" : "\u06e7\u06e5\u06e3";
                    continue;
                case 29583:
                    // If ApiGuard.probe() is non-positive the state stays the same, so this case
                    // runs again and reads args[0] again.
                    offset = ((Integer) args[0]).intValue();
                    if (ApiGuard.probe() <= 0) {
                        ApiGuard.probe();
                        continue;
                    }
                    state = "\u06e8\u06e1\u06e5";
                    continue;
                case 30566:
                    if (GuardFlags.probe() > 0) {
                        // On a positive GuardFlags.probe() the loop goes back to its first state
                        // and starts over.
                        state = "\u06e0\u06e5\u06e6";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Follows the same sequence with its own keys and calls SignState.buildString; here offset is
     * taken from args[1], not args[0].
     */
    public static String decodeThird() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        String state = "\u06e0\u06e1\u06e8";
        while (true) {
            switch (ByteOps.stateCode(state) ^ 0x1ac928) {
                case 2838:
                    args[0] = Integer.valueOf(9115546 ^ 0);
                    if (ByteOps.probe() > 0) {
                        state = "\u06e1\u06df\u06e3";
                    }
                    continue;
                case 2848:
                    args[1] = Integer.valueOf(8465134 ^ 0);
                    if (GuardFlags.probe() <= 0) {
                        StepState.probe();
                        continue;
                    }
                    state = "\u06e0\u06e2\u06e3";
                    continue;
                case 24872:
                    // The key for the second argument is applied to args[2] and the key for the
                    // third to args[0], so which slot goes into which position is set here and not
                    // by slot index.
                    return SignState.buildString(table, 0x16af61 ^ ((Integer) args[2]).intValue(), ((Integer) args[0]).intValue() ^ 0x8b1780, offset ^ 0x8122a7);
                case 25097:
                    args[2] = Integer.valueOf(1486691 ^ 0);
                    // A non-negative StepState.probe() leads to a two-character state; other
                    // results lead to a three-character one.
                    state = StepState.probe() >= 0 ? "\u06e6\u06e1" : "\u06e6\u06e7\u06df";
                    continue;
                case 25135:
                    args = new Object[3];
                    if (GuardFlags.probe() > 0) {
                        state = "\u06e6\u06e5\u06e7";
                    }
                    continue;
                case 26541:
                    table = loadTable();
                    state = "\u06e5\u06e4\u06e7";
                    continue;
                case 28898:
                    if (StepState.probe() < 0) {
                        state = "\u06e0\u06e1\u06e8";
                    }
                    continue;
                case 30464:
                    // offset reads args[1], so the step that fills args[1] has to come first on
                    // this path.
                    offset = ((Integer) args[1]).intValue();
                    state = "\u06df\u06e7\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Calls StepState.buildString after the same allocate, fill, load steps; offset comes from
     * args[2] here.
     */
    public static String decodeFourth() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        String state = "\u06e3\u06e4\u06e8";
        while (true) {
            switch (ByteOps.stateCode(state) ^ 0x1ab6a0) {
                case 7:
                    // On a non-positive GuardFlags.probe() this case also calls SignState.probe()
                    // before going to its alternative next state.
                    args = new Object[3];
                    if (GuardFlags.probe() <= 0) {
                        SignState.probe();
                        state = "\u06e5\u06df\u06e5";
                        continue;
                    }
                    state = "\u06e3\u06df\u06e0";
                    continue;
                case 164:
                    args[2] = Integer.valueOf(3078811 ^ 0);
                    if (SignState.probe() < 0) {
                        state = "\u06e4\u06e2\u06e3";
                    }
                    continue;
                case 1150:
                    // A non-positive GuardFlags.probe() keeps the state and runs this read again;
                    // a positive one moves on.
                    offset = ((Integer) args[2]).intValue();
                    if (GuardFlags.probe() <= 0) {
                        StepState.probe();
                        continue;
                    }
                    state = "\u06e7\u06df";
                    continue;
                case 3101:
                    args[0] = Integer.valueOf(9716064 ^ 0);
                    if (StepState.probe() >= 0) {
                        ByteOps.probe();
                        continue;
                    }
                    state = "\u06e6\u06e7\u06e0";
                    continue;
                case 3205:
                    args[1] = Integer.valueOf(3264973 ^ 0);
                    state = "\u06e4\u06e7\u06e0";
                    continue;
                case 29855:
                    table = loadTable();
                    if (SignState.probe() >= 0) {
                        GuardFlags.probe();
                        continue;
                    }
                    state = "\u06e2\u06e4\u06e0";
                    continue;
                case 32327:
                    if (ApiGuard.probe() <= 0) {
                        ByteOps.probe();
                        continue;
                    }
                    state = "\u06e3\u06e4\u06e8";
                    continue;
                case 1731192:
                    int i = ((Integer) args[1]).intValue();
                    int j = ((Integer) args[0]).intValue();
                    // The three int arguments are args[1] ^ 0x31d1d1, args[0] ^ 0x944168 and
                    // args[2] (through offset) ^ 0x2efcbb, in that order.
                    return StepState.buildString(table, 0x31d1d1 ^ i, j ^ 0x944168, offset ^ 0x2efcbb);
                default:
                    continue;
            }
        }
    }

    /**
     * Same steps again, ending in ApiGuard.buildString; its first state string is the same as
     * decodeSeventh's, but its own XOR constant sends it down a different path.
     */
    public static String decodeFifth() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        String state = "\u06e7\u06e2\u06e3";
        while (true) {
            switch (ByteOps.stateCode(state) ^ 0x1ab287) {
                case 1412:
                    args[1] = Integer.valueOf(9636921 ^ 0);
                    // StepState.probe() picks between a two-character and a three-character next
                    // state.
                    state = StepState.probe() >= 0 ? "\u06e2\u06e4" : "\u06e5\u06e0\u06e1";
                    continue;
                case 1444:
                    if (ByteOps.probe() > 0) {
                        state = "\u06e7\u06e2\u06e3";
                    }
                    continue;
                case 3234:
                    args[2] = Integer.valueOf(8409153 ^ 0);
                    if (StepState.probe() >= 0) {
                        ApiGuard.probe();
                        state = "\u06df\u06e3\u06df";
                        continue;
                    }
                    state = "\u06e1\u06e4\u06e7";
                    continue;
                case 3873:
                    args[0] = Integer.valueOf(2432560 ^ 0);
                    if (ByteOps.probe() <= 0) {
                        SignState.probe();
                        state = "\u06e2\u06e7\u06e0";
                        continue;
                    }
                    state = "\u06e5\u06e4\u06e4";
                    continue;
                case 3917:
                    // offset is taken from args[1] here, so args[1] has to be filled first.
                    offset = ((Integer) args[1]).intValue();
                    if (StepState.probe() >= 0) {
                        GuardFlags.probe();
                        continue;
                    }
                    state = "\u06e0\u06e7\u06e0";
                    continue;
                case 6462:
                    int i = ((Integer) args[0]).intValue();
                    int j = ((Integer) args[2]).intValue();
                    // args[0] and args[2] go into the second and third positions with their own
                    // keys, and offset, derived from args[1], goes into the fourth.
                    return ApiGuard.buildString(table, 0x251e14 ^ i, j ^ 0x805040, offset ^ 0x930fac);
                case 7587:
                    table = loadTable();
                    state = "\u06e5\u06e1\u06e6";
                    continue;
                case 30703:
                    args = new Object[3];
                    state = "\u06e3\u06e7\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Uses StepState.buildString, as decodeFourth does, but with different slot values and keys;
     * offset is taken from args[0].
     */
    public static String decodeSixth() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        String state = "\u06e6\u06e6\u06df";
        while (true) {
            switch (ByteOps.stateCode(state) ^ 0x1aaf9d) {
                case 194:
                    offset = ((Integer) args[0]).intValue();
                    if (ApiGuard.probe() > 0) {
                        state = "\u06df\u06e8";
                    }
                    continue;
                case 381:
                    table = loadTable();
                    if (ByteOps.probe() <= 0) {
                        // A non-positive ByteOps.probe() moves to a two-character state; other
                        // results move to a three-character one.
                        state = "\u06e2\u06e6";
                        continue;
                    }
                    state = "\u06e1\u06e6\u06e4";
                    continue;
                case 4603:
                    args[2] = Integer.valueOf(961333 ^ 0);
                    state = "\u06e1\u06e2\u06e1";
                    continue;
                case 7668:
                    // This case sends the loop back to its starting state, so the sequence repeats
                    // from there.
                    state = "\u06e6\u06e6\u06df";
                    continue;
                case 7673:
                    args[0] = Integer.valueOf(8307132 ^ 0);
                    state = StepState.probe() >= 0 ? "\u06e6\u06e5\u06e8" : "\u06e6\u06e1\u06e3";
                    continue;
                case 28034:
                    args = new Object[3];
                    state = "\u06e2\u06e0\u06e2";
                    continue;
                case 28181:
                    args[1] = Integer.valueOf(6438752 ^ 0);
                    if (StepState.probe() >= 0) {
                        StepState.probe();
                        state = "\u06e1\u06e4\u06e0";
                        continue;
                    }
                    state = "\u06e5\u06e6\u06e7";
                    continue;
                case 1733748:
                    int i = ((Integer) args[1]).intValue();
                    int j = ((Integer) args[2]).intValue();
                    // The returning case needs args[0] (through offset), args[1], args[2] and the
                    // table all to be set on the path that reaches it.
                    return StepState.buildString(table, 0x623f45 ^ i, j ^ 0xeab34, offset ^ 0x7eca88);
                default:
                    continue;
            }
        }
    }

    /**
     * Ends in SignState.buildString; its state strings are read through its own XOR constant
     * 0x1ac8c8.
     */
    public static String decodeSeventh() {
        int offset = 0;
        short[] table = null;
        Object[] args = null;
        String state = "\u06e7\u06e2\u06e3";
        while (true) {
            switch (ByteOps.stateCode(state) ^ 0x1ac8c8) {
                case 2413:
                    args[1] = Integer.valueOf(1280209 ^ 0);
                    state = "\u06df\u06e1\u06e0";
                    continue;
                case 3439:
                    int i = ((Integer) args[2]).intValue();
                    int j = ((Integer) args[1]).intValue();
                    // args[2] goes into the second position and args[1] into the third, each XORed
                    // with its own key; offset, from args[0], gets a third key.
                    return SignState.buildString(table, 0x5deffc ^ i, j ^ 0x1388d3, offset ^ 0x60ef8c);
                case 3488:
                    args = new Object[3];
                    if (StepState.probe() < 0) {
                        state = "\u06e1\u06e1\u06e4";
                    }
                    continue;
                case 26124:
                    args[0] = Integer.valueOf(6351682 ^ 0);
                    if (StepState.probe() < 0) {
                        state = "\u06df\u06df\u06e8";
                    }
                    continue;
                case 28608:
                    args[2] = Integer.valueOf(6156250 ^ 0);
                    state = "\u06e6\u06e2\u06e1";
                    continue;
                case 28649:
                    // If ByteOps.probe() is non-positive, GuardFlags.probe() is also called before
                    // the state changes.
                    offset = ((Integer) args[0]).intValue();
                    if (ByteOps.probe() <= 0) {
                        GuardFlags.probe();
                        state = "\u06e4\u06e7\u06e4";
                        continue;
                    }
                    state = "\u06e7\u06e4\u06e4";
                    continue;
                case 28662:
                    table = loadTable();
                    // On a non-negative StepState.probe() the state stays the same, so this case
                    // runs again and calls loadTable() once more.
                    if (StepState.probe() >= 0) {
                        StepState.probe();
                        continue;
                    }
                    state = "\u06df\u06e0\u06e2";
                    continue;
                case 31403:
                    if (SignState.probe() < 0) {
                        state = "\u06e7\u06e2\u06e3";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Unlike the other decode methods, this one skips the table and state loop and returns
     * whatever ApiGuard.defaultString() gives.
     */
    public static String decodeEighth() {
        return ApiGuard.defaultString();
    }

    /**
     * Returns the shared encoded table.
     *
     * @return the encoded character data
     */
    public static short[] loadTable() {
        // The loop keeps two locals: source is filled from the static field, and table is what
        // gets returned.
        String state = "\u06e3\u06e3\u06e2";
        short[] table = null;
        short[] source = null;
        while (true) {
            // Each pass XORs the stateCode of the current state with 0x1ac965 to pick a case; a
            // break leads to the state change after the switch.
            switch (ByteOps.stateCode(state) ^ 0x1ac965) {
                case 3081:
                    // Whatever table holds at this point is returned, so the result depends on
                    // which of the assigning cases ran last.
                    return table;
                case 25119:
                    if (StepState.probe() >= 0) {
                        ApiGuard.probe();
                        // Both branches of this case copy source into table, and only the state
                        // change differs, so the value assigned here does not depend on
                        // StepState.probe().
                        table = source;
                        continue;
                    }
                    state = "\u06e7\u06e2\u06e7";
                    table = source;
                    continue;
                case 25311:
                    // Reads the static field, so source and the field point to the same array.
                    source = encodedTable;
                    state = "\u06e0\u06e5\u06df";
                    continue;
                case 25473:
                    if (GuardFlags.probe() > 0) {
                        state = "\u06e3\u06e6\u06e1";
                    }
                    continue;
                case 29440:
                case 32696:
                    if (GuardFlags.probe() > 0) {
                        state = "\u06e7\u06e2\u06e7";
                    }
                    continue;
                case 29466:
                    if (ApiGuard.probe() <= 0) {
                        StepState.probe();
                        continue;
                    }
                    state = "\u06e4\u06e4\u06e5";
                    continue;
                case 31714:
                    if (StepState.probe() >= 0) {
                        ByteOps.probe();
                        continue;
                    }
                    state = "\u06e3\u06e3\u06e2";
                    continue;
                case 32699:
                    if (ApiGuard.probe() <= 0) {
                        // Both branches clear table, so any path that passes through this case and
                        // then returns without going back through the copy from source returns
                        // null.
                        table = null;
                        continue;
                    }
                    state = "\u06e4\u06e5\u06e0";
                    table = null;
                    continue;
                case 32743:
                    if (GuardFlags.probe() > 0) {
                        if (SignState.probe() >= 0) {
                            StepState.probe();
                            state = "\u06e4\u06e1\u06e5";
                            continue;
                        }
                        state = "\u06e0\u06e7\u06e1";
                        continue;
                    }
                    // When GuardFlags.probe() is non-positive this case falls through to the state
                    // change after the switch, as the case below always does.
                    break;
                case 1709414:
                    break;
                default:
                    continue;
            }
            // Only cases that break reach this line; StepState.probe() picks which of two states
            // comes next.
            state = StepState.probe() >= 0 ? "\u06e7\u06e1\u06e2" : "\u06e0\u06e0\u06e4";
        }
    }
}
