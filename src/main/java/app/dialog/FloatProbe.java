/*
 * Parses a float from a decoded literal and prints it, running every step inside a loop that
 * switches on ByteOps.stateHash of a state string XORed with a fixed constant. Each case does one
 * step and names the next state, and the loop ends only at a return case. decodeText and
 * loadShortKeys use the same loop: loadShortKeys hands back the class's shortKeys table, and
 * decodeText passes that table to ByteOps.decodeShorts with a length and key built from boxed
 * integers. Results of the SignState, StepState, GuardFlags, ApiGuard and ByteOps.probe calls are
 * only compared with zero to choose a state, or are discarded.
 */
package app.dialog;

public class FloatProbe {
    /**
     * Six values that loadShortKeys returns as the same array object, not a copy, so a caller that
     * writes into the returned array changes this table for later decodes.
     */
    private static final short shortKeys[] = {26335, 31440, 26372, -28509, 19078, 19195};

    // Control flow is driven by a string-keyed state machine
    public FloatProbe() {
        // Starts at 0.0F so the print case always has a value; if printing runs before parsing,
        // 0.0 is printed.
        float flt = 0.0F;
        // The case that runs depends only on ByteOps.stateHash of this string, so editing any
        // state literal in this method changes which case it selects.
        String stateMachine = "\u06e7\u06e1\u06df";
        while (true) {
            // Cases that `continue` come straight back here with the new state; cases that `break`
            // fall through to the shared tail after the switch instead.
            switch (ByteOps.stateHash(stateMachine) ^ 0x1ac14e) {
                case 1035:
                    if (SignState.signum() >= 0) {
                        // A non-negative signum picks one of two next states from probe; a
                        // negative one breaks to the shared tail.
                        stateMachine = ByteOps.probe() <= 0 ? "\u06e1\u06e3\u06e1" : "\u06e8\u06e1\u06e1";
                        continue;
                    }
                    break;
                case 2118:
                    // Float.parseFloat throws NumberFormatException on text that is not a float,
                    // and that exception ends the constructor.
                    flt = Float.parseFloat(ByteOps.decodeText("WUA70MmDOyfbSu60597tMd"));
                    // When probe is not positive the state stays the same, so this case runs again
                    // and parses the text again.
                    if (ByteOps.probe() > 0) {
                        stateMachine = "\u06e1\u06e7\u06e8";
                    }
                    continue;
                case 28364:
                    System.out.println(flt);
                    stateMachine = "\u06e4\u06e1\u06e2";
                    continue;
                case 30670:
                    // A non-negative signum leaves the state unchanged, so this case repeats until
                    // signum turns negative.
                    if (SignState.signum() < 0) {
                        stateMachine = "\u06e7\u06e1\u06df";
                    }
                    continue;
                case 31563:
                    // The only normal way out of the loop; every other path either sets a state or
                    // keeps the current one.
                    return;
                case 31882:
                    break;
                // An unmatched hash keeps the state, so the same string is hashed again on the
                // next pass.
                default:
                    continue;
            }
            // Reached only from the breaks in 1035 and 31882; a non-positive probe moves to one
            // state and any other result moves to another.
            if (ByteOps.probe() <= 0) {
                SignState.signum();
                stateMachine = "\u06e8\u06e6";
                continue;
            }
            stateMachine = "\u06e4\u06e1\u06e2";
        }
    }

    /**
     * Walks through allocating a two-slot box array, storing an Integer in each slot, reading the
     * key from slot 0, loading the table, and finally decoding. Each value must be set before the
     * return case reads it. If any later case ran first, it would throw NullPointerException on
     * boxes.
     */
    public static String decodeText() {
        String stateMachine = "\u06e3\u06e3";
        short keys[] = null;
        Object boxes[] = null;
        int key = 0;
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0x1aab3c) {
                case 3073:
                    boxes[1] = new Integer(6306448);
                    if (GuardFlags.flagValue() <= 0) {
                        StepState.step();
                        continue;
                    }
                    stateMachine = "\u06e3\u06e7\u06e2";
                    continue;
                case 5405:
                    boxes[0] = new Integer(1373829);
                    stateMachine = "\u06df\u06e1\u06df";
                    continue;
                case 5502:
                    key = ((Integer) boxes[0]).intValue();
                    stateMachine = "\u06e2\u06e3\u06e6";
                    continue;
                case 6649:
                    // The length is 6306448 ^ 0x603a96 = 0x603A90 ^ 0x603A96 = 6, which matches
                    // the six entries in shortKeys. The offset is 0, so decoding reads the whole
                    // table.
                    return ByteOps.decodeShorts(
                            keys,
                            0,
                            ((Integer) boxes[1]).intValue() ^ 0x603a96,
                            key ^ 0x14f288);
                case 7579:
                    stateMachine = "\u06e3\u06e3";
                    continue;
                case 7618:
                    keys = loadShortKeys();
                    if (ApiGuard.counter() <= 0) {
                        ApiGuard.counter();
                        stateMachine = "\u06e2\u06e2\u06e6";
                        continue;
                    }
                    stateMachine = "\u06e5\u06e5\u06e2";
                    continue;
                case 1734492:
                    boxes = new Object[2];
                    // A non-negative step keeps this state, so the box array is allocated again on
                    // the next pass and any values already stored are discarded.
                    if (StepState.step() >= 0) {
                        GuardFlags.flagValue();
                        continue;
                    }
                    stateMachine = "\u06e5\u06e4\u06e0";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Copies the static table into localKeys and then into keys, then returns keys. Whether the
     * result is the table or null depends on which of the assigning cases ran last: 1728880 clears
     * keys, and 31812 sets it to the table on both of its branches.
     */
    public static short[] loadShortKeys() {
        String stateMachine = "\u06e4\u06e8\u06e1";
        short keys[] = null;
        short localKeys[] = null;
        while (true) {
            switch (ByteOps.stateHash(stateMachine) ^ 0x1abdc9) {
                case 10:
                    break;
                case 993:
                case 1728971:
                    if (SignState.signum() < 0) {
                        stateMachine = "\u06e2\u06e5\u06e0";
                    }
                    continue;
                case 1812:
                    if (StepState.step() < 0) {
                        if (StepState.step() >= 0) {
                            SignState.signum();
                            continue;
                        }
                        stateMachine = "\u06e8\u06df";
                        continue;
                    }
                    break;
                case 3799:
                    stateMachine = "\u06e4\u06e8\u06e1";
                    continue;
                case 3892:
                    return keys;
                case 5931:
                    stateMachine = "\u06e5\u06e4\u06e7";
                    continue;
                case 31812:
                    if (ApiGuard.counter() <= 0) {
                        stateMachine = "\u06df\u06e7\u06e7";
                        keys = localKeys;
                        continue;
                    }
                    stateMachine = "\u06e2\u06e5\u06e0";
                    keys = localKeys;
                    continue;
                case 32715:
                    if (GuardFlags.flagValue() <= 0) {
                        ByteOps.probe();
                        stateMachine = "\u06e2\u06e4\u06e7";
                        continue;
                    }
                    stateMachine = "\u06e6\u06df";
                    continue;
                case 1728830:
                    localKeys = shortKeys;
                    if (GuardFlags.flagValue() > 0) {
                        stateMachine = "\u06e6\u06e1\u06e8";
                    }
                    continue;
                case 1728880:
                    stateMachine = "\u06e0\u06e0\u06e2";
                    keys = null;
                    continue;
                default:
                    continue;
            }
            // Shared tail for the breaks in cases 10 and 1812; a non-negative step goes one way
            // and a negative one the other.
            if (StepState.step() >= 0) {
                ByteOps.probe();
                stateMachine = "\u06e6\u06e6\u06e3";
                continue;
            }
            stateMachine = "\u06e6\u06e5\u06e1";
        }
    }

}
