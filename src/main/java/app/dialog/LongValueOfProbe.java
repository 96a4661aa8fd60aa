/*
 * Prints a Long built from ByteOps.decodeLong output, inside the constructor. The constructor's
 * state loop keys each step by ByteOps.decodeState(state) XOR a constant and stops on a return
 * case. decodeKey takes the six-element codes array from loadCodes and passes two XOR-derived
 * integers with it to ByteOps.buildString.
 */
package app.dialog;

public class LongValueOfProbe {

    // Encoded character data handed out by loadCodes()
    private static final short[] codes = {
        24789, 31962, 24846, -26967, 19596, 19697};

    public LongValueOfProbe() {
        // value remains null until the case that calls Long.valueOf assigns it.
        Long value = null;
        String state = "\u06df\u06e1\u06e7";
        // Flattened control flow: each state string selects the next step
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1ab2ff) {
                case 63:
                    return;
                case 3899:
                    break;
                case 3928:
                    if (GuardFlags.check() <= 0) {
                        SignState.sign();
                        state = "\u06e1\u06df\u06e3";
                        continue;
                    }
                    state = "\u06df\u06e1\u06e7";
                    continue;
                case 5562:
                    if (GuardFlags.check() <= 0) {
                        state = SignState.sign() >= 0 ? "\u06e4\u06df\u06e2" : "\u06df\u06e1\u06e0";
                        continue;
                    }
                    break;
                case 5569:
                    // The state always advances after this assignment, so the step runs once per
                    // visit.
                    value = Long.valueOf(ByteOps.decodeLong("urISe7cFD"));
                    state = "\u06e8\u06e0\u06e7";
                    continue;
                case 31248:
                    // A non-negative status() keeps the state, so the print repeats until status()
                    // turns negative.
                    System.out.println(value);
                    if (ApiGuard.status() < 0) {
                        state = "\u06e2\u06e3\u06e1";
                    }
                    continue;
                default:
                    continue;
            }
            // Reached only through a break: from case 3899, or from case 5562 when check() is
            // positive. A non-negative sign() calls sign() again before choosing its state.
            if (SignState.sign() >= 0) {
                SignState.sign();
                state = "\u06e2\u06e7\u06e6";
                continue;
            }
            state = "\u06e2\u06e3\u06e1";
        }
    }

    /**
     * Worked numbers: args[0] is 4934110 (0x4B49DE), and XOR 0x4B49D8 gives 6. pos is args[1],
     * 6216210 (0x5EDA12), and XOR 0x5ED815 gives 519. So buildString receives data, 0, 6 and 519.
     * Each args slot must be filled before it is unboxed.
     */
    public static String decodeKey() {
        String state = "\u06df\u06df\u06e1";
        short[] data = null;
        Object[] args = null;
        int pos = 0;
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1abadc) {
                case 2203:
                    args[0] = new Integer(4934110);
                    state = "\u06e3\u06e2\u06e5";
                    continue;
                case 3258:
                    data = loadCodes();
                    if (ByteOps.mode() > 0) {
                        state = "\u06e1\u06e0\u06df";
                    }
                    continue;
                case 4417:
                    return ByteOps.buildString(data, 0, ((Integer) args[0]).intValue() ^ 0x4b49d8, pos ^ 0x5ed815);
                case 5244:
                    pos = (Integer) args[1];
                    state = "\u06e0\u06e6\u06e3";
                    continue;
                case 7548:
                    args[1] = new Integer(6216210);
                    if (ApiGuard.status() >= 0) {
                        ApiGuard.status();
                        continue;
                    }
                    state = "\u06e2\u06df\u06e4";
                    continue;
                case 7645:
                    args = new Object[2];
                    if (StepState.phase() > 0) {
                        state = "\u06df\u06e4\u06e5";
                    }
                    continue;
                case 32601:
                    state = ByteOps.mode() <= 0 ? "\u06e6\u06df\u06e1" : "\u06df\u06df\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * result is either null or the codes array itself, so a non-null return is the shared static
     * array.
     */
    public static short[] loadCodes() {
        String state = "\u06e4\u06e8\u06e1";
        short[] result = null;
        short[] source = null;
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1aaf7d) {
                case 62:
                    // Both branches set result to source and differ only in the next state.
                    if (ByteOps.mode() <= 0) {
                        state = "\u06e6\u06e7\u06e8";
                        result = source;
                        continue;
                    }
                    state = "\u06e1\u06e4\u06e6";
                    result = source;
                    continue;
                case 94:
                    return result;
                case 4387:
                    break;
                case 5536:
                    if (ByteOps.mode() >= 0) {
                        if (SignState.sign() >= 0) {
                            GuardFlags.check();
                            continue;
                        }
                        state = "\u06e3\u06e3\u06e2";
                        continue;
                    }
                    break;
                case 6655:
                    source = codes;
                    if (ByteOps.mode() > 0) {
                        state = "\u06e1\u06e5\u06e7";
                    }
                    continue;
                case 7197:
                    if (ApiGuard.status() >= 0) {
                        SignState.sign();
                        continue;
                    }
                    state = "\u06e4\u06e8\u06e1";
                    continue;
                case 7206:
                    // Both branches reset result to null, so a later return gives null unless case
                    // 62 runs again.
                    if (SignState.sign() >= 0) {
                        result = null;
                        continue;
                    }
                    state = "\u06e8\u06e8\u06e8";
                    result = null;
                    continue;
                case 7480:
                    if (ApiGuard.status() >= 0) {
                        GuardFlags.check();
                        continue;
                    }
                    state = "\u06e2\u06e8\u06e1";
                    continue;
                case 26261:
                    state = "\u06e7\u06e6\u06e6";
                    continue;
                case 27290:
                case 1733791:
                    state = "\u06e1\u06e4\u06e6";
                    continue;
                default:
                    continue;
            }
            // Reached only through a break: from case 4387, or from case 5536 when mode() is
            // negative. A non-negative sign() keeps the state.
            if (SignState.sign() >= 0) {
                StepState.phase();
                continue;
            }
            state = "\u06e2\u06df\u06e2";
        }
    }
}
