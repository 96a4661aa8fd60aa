/*
 * Decodes a literal with ApiGuard.decodeText, converts it with Integer.decode and prints the
 * result, moving through the same hash-switched state loop as the other probes. decodeText builds
 * its length and key from two boxed Integers and passes them to ByteOps.decodeShorts with the
 * table from loadShortKeys. loadShortKeys returns this class's shortKeys array itself or null,
 * depending on which assigning case ran last.
 */
package app.dialog;

public class IntegerProbe {
    private static final short shortKeys[] = {24560, 27379, 26869, -24750, 17783, 17674};

    // Control flow is driven by a string-keyed state machine
    public IntegerProbe() {
        // Starts null, so "null" is printed if the print case runs before the decode case.
        Integer integer = null;
        String stateMachine = "\u06e2\u06df\u06e0";
        while (true) {
            // Breaking cases fall to the tail below. There, a non-positive probe keeps the current
            // state and the same case runs again.
            switch (ByteOps.stateHash(stateMachine) ^ 0x1aab83) {
                case 1208:
                    System.out.println(integer);
                    stateMachine = "\u06e8\u06e2\u06e8";
                    continue;
                case 1373:
                    // Integer.decode accepts decimal, a 0x, 0X or # hex prefix, or a leading 0 for
                    // octal, and throws NumberFormatException for any other text.
                    integer = Integer.decode(ApiGuard.decodeText("emZ0iVbnivRCyFNzu"));
                    stateMachine = "\u06e1\u06e5\u06df";
                    continue;
                case 6306:
                    break;
                case 6592:
                    // A negative signum breaks to the tail. A non-negative signum stays here
                    // unless step is negative, in which case the state changes.
                    if (SignState.signum() >= 0) {
                        if (StepState.step() < 0) {
                            stateMachine = "\u06e1\u06e2\u06df";
                        }
                        continue;
                    }
                    break;
                case 25261:
                    return;
                case 27102:
                    // Only a negative step returns to the initial state; otherwise this case
                    // repeats.
                    if (StepState.step() < 0) {
                        stateMachine = "\u06e2\u06df\u06e0";
                    }
                    continue;
                default:
                    continue;
            }
            if (ByteOps.probe() <= 0) {
                GuardFlags.flagValue();
                continue;
            }
            stateMachine = "\u06e8\u06e2\u06e8";
        }
    }

    public static String decodeText() {
        int key = 0;
        short keys[] = null;
        Object boxes[] = null;
        String stateMachine = "\u06e8\u06e0\u06df";
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0x1aaf99) {
                case 4606:
                    // Slot 1 must hold an Integer by now, or the cast or unboxing fails. A
                    // non-positive counter keeps this state, so the key is read again.
                    key = ((Integer) boxes[1]).intValue();
                    if (ApiGuard.counter() > 0) {
                        stateMachine = "\u06e4\u06e7\u06df";
                    }
                    continue;
                case 4669:
                    stateMachine = "\u06e8\u06e0\u06df";
                    continue;
                case 5413:
                    // The length is 6291333 ^ 0x5fff83 = 0x5FFF85 ^ 0x5FFF83 = 6, the size of
                    // shortKeys, starting at offset 0. The key is slot 1 XORed with 0xf52a8.
                    return ByteOps.decodeShorts(
                            keys,
                            0,
                            ((Integer) boxes[0]).intValue() ^ 0x5fff83,
                            0xf52a8 ^ key);
                case 7632:
                    boxes[1] = new Integer(1005908);
                    if (StepState.step() < 0) {
                        stateMachine = "\u06df\u06e1";
                    }
                    continue;
                case 26494:
                    // Must run before both slot assignments, because the box array is null until
                    // this point.
                    boxes = new Object[2];
                    stateMachine = "\u06e2\u06df\u06e6";
                    continue;
                case 27154:
                    keys = loadShortKeys();
                    if (SignState.signum() >= 0) {
                        SignState.signum();
                        continue;
                    }
                    stateMachine = "\u06e5\u06e6\u06e8";
                    continue;
                case 1733755:
                    boxes[0] = new Integer(6291333);
                    if (StepState.step() >= 0) {
                        StepState.step();
                        continue;
                    }
                    stateMachine = "\u06e7\u06e3\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Uses its own XOR constant, 0xdc3d, so its case labels cannot be matched against those of the
     * other methods.
     */
    public static short[] loadShortKeys() {
        String stateMachine = "\u06e1\u06e4\u06e8";
        short keys[] = null;
        short localKeys[] = null;
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0xdc3d) {
                case 127:
                case 1730270:
                    stateMachine = GuardFlags.flagValue() <= 0 ? "\u06e8\u06e3\u06e7" : "\u06e5\u06e5\u06e1";
                    continue;
                case 1709363:
                    stateMachine = SignState.signum() >= 0 ? "\u06df\u06e7\u06e5" : "\u06e1\u06e4\u06e8";
                    continue;
                case 1710416:
                    if (GuardFlags.flagValue() <= 0) {
                        SignState.signum();
                        continue;
                    }
                    stateMachine = "\u06e4\u06e1\u06e0";
                    continue;
                case 1711443:
                    // Only this case reads the static table. Cases 1734529 and 1730110 then set
                    // keys to it or to null.
                    localKeys = shortKeys;
                    stateMachine = "\u06e0\u06e7\u06e3";
                    continue;
                case 1711476:
                    break;
                case 1729144:
                    if (GuardFlags.flagValue() > 0) {
                        stateMachine = "\u06e4\u06e8\u06e7";
                    }
                    continue;
                case 1729148:
                    return keys;
                case 1730110:
                    // Sets keys to null on both branches, and keeps the same state when signum is
                    // non-negative.
                    if (SignState.signum() >= 0) {
                        keys = null;
                        continue;
                    }
                    stateMachine = "\u06e5\u06e5\u06e5";
                    keys = null;
                    continue;
                case 1733400:
                    if (StepState.step() <= 0) {
                        stateMachine = "\u06e6\u06e0\u06e8";
                        continue;
                    }
                    break;
                case 1734529:
                    // Sets keys to the table whichever way probe goes; only the next state
                    // differs.
                    if (ByteOps.probe() <= 0) {
                        SignState.signum();
                        stateMachine = "\u06df\u06e7\u06e7";
                        keys = localKeys;
                        continue;
                    }
                    stateMachine = "\u06e5\u06e5\u06e1";
                    keys = localKeys;
                    continue;
                default:
                    continue;
            }
            // Tail for the breaks in cases 1711476 and 1733400: a non-negative step keeps the
            // current state.
            if (StepState.step() >= 0) {
                SignState.signum();
                continue;
            }
            stateMachine = "\u06e7\u06e2\u06e8";
        }
    }

}
