/*
 * Parses a Double from text returned by SignState.decodeValue and prints it, all inside the
 * constructor. Every method loops over a state string, and its case key is
 * ByteOps.decodeState(state) XOR a per-method constant, so the order of steps is held only in
 * those strings. The signs of GuardFlags.check, StepState.phase, SignState.sign, ApiGuard.status
 * and ByteOps.mode pick the branches. decodeLabel and decodeTitle take the static codes array
 * through loadCodes, keep integers in a small Object array, and pass XOR-derived integers with
 * that array to ByteOps.buildString or SignState.assemble.
 */
package app.dialog;

public class DoubleProbe {

    // Encoded character data handed out by loadCodes()
    private static final short[] codes = {
            -30563, -30039, 1358, -29512, 835, 20998
    };

    public DoubleProbe() {
        // value stays null until the parse step runs, and println of a null Double prints the text
        // null.
        Double value = null;
        String state = "\u06df\u06e7\u06e1";
        // Flattened control flow: each state string selects the next step
        while (true) {
            // A key that matches no case re-enters the loop with state unchanged. A break leaves
            // the switch and reaches the shared assignment below it, while continue skips that
            // assignment.
            switch (ByteOps.decodeState(state) ^ 0x1ac54a) {
                case 25267:
                    if (GuardFlags.check() <= 0) {
                        state = "\u06e0\u06e5\u06df";
                        continue;
                    }
                    break;
                case 28208:
                    // Double.valueOf throws NumberFormatException for text that is not a number.
                    // When phase() is zero or less the state is kept, so this step repeats and
                    // parses again.
                    value = Double.valueOf(SignState.decodeValue("owMdrhevBthOFUGD00jCVHdtcKHQ"));
                    if (StepState.phase() > 0) {
                        state = "\u06e0\u06e7\u06e4";
                    }
                    continue;
                case 28306:
                    return;
                case 28407:
                    System.out.println(value);
                    // With phase() at zero or less the state is unchanged, so this case runs again
                    // and prints the value once more.
                    if (StepState.phase() <= 0) {
                        SignState.sign();
                        continue;
                    }
                    state = "\u06e0\u06e8\u06e0";
                    continue;
                case 29614:
                    state = "\u06df\u06e7\u06e1";
                    continue;
                case 31885:
                    break;
                default:
                    continue;
            }
            // Reached only through a break: from case 25267 when check() is positive, or from case
            // 31885.
            state = "\u06e0\u06e8\u06e0";
        }
    }

    /**
     * args must be allocated before its slots are filled, and each slot must be set before it is
     * cast and unboxed, or a NullPointerException follows. Worked numbers: args[1] is 5243362
     * (0x5001E2), and XOR 0x5001E1 gives 3. pos is args[0], 8790396 (0x86217C), and XOR 0x862412
     * gives 1390. So buildString receives data, 0, 3 and 1390.
     */
    public static String decodeLabel() {
        String state = "\u06e0\u06e6\u06e1";
        short[] data = null;
        Object[] args = null;
        int pos = 0;
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1abadc) {
                case 4153:
                    return ByteOps.buildString(data, 0, ((Integer) args[1]).intValue() ^ 0x5001e1, pos ^ 0x862412);
                case 4423:
                    args = new Object[2];
                    state = "\u06e7\u06e6\u06df";
                    continue;
                case 4519:
                    data = loadCodes();
                    if (ByteOps.mode() <= 0) {
                        StepState.phase();
                        continue;
                    }
                    state = "\u06e7\u06e8\u06e6";
                    continue;
                case 5176:
                    state = "\u06e0\u06e6\u06e1";
                    continue;
                case 7554:
                    args[1] = new Integer(5243362);
                    state = "\u06e0\u06e5\u06e0";
                    continue;
                case 31993:
                    pos = (Integer) args[0];
                    state = SignState.sign() >= 0 ? "\u06e5\u06df" : "\u06e0\u06e0\u06e5";
                    continue;
                case 32572:
                    args[0] = new Integer(8790396);
                    state = GuardFlags.check() <= 0 ? "\u06e7\u06e5\u06e2" : "\u06df\u06e2\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Worked numbers for the assemble call: args[1] is 9680179 (0x93B533), and XOR 0x93B530 gives
     * 3. args[0] is 5780916 (0x5835B4), and XOR 0x5835B7 gives 3. pos is args[2], 3604541
     * (0x37003D), and XOR 0x37035E gives 867. So assemble receives data, 3, 3 and 867.
     */
    public static String decodeTitle() {
        int pos = 0;
        short[] data = null;
        Object[] args = null;
        String state = "\u06e2\u06e6\u06e2";
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1aa7ff) {
                case 5345:
                    args = new Object[3];
                    state = "\u06e6\u06e2\u06e2";
                    continue;
                case 5533:
                    if (SignState.sign() >= 0) {
                        StepState.phase();
                        state = "\u06e3\u06e0\u06e1";
                        continue;
                    }
                    state = "\u06e2\u06e6\u06e2";
                    continue;
                case 5556:
                    pos = (Integer) args[2];
                    if (ApiGuard.status() < 0) {
                        state = "\u06e7\u06e7\u06e0";
                    }
                    continue;
                case 7731:
                    args[0] = new Integer(5780916);
                    state = "\u06e2\u06e8";
                    continue;
                case 25087:
                    return SignState.assemble(data, 0x93b530 ^ ((Integer) args[1]).intValue(),
                            ((Integer) args[0]).intValue() ^ 0x5835b7,
                            pos ^ 0x37035e);
                case 26139:
                    args[1] = new Integer(9680179);
                    if (SignState.sign() >= 0) {
                        StepState.phase();
                        continue;
                    }
                    state = "\u06e4\u06df\u06e7";
                    continue;
                case 26201:
                    args[2] = new Integer(3604541);
                    state = "\u06e6\u06e4\u06e2";
                    continue;
                case 1735609:
                    data = loadCodes();
                    state = "\u06e2\u06df\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * result only ever holds null or the codes reference copied through source. The method
     * therefore returns null or the class's own static array rather than a copy, and a caller that
     * writes into that array changes what later calls return.
     */
    public static short[] loadCodes() {
        String state = "\u06e7\u06e8\u06e4";
        short[] result = null;
        short[] source = null;
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1aaea5) {
                case 38:
                    state = "\u06e5\u06e0\u06e6";
                    continue;
                case 1443:
                    state = SignState.sign() >= 0 ? "\u06e7\u06e0\u06e3" : "\u06e8\u06e1\u06e3";
                    continue;
                case 4321:
                    source = codes;
                    state = "\u06e6\u06e8\u06e0";
                    continue;
                case 4878:
                    if (GuardFlags.check() <= 0) {
                        SignState.sign();
                        state = "\u06e8\u06df\u06e3";
                        result = null;
                        continue;
                    }
                    state = "\u06e0\u06e1\u06e7";
                    result = null;
                    continue;
                case 7576:
                    return result;
                case 26228:
                    break;
                case 26543:
                case 28417:
                    state = "\u06e2\u06e7\u06e2";
                    continue;
                case 26758:
                    // phase() is called twice here. A positive first result followed by a
                    // zero-or-less second result calls check() and repeats this state.
                    if (StepState.phase() > 0) {
                        if (StepState.phase() <= 0) {
                            GuardFlags.check();
                            continue;
                        }
                        state = "\u06e5\u06e5\u06e4";
                        continue;
                    }
                    break;
                case 27899:
                    state = "\u06e2\u06e7\u06e2";
                    result = source;
                    continue;
                case 1733282:
                    if (ByteOps.mode() > 0) {
                        state = "\u06e7\u06e8\u06e4";
                    }
                    continue;
                default:
                    continue;
            }
            // Reached only through a break: from case 26228, or from case 26758 when the first
            // phase() is zero or less.
            state = "\u06e1\u06df\u06e1";
        }
    }
}
