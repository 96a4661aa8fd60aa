/*
 * Parses an Integer from SignState.decodeValue text and prints it inside the constructor. The
 * constructor uses a state loop in which ByteOps.decodeState(state) XOR a constant selects each
 * step until a case returns. decodeSummary takes the four-element codes array from loadCodes and
 * passes it with two XOR-derived integers to SignState.assemble.
 */
package app.dialog;

public class IntegerValueOfProbe {

    // Encoded character data handed out by loadCodes()
    private static final short[] codes = {
        -31029, -31660, -24634, 26781};

    public IntegerValueOfProbe() {
        // value is null until the parse case assigns it, so an earlier print would show null.
        Integer value = null;
        String state = "\u06e4\u06e5\u06e1";
        // Flattened control flow: each state string selects the next step
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0xdc41) {
                case 1710658:
                    state = "\u06e4\u06e5\u06e1";
                    continue;
                case 1730241:
                    // Only a phase() result of zero or less changes the state here. A positive
                    // result breaks out to the assignment after the switch.
                    if (StepState.phase() <= 0) {
                        if (ApiGuard.status() >= 0) {
                            ApiGuard.status();
                            state = "\u06e8\u06e3\u06e1";
                            continue;
                        }
                        state = "\u06e0\u06e7\u06e1";
                        continue;
                    }
                    break;
                case 1732387:
                    System.out.println(value);
                    if (GuardFlags.check() <= 0) {
                        StepState.phase();
                        state = "\u06e6\u06e8\u06e8";
                        continue;
                    }
                    state = "\u06e1\u06e1\u06e5";
                    continue;
                case 1733252:
                    return;
                case 1733402:
                    break;
                case 1734651:
                    // Integer.valueOf throws NumberFormatException when the text is not a decimal
                    // int. If mode() is zero or less the state is kept and the parse repeats.
                    value = Integer.valueOf(SignState.decodeValue("uHGA1n8VP7UXl"));
                    if (ByteOps.mode() > 0) {
                        state = "\u06e2\u06e8\u06e8";
                    }
                    continue;
                default:
                    continue;
            }
            // Reached only through a break: from case 1730241 when phase() is positive, or from
            // case 1733402.
            state = "\u06e1\u06e1\u06e5";
        }
    }

    /**
     * args must be created before either slot is set, and both slots before they are unboxed.
     * Worked numbers: args[1] is 458061 (0x6FD4D), and XOR 0x6FD49 gives 4. pos is args[0],
     * 6015063 (0x5BC857), and XOR 0x5BC36F gives 2872. So assemble receives data, 0, 4 and 2872.
     */
    public static String decodeSummary() {
        String state = "\u06e3\u06e7\u06e2";
        short[] data = null;
        Object[] args = null;
        int pos = 0;
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0xdcdc) {
                case 217:
                    args[1] = new Integer(458061);
                    state = "\u06e6\u06e2\u06e1";
                    continue;
                case 1709110:
                    pos = (Integer) args[0];
                    state = "\u06e5\u06e8\u06e6";
                    continue;
                case 1709499:
                    if (GuardFlags.check() > 0) {
                        state = "\u06e3\u06e7\u06e2";
                    }
                    continue;
                case 1711481:
                    data = loadCodes();
                    if (SignState.sign() >= 0) {
                        ApiGuard.status();
                        state = "\u06e1\u06e4\u06e1";
                        continue;
                    }
                    state = "\u06e8\u06e0\u06e2";
                    continue;
                case 1729151:
                    return SignState.assemble(data, 0, ((Integer) args[1]).intValue() ^ 0x6fd49, pos ^ 0x5bc36f);
                case 1731106:
                    args = new Object[2];
                    state = "\u06e3\u06e7\u06df";
                    continue;
                case 1731111:
                    args[0] = new Integer(6015063);
                    if (GuardFlags.check() > 0) {
                        state = "\u06e0\u06e5";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * result holds either null or the static codes reference itself, so any non-null return shares
     * that array with every caller.
     */
    public static short[] loadCodes() {
        String state = "\u06e4\u06e2\u06e7";
        short[] result = null;
        short[] source = null;
        while (true) {
            switch (ByteOps.decodeState(state) ^ 0x1abea4) {
                case 1050:
                    return result;
                case 1165:
                    if (StepState.phase() > 0) {
                        if (ApiGuard.status() >= 0) {
                            StepState.phase();
                            continue;
                        }
                        state = "\u06df\u06e3\u06e4";
                        continue;
                    }
                    break;
                case 2183:
                case 32746:
                    if (SignState.sign() >= 0) {
                        StepState.phase();
                        state = "\u06e8\u06df\u06e4";
                        continue;
                    }
                    state = "\u06e4\u06e7\u06e1";
                    continue;
                case 4108:
                    // Both branches clear result. A return reached after this step yields null
                    // until the step that copies source runs again.
                    if (ByteOps.mode() <= 0) {
                        ApiGuard.status();
                        result = null;
                        continue;
                    }
                    state = "\u06e6\u06e0\u06df";
                    result = null;
                    continue;
                case 5191:
                    if (ApiGuard.status() < 0) {
                        state = "\u06e1\u06e0\u06e7";
                    }
                    continue;
                case 5433:
                    if (SignState.sign() >= 0) {
                        ApiGuard.status();
                        continue;
                    }
                    state = "\u06e4\u06e2\u06e7";
                    continue;
                case 5528:
                    break;
                case 6436:
                    source = codes;
                    state = "\u06e8\u06e2\u06df";
                    continue;
                case 30593:
                    if (StepState.phase() <= 0) {
                        state = "\u06e6\u06e1\u06e5";
                        // Both branches store source into result and differ only in the next
                        // state.
                        result = source;
                        continue;
                    }
                    state = "\u06e4\u06e7\u06e1";
                    result = source;
                    continue;
                case 32705:
                    if (GuardFlags.check() <= 0) {
                        ByteOps.mode();
                        continue;
                    }
                    state = "\u06e3\u06e0\u06e0";
                    continue;
                default:
                    continue;
            }
            // Reached only through a break: from case 1165 when phase() is zero or less, or from
            // case 5528. A check() of zero or less calls it again and keeps the current state.
            if (GuardFlags.check() <= 0) {
                GuardFlags.check();
                continue;
            }
            state = "\u06e0\u06e0\u06e3";
        }
    }
}
