/*
 * Decodes a literal with ByteOps.decodeText, converts it with Long.decode and prints it, using a
 * loop that hashes a state string and XORs the hash with a constant. decodeText runs its own loop
 * to fill two boxed Integers, loads this class's table through loadShortKeys, and decodes it with
 * SignState.decodeShorts. loadShortKeys returns the static shortKeys array or null.
 */
package app.dialog;

public class LongProbe {
    private static final short shortKeys[] = {18585, 31871, 26045, -28134, 18495, 18498};

    // Control flow is driven by a string-keyed state machine
    public LongProbe() {
        // Starts null, so "null" is printed if the print case comes first.
        Long value = null;
        String stateMachine = "\u06e4\u06e4\u06e4";
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0x1abe85) {
                case 227:
                    break;
                case 1024:
                    // Long.decode throws NumberFormatException when the text is not decimal, hex
                    // or octal in its accepted forms.
                    value = Long.decode(ByteOps.decodeText("g5inwfnoD7lF7"));
                    stateMachine = ByteOps.probe() <= 0 ? "\u06e1\u06e5\u06e4" : "\u06df\u06e2\u06e8";
                    continue;
                case 1249:
                    if (SignState.signum() >= 0) {
                        // Both signum calls must be non-negative to take the first state. If the
                        // first call is negative, the case breaks to the tail.
                        stateMachine = SignState.signum() >= 0 ? "\u06e1\u06e3\u06e0" : "\u06e4\u06e5\u06e6";
                        continue;
                    }
                    break;
                case 6624:
                    System.out.println(value);
                    stateMachine = "\u06e7\u06e6";
                    continue;
                case 6625:
                    stateMachine = StepState.step() >= 0 ? "\u06e0\u06e7\u06e7" : "\u06e4\u06e4\u06e4";
                    continue;
                case 1729114:
                    return;
                default:
                    continue;
            }
            // After a break, only a negative signum moves on to another state; otherwise the same
            // case runs again.
            if (SignState.signum() < 0) {
                stateMachine = "\u06e7\u06e6";
            }
        }
    }

    public static String decodeText() {
        String stateMachine = "\u06e1\u06e6\u06e7";
        short keys[] = null;
        Object boxes[] = null;
        int key = 0;
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0x1aaec0) {
                case 418:
                    boxes = new Object[2];
                    stateMachine = "\u06e4\u06df\u06e7";
                    continue;
                case 5311:
                    key = ((Integer) boxes[0]).intValue();
                    stateMachine = "\u06e2\u06e4\u06df";
                    continue;
                case 5900:
                    boxes[0] = new Integer(9806618);
                    stateMachine = "\u06e2\u06df\u06e8";
                    continue;
                case 7197:
                    // The length is 2112499 ^ 0x203bf5 = 0x203BF3 ^ 0x203BF5 = 6, equal to the
                    // table's size. Slots 0 and 1 must both be filled before this point.
                    return SignState.decodeShorts(
                            keys,
                            0,
                            ((Integer) boxes[1]).intValue() ^ 0x203bf5,
                            key ^ 0x95a5ae);
                case 7307:
                    boxes[1] = new Integer(2112499);
                    stateMachine = "\u06e2\u06e6\u06e4";
                    continue;
                case 7648:
                    keys = loadShortKeys();
                    stateMachine = "\u06e4\u06e5\u06e0";
                    continue;
                case 27468:
                    // A positive flag returns to the first state, which allocates a fresh box
                    // array.
                    if (GuardFlags.flagValue() > 0) {
                        stateMachine = "\u06e1\u06e6\u06e7";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    public static short[] loadShortKeys() {
        String stateMachine = "\u06e8\u06e4\u06e7";
        short keys[] = null;
        short localKeys[] = null;
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0x1aa7fd) {
                case 2426:
                    // Takes the table into localKeys; case 25236 later copies it into keys, and
                    // case 26288 clears keys to null.
                    localKeys = shortKeys;
                    if (StepState.step() >= 0) {
                        GuardFlags.flagValue();
                        stateMachine = "\u06e3\u06e2\u06e0";
                        continue;
                    }
                    stateMachine = "\u06e7\u06e2\u06e4";
                    continue;
                case 3101:
                    stateMachine = "\u06e8\u06e4\u06e7";
                    continue;
                case 3132:
                    break;
                case 5466:
                    return keys;
                case 25236:
                    stateMachine = "\u06e2\u06e2\u06e7";
                    keys = localKeys;
                    continue;
                case 26167:
                case 28283:
                    // A non-positive probe keeps the state, so this case runs again.
                    if (ByteOps.probe() <= 0) {
                        GuardFlags.flagValue();
                        continue;
                    }
                    stateMachine = "\u06e2\u06e2\u06e7";
                    continue;
                case 26288:
                    stateMachine = "\u06e2\u06e4";
                    keys = null;
                    continue;
                case 28310:
                    if (GuardFlags.flagValue() >= 0) {
                        stateMachine = "\u06e1\u06df\u06e5";
                        continue;
                    }
                    break;
                case 28464:
                    if (ApiGuard.counter() > 0) {
                        stateMachine = "\u06e6\u06df\u06e6";
                    }
                    continue;
                case 1735615:
                    stateMachine = "\u06e8\u06e5\u06e3";
                    continue;
                default:
                    continue;
            }
            // Tail for the breaks in cases 3132 and 28310; a non-positive flag keeps the current
            // state.
            if (GuardFlags.flagValue() <= 0) {
                StepState.step();
                continue;
            }
            stateMachine = "\u06e8\u06df\u06e4";
        }
    }

}
