/*
 * Acts as a dialog click handler that stores a code string, an Activity and a boolean flag.
 * Through onClick it can dismiss the clicked dialog, check the flag, and join the stored code with
 * StepState.value(). It then passes that text and the stored activity down through showCodeDialog
 * and showDialog to ByteOps.apply. The static helpers take Object arguments, cast them, and read
 * the fields or call the next helper. Three static int arrays filled by the static block give the
 * operands for the numeric tests in showDialog, dismiss and onClick. Which cases run depends on
 * what ByteOps.hash and the guard() calls return.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

// Control flow runs through state machines: each state string is hashed to pick the next step,
// and the guard() calls steer which branch is taken.
class CodeDialogListener implements DialogInterface.OnClickListener {
    /**
     * Code text passed in by the caller; readCode reads it, and onClick reaches it through
     * fetchCode and getCode before joining it with StepState.value().
     */
    final String code;
    /**
     * Activity given to the constructor; fetchActivity reads it directly, and onClick gets it
     * through fetchActivity2 and getActivity to pass to showCodeDialog.
     */
    final Activity activity;
    /**
     * Read only by flagOf; in onClick, case 4352 takes its follow-up branches only when
     * flagOf(this) returns true.
     */
    final boolean flag;
    /**
     * One-element array read only by fetchCodesA; showDialog takes element 0 as its key. It stays
     * null until the static block's case 1709534 assigns it, and indexing it before then would
     * throw NullPointerException.
     */
    private static int[] codesA;
    /**
     * Read only by fetchCodesC, so dismiss takes its key from this array and not from codesC; it
     * is null until case 29802 of the static block runs.
     */
    private static int[] codesB;
    /**
     * Two-element array read only by fetchCodesB; onClick reads index 0 as first and index 1 as
     * second, so the array needs both elements.
     */
    private static int[] codesC;

    static {
        // Start state for the class initializer; the arrays are filled in whatever order the
        // hashed states select, one assignment per case.
        String state = "\u06e1\u06e6\u06e2";
        while (true) {
            // Each method XORs the hash with its own constant, so the same state string can land
            // on a different case in another method.
            switch (ByteOps.hash(state) ^ 0x1ac9a1) {
                case 26240:
                    // A non-negative guard leaves state unchanged, so this same case is picked
                    // again on the next pass; otherwise the state is reset to the start string.
                    if (StepState.guard() >= 0) {
                        SignState.guard();
                        continue;
                    }
                    state = "\u06e1\u06e6\u06e2";
                    continue;
                case 26364:
                    // Holds the two values that onClick later tests as first and second through
                    // fetchCodesB.
                    codesC = new int[]{14301132, 28745653};
                    state = "\u06e5\u06e1\u06e7";
                    continue;
                case 29703:
                    // The state advances only on a positive guard; otherwise the loop repeats this
                    // case with the same string.
                    if (ByteOps.guard() > 0) {
                        state = "\u06e2\u06e1\u06e8";
                    }
                    continue;
                case 29802:
                    codesB = new int[]{55436466};
                    state = "\u06e4\u06e3";
                    continue;
                case 31528:
                    // Only way out of the initializer: this break leaves the switch, and the break
                    // after the switch ends the while loop, because every other case continues.
                    break;
                case 1709534:
                    codesA = new int[]{97909628};
                    // The array is assigned before the guard check, so a repeat of this case only
                    // reassigns the same one-element array.
                    if (ByteOps.guard() <= 0) {
                        ByteOps.guard();
                        continue;
                    }
                    state = "\u06e5\u06e0\u06e1";
                    continue;
                default:
                    continue;
            }
            break;
        }
    }

    /**
     * Stores the three fields before the loop starts, so getters see them even though the loop
     * that follows only prints a parsed value.
     */
    CodeDialogListener(String code, Activity activity, boolean flag) {
        this.code = code;
        this.activity = activity;
        this.flag = flag;
        // Stays null until case 3073 runs, so case 29675 prints null if it is reached first.
        Integer decoded = null;
        String state = "\u06e6\u06e3\u06e8";
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1aba82) {
                case 195:
                    break;
                case 3073:
                    // Integer.decode accepts decimal, 0x/0X/# hex and leading-zero octal forms
                    // with an optional sign; any other text makes it throw NumberFormatException
                    // out of the constructor.
                    decoded = Integer.decode(ByteOps.decode("Tj1lH53yrhtmpBnCsBhEeXGn4Sv6N"));
                    if (ByteOps.guard() > 0) {
                        state = "\u06e8\u06e4\u06e5";
                    }
                    continue;
                case 4192:
                    if (ByteOps.guard() <= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06e6\u06e3\u06e8";
                    continue;
                case 4486:
                    // Only return in the constructor; every other case either continues or breaks
                    // to the state assignment after the switch.
                    return;
                case 29675:
                    // Prints the value parsed in case 3073 to standard output; no field is changed
                    // here.
                    System.out.println(decoded);
                    if (ApiGuard.guard() > 0) {
                        state = "\u06e0\u06e1\u06e5";
                    }
                    continue;
                case 31561:
                    if (StepState.guard() >= 0) {
                        if (StepState.guard() >= 0) {
                            SignState.guard();
                            state = "\u06df\u06e6\u06e2";
                            continue;
                        }
                        state = "\u06e3\u06e3\u06e3";
                        continue;
                    }
                    // Taken when the outer StepState guard is negative; control falls to the
                    // assignment below the switch.
                    break;
                default:
                    continue;
            }
            // Reached only through the breaks in cases 195 and 31561; a non-negative StepState
            // guard decides between the two next states.
            state = StepState.guard() >= 0 ? "\u06e8\u06e3\u06e8" : "\u06e0\u06e1\u06e5";
        }
    }

    /**
     * Routes through readCode, which takes an Object and reads the code field after a cast, so a
     * null listener fails there and not here.
     */
    public static String getCode(CodeDialogListener listener) {
        return (String) readCode(listener);
    }

    public static String join(String first, String second) {
        while (true) {
            // The state string is a constant, so every pass hashes the same text and selects the
            // same case; the result comes only from case 29743.
            switch (ByteOps.hash("\u06e8\u06e8\u06e7") ^ 0x1abdc8) {
                case 3828:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                    }
                    continue;
                case 29743:
                    // The joined text is whatever ByteOps.combine builds from the two inputs, in
                    // this argument order.
                    return ByteOps.combine(first, second);
                default:
                    continue;
            }
        }
    }

    /**
     * Delegates to fetchActivity, which casts its Object argument back to CodeDialogListener and
     * returns the activity field once its state path reaches the return case.
     */
    public static Activity getActivity(CodeDialogListener listener) {
        return (Activity) fetchActivity(listener);
    }

    /**
     * Takes its key from fetchCodesA, runs a modulo test on it, parses and prints a number, and in
     * case 1731137 hands code and activity to ByteOps.apply. The return in case 32547 is the only
     * exit.
     */
    public static void showDialog(String code, Activity activity) {
        Double parsed = null;
        String state = "\u06e1\u06e8";
        // Starts at zero; case 3105 tests it before case 32608 may have filled it, and 0 passes
        // the key >= 0 test.
        int key = 0;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ab666) {
                case 3105:
                    if (key >= 0) {
                        if (ApiGuard.guard() <= 0) {
                            ByteOps.guard();
                            state = "\u06e4\u06e8\u06e4";
                            continue;
                        }
                        state = "\u06e4\u06df\u06e8";
                        continue;
                    }
                    break;
                case 4011:
                    // With key = 97909628 (0x5D5FB7C) from codesA, 0x31F4F2F ^ key is 0x6CAB453,
                    // which is larger than key, so the remainder is key itself. The remainder is
                    // positive, the <= 0 test fails, and the case breaks to the guard after the
                    // switch. A key of 0 would make the divisor nonzero and the remainder 0, so
                    // the test would pass.
                    if (key % (0x31f4f2f ^ key) <= 0) {
                        state = "\u06e4\u06df";
                        continue;
                    }
                    break;
                case 6428:
                    // Double.valueOf throws NumberFormatException if the decoded text is not a
                    // valid floating-point literal; parsed stays null until this succeeds.
                    parsed = Double.valueOf(ApiGuard.decode("EbMChqWrAipwInvtnn7OhurcFCYRL"));
                    if (SignState.guard() >= 0) {
                        GuardFlags.guard();
                        continue;
                    }
                    state = "\u06e8\u06e6\u06df";
                    continue;
                case 29480:
                case 29696:
                    if (ByteOps.guard() <= 0) {
                        GuardFlags.guard();
                        continue;
                    }
                    state = "\u06e4\u06df\u06e8";
                    continue;
                // With a positive guard there is no continue, so execution falls through into case
                // 29763 and its state assignment.
                case 32645:
                    if (ByteOps.guard() <= 0) {
                        state = "\u06e1\u06e7\u06e0";
                        continue;
                    }
                case 29763:
                    state = "\u06e8\u06e3\u06e0";
                    continue;
                case 32547:
                    return;
                case 32608:
                    // Reads element 0 of codesA through fetchCodesA; if codesA is still null this
                    // throws NullPointerException.
                    key = fetchCodesA()[0];
                    state = "\u06e4\u06e3\u06e6";
                    continue;
                case 32711:
                    System.out.println(parsed);
                    state = "\u06e8\u06e3\u06e0";
                    continue;
                case 1731101:
                    state = "\u06e6\u06e8\u06e8";
                    continue;
                case 1731137:
                    // This is the step that uses both inputs; state then moves on, and a later
                    // case has to reach the return.
                    ByteOps.apply(code, activity);
                    state = "\u06e8\u06e1\u06df";
                    continue;
                case 1731174:
                    if (GuardFlags.guard() <= 0) {
                        StepState.guard();
                        state = "\u06e4\u06e2\u06e7";
                        continue;
                    }
                    state = "\u06e1\u06e8";
                    continue;
                case 1731298:
                    break;
                default:
                    continue;
            }
            // Shared landing point for the breaks in cases 3105, 4011 and 1731298; the GuardFlags
            // result picks between two next states.
            if (GuardFlags.guard() <= 0) {
                ApiGuard.guard();
                state = "\u06e5\u06e3\u06e0";
                continue;
            }
            state = "\u06e8\u06e8\u06e3";
        }
    }

    /**
     * Calls ByteOps.close on the dialog in case 1980, and loads and tests a key from fetchCodesC.
     * Only case 28357 returns.
     */
    public static void dismiss(DialogInterface dialog) {
        String state = "\u06e6\u06e8\u06df";
        int key = 0;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ac5e1) {
                case 1980:
                    // The close happens before the guard, so if the guard keeps this case
                    // selected, close runs again on the same dialog.
                    ByteOps.close(dialog);
                    if (ByteOps.guard() <= 0) {
                        ByteOps.guard();
                        continue;
                    }
                    state = "\u06e1\u06e5\u06e5";
                    continue;
                case 2020:
                    if (StepState.guard() >= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06e6\u06e8\u06df";
                    continue;
                case 25255:
                    break;
                case 27296:
                    // fetchCodesC returns codesB, so key is codesB[0], 55436466 when the static
                    // block has set it.
                    key = fetchCodesC()[0];
                    state = ByteOps.guard() <= 0 ? "\u06e1\u06e8" : "\u06df\u06e7\u06e8";
                    continue;
                case 28129:
                    // A negative key breaks to the fixed state below the switch; zero or positive
                    // moves on to the next state.
                    if (key >= 0) {
                        state = "\u06e0\u06df\u06e8";
                        continue;
                    }
                    break;
                case 28218:
                case 28419:
                    if (SignState.guard() >= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06e0\u06df\u06e8";
                    continue;
                case 28357:
                    return;
                case 28456:
                    // For key = 55436466 (0x34DE4B2), 0x9144D ^ key is 0x344F0FF, and ANDing that
                    // with key gives 0x344E0B2, which is positive. So this test fails and the case
                    // breaks to the state set after the switch. For key = 0 the AND is 0, and the
                    // test passes.
                    if (((0x9144d ^ key) & key) <= 0) {
                        state = "\u06e2\u06e1\u06e8";
                        continue;
                    }
                    break;
                case 30568:
                    if (GuardFlags.guard() > 0) {
                        state = "\u06e0\u06e8\u06e3";
                    }
                    continue;
                default:
                    continue;
            }
            state = "\u06e0\u06e2\u06e6";
        }
    }

    /**
     * Returns the activity field of the given object, which must be a CodeDialogListener. A
     * different type throws ClassCastException, and null throws NullPointerException in case 3420.
     */
    public static Activity fetchActivity(Object listener) {
        String state = "\u06e4\u06e0\u06e7";
        // The value that is returned; cases 6556 and 4 overwrite it, so the result depends on
        // which of them ran last before case 1732442.
        Activity result = null;
        Activity found = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ab35e) {
                case 4:
                    if (GuardFlags.guard() <= 0) {
                        // Copies found even when the guard keeps this case selected, so a repeat
                        // only reassigns the same value.
                        result = found;
                        continue;
                    }
                    state = "\u06e0\u06e4";
                    result = found;
                    continue;
                case 1365:
                    if (SignState.guard() >= 0) {
                        SignState.guard();
                        continue;
                    }
                    state = "\u06e0\u06df\u06e1";
                    continue;
                case 1366:
                case 31353:
                    if (GuardFlags.guard() <= 0) {
                        ByteOps.guard();
                        state = "\u06df\u06df\u06df";
                        continue;
                    }
                    state = "\u06e0\u06e4";
                    continue;
                case 2741:
                    if (ByteOps.guard() > 0) {
                        state = "\u06e5\u06e3\u06e0";
                        continue;
                    }
                    break;
                case 3420:
                    // The only read of the activity field in this method; found holds it until
                    // case 4 copies it into result.
                    found = ((CodeDialogListener) listener).activity;
                    state = "\u06e2\u06e8\u06e0";
                    continue;
                case 3423:
                    if (SignState.guard() < 0) {
                        state = "\u06e4\u06e0\u06e7";
                    }
                    continue;
                case 6276:
                    break;
                case 6556:
                    state = "\u06e6\u06e8\u06e1";
                    result = null;
                    continue;
                case 28929:
                    if (SignState.guard() >= 0) {
                        GuardFlags.guard();
                        continue;
                    }
                    state = "\u06e3\u06df\u06e4";
                    continue;
                case 1732442:
                    return result;
                default:
                    continue;
            }
            // Reached from the breaks in cases 2741 and 6276, both of which send the loop to the
            // same next state.
            state = "\u06e3\u06df\u06e7";
        }
    }

    /**
     * Returns the flag of a CodeDialogListener passed as Object. result starts false and is reset
     * to false in case 870, so it only becomes true after case 32673 copies the flag read in case
     * 3020.
     */
    public static boolean flagOf(Object listener) {
        String state = "\u06e8\u06e5\u06e5";
        boolean result = false;
        boolean value = false;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ac228) {
                case 13:
                case 3023:
                    state = GuardFlags.guard() <= 0 ? "\u06e7\u06e2\u06e0" : "\u06e5\u06e7\u06e7";
                    continue;
                case 870:
                    state = "\u06e5\u06e3\u06e7";
                    result = false;
                    continue;
                case 2976:
                    if (ByteOps.guard() >= 0) {
                        state = "\u06e8\u06e8\u06e4";
                        continue;
                    }
                    break;
                case 3020:
                    // Reads the flag before the guard, so a repeated pass rereads the same final
                    // field.
                    value = ((CodeDialogListener) listener).flag;
                    if (GuardFlags.guard() <= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06e5\u06df\u06e3";
                    continue;
                case 26003:
                    if (ByteOps.guard() <= 0) {
                        GuardFlags.guard();
                        continue;
                    }
                    state = "\u06e6\u06df\u06e7";
                    continue;
                case 30732:
                    break;
                case 30920:
                    state = ApiGuard.guard() <= 0 ? "\u06e2\u06e3\u06e2" : "\u06e8\u06e5\u06e5";
                    continue;
                case 31777:
                    if (GuardFlags.guard() <= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06e6\u06e6\u06e5";
                    continue;
                case 31917:
                    return result;
                case 32673:
                    if (GuardFlags.guard() <= 0) {
                        SignState.guard();
                        // Both branches copy value into result; they differ only in whether the
                        // state changes.
                        result = value;
                        continue;
                    }
                    state = "\u06e5\u06e7\u06e7";
                    result = value;
                    continue;
                default:
                    continue;
            }
            // Breaks from cases 2976 and 30732 come here; a non-negative StepState guard repeats
            // the loop with the same state.
            if (StepState.guard() >= 0) {
                StepState.guard();
                continue;
            }
            state = "\u06df\u06e5\u06e1";
        }
    }

    /**
     * Returns the codesB array itself, not a copy, so a caller that writes into the returned array
     * changes codesB for every later reader. Only case 31730 returns.
     */
    public static int[] fetchCodesC() {
        String state = "\u06e4\u06e6\u06e7";
        int[] result = null;
        int[] values = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1aba7f) {
                case 25:
                    if (ByteOps.guard() <= 0) {
                        ByteOps.guard();
                        // Resets result before values is copied in, so result is null if the
                        // return is reached before case 5272.
                        result = null;
                        continue;
                    }
                    state = "\u06e7\u06e1\u06e1";
                    result = null;
                    continue;
                case 218:
                    if (ByteOps.guard() >= 0) {
                        state = "\u06e6\u06e1\u06e1";
                        continue;
                    }
                    break;
                case 952:
                    if (SignState.guard() >= 0) {
                        ByteOps.guard();
                        state = "\u06e3\u06df";
                        continue;
                    }
                    state = "\u06e4\u06e6\u06e7";
                    continue;
                case 2232:
                    if (StepState.guard() < 0) {
                        state = "\u06e4\u06e4\u06e6";
                    }
                    continue;
                case 2338:
                case 7490:
                    state = "\u06e6\u06e1\u06e8";
                    continue;
                case 5272:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                        result = values;
                        continue;
                    }
                    state = "\u06e6\u06e1\u06e8";
                    result = values;
                    continue;
                case 31730:
                    return result;
                case 31737:
                    // The field read is codesB, which makes dismiss's key come from codesB.
                    values = codesB;
                    state = "\u06e1\u06e2\u06e8";
                    continue;
                case 32568:
                    state = "\u06df\u06e1\u06df";
                    continue;
                case 1730209:
                    break;
                default:
                    continue;
            }
            // Reached from the breaks in cases 218 and 1730209; a non-positive ApiGuard result
            // also triggers an extra ByteOps.guard call before the state is set.
            if (ApiGuard.guard() <= 0) {
                ByteOps.guard();
                state = "\u06e4\u06e0\u06e4";
                continue;
            }
            state = "\u06e2\u06e3\u06e8";
        }
    }

    /**
     * Returns the codesA array itself (no copy) by way of values and result; showDialog uses
     * element 0 as its key.
     */
    public static int[] fetchCodesA() {
        String state = "\u06e0\u06e1\u06e2";
        int[] result = null;
        int[] values = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ac586) {
                case 2009:
                    // Reads codesA before the guard, so repeating this case reads the same array
                    // again.
                    values = codesA;
                    if (ApiGuard.guard() <= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06df\u06e3\u06e8";
                    continue;
                case 3243:
                    if (StepState.guard() >= 0) {
                        state = "\u06e7\u06e1\u06e3";
                        result = null;
                        continue;
                    }
                    state = "\u06e4\u06e6\u06e1";
                    result = null;
                    continue;
                case 25090:
                    if (GuardFlags.guard() <= 0) {
                        // Both branches copy values into result; only the GuardFlags result
                        // decides whether state moves.
                        result = values;
                        continue;
                    }
                    state = "\u06e1\u06e4\u06e7";
                    result = values;
                    continue;
                case 27298:
                    // Only return; it hands back null if case 3243 ran after the last case 25090.
                    return result;
                case 27332:
                    state = "\u06e8\u06e2\u06e7";
                    continue;
                case 28295:
                    if (GuardFlags.guard() > 0) {
                        if (GuardFlags.guard() <= 0) {
                            ApiGuard.guard();
                            continue;
                        }
                        state = "\u06e6\u06e8\u06e1";
                        continue;
                    }
                    break;
                case 29504:
                    if (GuardFlags.guard() > 0) {
                        state = "\u06e0\u06e1\u06e2";
                    }
                    continue;
                case 30734:
                case 30817:
                    state = "\u06e1\u06e4\u06e7";
                    continue;
                case 32537:
                    state = "\u06e5\u06e2\u06e4";
                    continue;
                case 32550:
                    break;
                default:
                    continue;
            }
            // A positive guard sets the next state; otherwise the loop repeats with the current
            // string.
            if (ByteOps.guard() > 0) {
                state = "\u06e1\u06e5\u06e6";
            }
        }
    }

    /**
     * Returns the code field of a CodeDialogListener given as Object. It throws ClassCastException
     * for other types and NullPointerException for null once case 3168 runs.
     */
    public static String readCode(Object listener) {
        String state = "\u06e2\u06e4\u06e8";
        String result = null;
        String value = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1aabbe) {
                case 184:
                case 4376:
                    if (GuardFlags.guard() <= 0) {
                        StepState.guard();
                        continue;
                    }
                    state = "\u06e5\u06e5\u06e7";
                    continue;
                case 3168:
                    // The only read of the code field here; the string reaches result only after
                    // case 4409.
                    value = ((CodeDialogListener) listener).code;
                    state = "\u06e4\u06e5\u06e8";
                    continue;
                case 4409:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                        result = value;
                        continue;
                    }
                    state = "\u06e5\u06e5\u06e7";
                    result = value;
                    continue;
                case 4532:
                    state = "\u06e8\u06e1\u06e6";
                    continue;
                case 5625:
                    return result;
                case 6366:
                    state = GuardFlags.guard() <= 0 ? "\u06e7\u06e3" : "\u06e2\u06e4\u06e8";
                    continue;
                case 6488:
                    if (ApiGuard.guard() >= 0) {
                        if (ApiGuard.guard() <= 0) {
                            GuardFlags.guard();
                            continue;
                        }
                        state = "\u06df\u06e6\u06e5";
                        continue;
                    }
                    break;
                case 25206:
                    break;
                case 25267:
                    if (ByteOps.guard() <= 0) {
                        ByteOps.guard();
                        // Clears result, so a path that ends here before case 4409 runs again
                        // returns null.
                        result = null;
                        continue;
                    }
                    state = "\u06e6\u06e0\u06e0";
                    result = null;
                    continue;
                case 27352:
                    if (StepState.guard() >= 0) {
                        SignState.guard();
                        continue;
                    }
                    state = "\u06e0\u06e1\u06e7";
                    continue;
                default:
                    continue;
            }
            // Breaks from cases 6488 and 25206 arrive here; a non-positive ApiGuard result repeats
            // the loop without changing state.
            if (ApiGuard.guard() <= 0) {
                SignState.guard();
                continue;
            }
            state = "\u06e4\u06e1\u06e7";
        }
    }

    /**
     * Casts its argument to DialogInterface and calls dismiss in case 29645. A non-dialog object
     * throws ClassCastException at that cast.
     */
    public static void dismissDialog(Object dialog) {
        String state = "\u06e0\u06e3\u06df";
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ac1a5) {
                case 26169:
                    if (ApiGuard.guard() <= 0) {
                        ApiGuard.guard();
                        continue;
                    }
                    state = "\u06e2\u06e6\u06e1";
                    continue;
                case 26337:
                    if (ByteOps.guard() <= 0) {
                        GuardFlags.guard();
                        state = "\u06e5\u06e8\u06df";
                        continue;
                    }
                    state = "\u06e0\u06e3\u06df";
                    continue;
                case 27289:
                    if (GuardFlags.guard() >= 0) {
                        if (ApiGuard.guard() > 0) {
                            state = "\u06e2\u06e0\u06e6";
                        }
                        continue;
                    }
                    break;
                case 27323:
                    break;
                case 28323:
                    return;
                case 29368:
                case 1711610:
                    state = "\u06e1\u06e3\u06e8";
                    continue;
                case 29645:
                    // After dismiss returns, the state moves on to the same string that cases
                    // 29368 and 1711610 set.
                    dismiss((DialogInterface) dialog);
                    state = "\u06e1\u06e3\u06e8";
                    continue;
                default:
                    continue;
            }
            if (StepState.guard() >= 0) {
                GuardFlags.guard();
                state = "\u06e7\u06e2\u06e2";
                continue;
            }
            state = "\u06df\u06e4\u06e1";
        }
    }

    /**
     * Casts code to String and activity to Activity, then calls showDialog in case 3165; wrong
     * types throw ClassCastException there. Only case 4418 returns.
     */
    public static void showCodeDialog(Object code, Object activity) {
        String state = "\u06e3\u06e2";
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1aab23) {
                case 1089:
                    if (SignState.guard() >= 0) {
                        SignState.guard();
                        state = "\u06df\u06e1\u06e7";
                        continue;
                    }
                    state = "\u06e3\u06e2";
                    continue;
                case 1504:
                    state = "\u06e8\u06e7\u06df";
                    continue;
                case 3165:
                    // The call happens before the guard, so if SignState keeps this case selected,
                    // showDialog runs again with the same arguments.
                    showDialog((String) code, (Activity) activity);
                    if (SignState.guard() >= 0) {
                        GuardFlags.guard();
                        continue;
                    }
                    state = "\u06e4\u06e4\u06e1";
                    continue;
                case 4418:
                    return;
                case 5477:
                    break;
                case 6174:
                case 25315:
                    state = "\u06e4\u06e4\u06e1";
                    continue;
                case 1734524:
                    if (ByteOps.guard() >= 0) {
                        state = ApiGuard.guard() <= 0 ? "\u06e6\u06e1" : "\u06df\u06e3\u06e2";
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            state = "\u06e1\u06e1\u06e3";
        }
    }

    /**
     * Reads the code through getCode, which goes on to readCode, so the same cast and null rules
     * apply; result starts null and is set only in case 30852.
     */
    public static String fetchCode(Object listener) {
        String state = "\u06e8\u06e7\u06e5";
        String result = null;
        String value = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1abaa3) {
                case 38:
                    // The cast here and the one inside readCode both need a CodeDialogListener.
                    value = getCode((CodeDialogListener) listener);
                    state = "\u06e6\u06e6\u06e7";
                    continue;
                case 1832:
                case 7455:
                    if (ByteOps.guard() <= 0) {
                        GuardFlags.guard();
                        state = "\u06e6\u06e2\u06e3";
                        continue;
                    }
                    state = "\u06e1\u06e2";
                    continue;
                case 2141:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                        continue;
                    }
                    state = "\u06e0\u06df\u06e4";
                    continue;
                case 4198:
                    state = "\u06e7\u06e7\u06e4";
                    // Clears result, so a path that reaches this case after case 30852 returns
                    // null.
                    result = null;
                    continue;
                case 29541:
                    if (GuardFlags.guard() >= 0) {
                        if (ApiGuard.guard() > 0) {
                            state = "\u06e4\u06e5\u06e6";
                        }
                        continue;
                    }
                    break;
                case 29613:
                    state = GuardFlags.guard() <= 0 ? "\u06e2\u06e3" : "\u06e8\u06e7\u06e5";
                    continue;
                case 30852:
                    if (SignState.guard() >= 0) {
                        ApiGuard.guard();
                        result = value;
                        continue;
                    }
                    state = "\u06e1\u06e2";
                    result = value;
                    continue;
                case 31909:
                    break;
                case 31911:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                        state = "\u06df\u06df\u06e0";
                        continue;
                    }
                    state = "\u06df\u06e5\u06e2";
                    continue;
                case 1730178:
                    return result;
                default:
                    continue;
            }
            state = "\u06e2\u06e5\u06e1";
        }
    }

    /**
     * Gets the activity through getActivity and then fetchActivity, copies it into result in case
     * 28483, and returns it in case 1068. Case 31649 can reset result to null.
     */
    public static Activity fetchActivity2(Object listener) {
        String state = "\u06e0\u06e0\u06e8";
        Activity result = null;
        Activity value = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ac584) {
                case 1068:
                    return result;
                case 1261:
                    if (ApiGuard.guard() <= 0) {
                        ByteOps.guard();
                        state = "\u06e1\u06e6\u06e8";
                        continue;
                    }
                    state = "\u06e5\u06e4\u06e4";
                    continue;
                case 3118:
                    if (GuardFlags.guard() <= 0) {
                        SignState.guard();
                        continue;
                    }
                    state = "\u06e1\u06df\u06e5";
                    continue;
                case 27395:
                case 29601:
                    state = "\u06e6\u06e2\u06e4";
                    continue;
                case 28483:
                    if (ByteOps.guard() <= 0) {
                        ApiGuard.guard();
                        result = value;
                        continue;
                    }
                    state = "\u06e6\u06e2\u06e4";
                    result = value;
                    continue;
                case 28524:
                    if (ApiGuard.guard() > 0) {
                        state = ByteOps.guard() <= 0 ? "\u06e0\u06e0\u06e5" : "\u06e5\u06e1\u06e6";
                        continue;
                    }
                    break;
                case 30503:
                    if (ApiGuard.guard() > 0) {
                        state = "\u06e0\u06e0\u06e8";
                    }
                    continue;
                case 30798:
                    // Only one of the two guard outcomes changes state; otherwise this case runs
                    // again and fetches the activity once more.
                    value = getActivity((CodeDialogListener) listener);
                    if (GuardFlags.guard() > 0) {
                        state = "\u06e0\u06df\u06e6";
                    }
                    continue;
                case 31649:
                    if (StepState.guard() >= 0) {
                        result = null;
                        continue;
                    }
                    state = "\u06e8\u06e6\u06e8";
                    result = null;
                    continue;
                case 32515:
                    break;
                default:
                    continue;
            }
            if (GuardFlags.guard() > 0) {
                state = "\u06e6\u06e0\u06e3";
            }
        }
    }

    /**
     * Casts both arguments to String and joins them through join, so the text comes from
     * ByteOps.combine with first before second. Case 4225 can reset result to null after case 6273
     * has set it.
     */
    public static String fetchJoined(Object first, Object second) {
        String state = "\u06e2\u06e4\u06e7";
        String result = null;
        String value = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1ab71e) {
                case 1531:
                    if (StepState.guard() < 0) {
                        if (ByteOps.guard() <= 0) {
                            GuardFlags.guard();
                            continue;
                        }
                        state = "\u06e4\u06e4\u06e3";
                        continue;
                    }
                    break;
                case 2773:
                    break;
                case 2811:
                    if (StepState.guard() >= 0) {
                        SignState.guard();
                        continue;
                    }
                    state = "\u06e2\u06e4\u06e7";
                    continue;
                case 3356:
                case 3797:
                    state = SignState.guard() >= 0 ? "\u06e6\u06e1\u06e3" : "\u06e0\u06e1\u06e5";
                    continue;
                case 3453:
                    // ClassCastException arises here if either argument is not a String; a null
                    // passes the cast.
                    value = join((String) first, (String) second);
                    if (GuardFlags.guard() <= 0) {
                        StepState.guard();
                        continue;
                    }
                    state = "\u06e1\u06e8\u06e6";
                    continue;
                case 4225:
                    if (ApiGuard.guard() <= 0) {
                        result = null;
                        continue;
                    }
                    state = "\u06df\u06e8\u06e7";
                    result = null;
                    continue;
                case 6273:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                        result = value;
                        continue;
                    }
                    state = "\u06e0\u06e1\u06e5";
                    result = value;
                    continue;
                case 7194:
                    return result;
                case 7936:
                    state = "\u06e4\u06df\u06e6";
                    continue;
                case 30424:
                    if (ApiGuard.guard() > 0) {
                        state = "\u06df\u06e4\u06e4";
                    }
                    continue;
                default:
                    continue;
            }
            if (StepState.guard() >= 0) {
                ByteOps.guard();
                continue;
            }
            state = "\u06e6\u06e3\u06e3";
        }
    }

    /**
     * Returns the codesC array itself (no copy); onClick reads element 0 as first and element 1 as
     * second from it.
     */
    public static int[] fetchCodesB() {
        String state = "\u06e4\u06e7\u06e0";
        int[] result = null;
        int[] values = null;
        while (true) {
            switch (ByteOps.hash(state) ^ 0x1abe07) {
                case 65:
                    state = "\u06e0\u06e6\u06e6";
                    continue;
                case 960:
                    if (ApiGuard.guard() <= 0) {
                        ByteOps.guard();
                        state = "\u06e0\u06e1";
                        continue;
                    }
                    state = "\u06e0\u06e0\u06e8";
                    continue;
                case 1210:
                    if (GuardFlags.guard() > 0) {
                        if (GuardFlags.guard() > 0) {
                            state = "\u06e0\u06e5\u06df";
                        }
                        continue;
                    }
                    break;
                case 3236:
                    if (StepState.guard() >= 0) {
                        ByteOps.guard();
                        state = "\u06e2\u06e1\u06e3";
                        result = values;
                        continue;
                    }
                    state = "\u06e0\u06e3\u06e3";
                    result = values;
                    continue;
                case 5345:
                    state = "\u06e4\u06e7\u06e0";
                    continue;
                case 5359:
                case 32617:
                    state = SignState.guard() >= 0 ? "\u06e1\u06e4\u06e8" : "\u06e0\u06e3\u06e3";
                    continue;
                case 5447:
                    return result;
                case 5501:
                    // The field read is codesC, so onClick's tests use the two-element array from
                    // the static block.
                    values = codesC;
                    if (ByteOps.guard() <= 0) {
                        SignState.guard();
                        state = "\u06e6\u06e7\u06df";
                        continue;
                    }
                    state = "\u06e2\u06e2\u06e3";
                    continue;
                case 5543:
                    state = "\u06e5\u06e1\u06e3";
                    result = null;
                    continue;
                case 30757:
                    break;
                default:
                    continue;
            }
            state = "\u06e5\u06e5\u06e6";
        }
    }

    /**
     * On a click, may dismiss the clicked dialog, read two values from codesC, run modulo tests on
     * them, parse and print a number, and check the flag. It can also show a second dialog with
     * the joined code and the stored activity. Only case 32598 returns.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Long parsed = null;
        String state = "\u06e1\u06e4\u06e4";
        int second = 0;
        int first = 0;
        while (true) {
            // A plain break jumps to the GuardFlags check after the switch, break inner jumps to
            // the ApiGuard check, and break outer jumps to the StepState check at the end of the
            // loop.
            outer: {
                inner: {
                    switch (ByteOps.hash(state) ^ 0x1ab6fe) {
                        case 2:
                            // With second = 28745653 (0x1B69FB5), 0x4DDFC02 ^ second keeps bit 26
                            // set, so the divisor is above 2^26 and larger than second. The
                            // remainder is therefore second itself, which is nonzero, so the state
                            // moves to the next string instead of breaking outer.
                            if (second % (0x4ddfc02 ^ second) != 0) {
                                state = "\u06e8\u06e2\u06e2";
                                continue;
                            }
                            break outer;
                        case 156:
                            if (ByteOps.guard() <= 0) {
                                StepState.guard();
                                continue;
                            }
                            state = "\u06e1\u06e4\u06e4";
                            continue;
                        case 187:
                            // Arguments are evaluated left to right. fetchJoined first gets the
                            // code through fetchCode, then StepState.value(), and joins them;
                            // fetchActivity2 is called after that. The resulting string and
                            // activity go to showCodeDialog, which passes them to showDialog.
                            showCodeDialog(fetchJoined(fetchCode(this), StepState.value()), fetchActivity2(this));
                            state = SignState.guard() >= 0 ? "\u06e3\u06df" : "\u06e0\u06e1\u06e4";
                            continue;
                        case 249:
                        case 28920:
                            break inner;
                        case 506:
                        case 3166:
                            break;
                        case 1052:
                            // Index 1 needs codesC to have at least two elements; with the static
                            // block's array it is 28745653.
                            second = fetchCodesB()[1];
                            state = StepState.guard() >= 0 ? "\u06e2\u06df\u06e5" : "\u06e8\u06df\u06e3";
                            continue;
                        // A positive guard skips the continue and falls through into case 1447's
                        // check.
                        case 1088:
                            if (ByteOps.guard() <= 0) {
                                state = "\u06e5\u06e2\u06df";
                                continue;
                            }
                        case 1447:
                            if (ApiGuard.guard() > 0) {
                                state = "\u06e8\u06e6\u06e6";
                            }
                            continue;
                        case 1504:
                            // With first = 14301132 (0xDA37CC), the divisor 0x4CBBF79 ^ first is
                            // 0x41188B5, which is larger than first. The remainder is first itself
                            // and equals 14301132, so this branch continues instead of breaking
                            // inner.
                            if (first % (0x4cbbf79 ^ first) == 14301132) {
                                if (StepState.guard() < 0) {
                                    state = "\u06e0\u06e3\u06e8";
                                }
                                continue;
                            }
                            break inner;
                        case 2844:
                            // Long.valueOf throws NumberFormatException if the decoded text is not
                            // a decimal long; parsed stays null until this succeeds.
                            parsed = Long.valueOf(StepState.decode("hlY"));
                            state = "\u06e0\u06e6\u06df";
                            continue;
                        case 4352:
                            // When the flag is false, the plain break sends control to the
                            // GuardFlags check after the switch.
                            if (flagOf(this)) {
                                if (StepState.guard() >= 0) {
                                    StepState.guard();
                                    continue;
                                }
                                state = "\u06e7\u06e2\u06e8";
                                continue;
                            }
                            break;
                        case 6623:
                            state = "\u06e3\u06e1\u06e3";
                            continue;
                        case 7527:
                            // Prints the value parsed in case 2844, or null if that case has not
                            // run.
                            System.out.println(parsed);
                            if (ByteOps.guard() <= 0) {
                                SignState.guard();
                                continue;
                            }
                            state = "\u06e8\u06e6\u06e6";
                            continue;
                        case 7611:
                            if (StepState.guard() >= 0) {
                                ByteOps.guard();
                                continue;
                            }
                            state = "\u06e7\u06e7\u06e6";
                            continue;
                        case 7677:
                            // Element 0 of codesC, 14301132 when the static block has filled the
                            // array; case 29680 tests it for sign and case 1504 tests it against
                            // that same number.
                            first = fetchCodesB()[0];
                            state = "\u06e7\u06df\u06e6";
                            continue;
                        case 29587:
                            // Dismisses the clicked dialog through dismissDialog, which casts it
                            // back to DialogInterface and calls dismiss.
                            dismissDialog(dialog);
                            state = "\u06e2\u06e4\u06e4";
                            continue;
                        case 29678:
                            break outer;
                        case 29680:
                            // A negative first would skip to the ApiGuard check through break
                            // inner; the stored 14301132 takes the non-negative branch.
                            if (first >= 0) {
                                if (ByteOps.guard() <= 0) {
                                    ApiGuard.guard();
                                    continue;
                                }
                                state = "\u06e2\u06e6\u06e2";
                                continue;
                            }
                            break inner;
                        case 32306:
                            // Zero or positive keeps the case in the guard loop; a negative second
                            // breaks to the GuardFlags check.
                            if (second >= 0) {
                                if (ApiGuard.guard() > 0) {
                                    state = "\u06e3\u06e7\u06e0";
                                }
                                continue;
                            }
                            break;
                        case 32598:
                            return;
                        case 32726:
                            if (ByteOps.guard() <= 0) {
                                ByteOps.guard();
                                continue;
                            }
                            state = "\u06e3\u06e7\u06e8";
                            continue;
                        default:
                            continue;
                    }
                    // Reached by a plain break (cases 506, 3166, 4352, 32306); the state changes
                    // only when GuardFlags is positive.
                    if (GuardFlags.guard() > 0) {
                        state = "\u06e2\u06e3\u06df";
                    }
                    continue;
                }
                // Reached by break inner from cases 249, 28920, 1504 and 29680.
                if (ApiGuard.guard() <= 0) {
                    SignState.guard();
                    continue;
                }
                state = "\u06df\u06e7\u06e6";
                continue;
            }
            // Reached by break outer from cases 2 and 29678; a non-negative StepState guard
            // repeats the loop with the current state.
            if (StepState.guard() >= 0) {
                StepState.guard();
                continue;
            }
            state = "\u06e3\u06e1\u06e3";
        }
    }
}
