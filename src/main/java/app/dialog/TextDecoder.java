/*
 * Turns a shared table of encoded 16-bit values into strings. The constructor and each method keep
 * their working values in locals and run an endless loop. Each pass maps a state string through
 * FlowControl.stateOf, XORs the result with a constant specific to that method, and switches on
 * it. A case does one step, may call guard methods on PrimaryGuard, SecondaryGuard, TertiaryGuard,
 * FlowControl or StringCodec, and sets the next state. The three decode methods fetch the table
 * through loadEncoded, keep boxed Integers in an Object array, and pass XOR-adjusted values to a
 * decodeShorts call. A loop ends only at a return or an exception.
 */
package app.dialog;

/**
 * Decodes strings stored in an encoded character table. Each method runs a
 * state-driven dispatch loop whose next step is chosen from a state key.
 */
public class TextDecoder
{

    // Encoded character table shared by all decode methods.
    private static final short[] encodedChars = {22658, 24069, -27432, 21421, 24030, 19289, 22190, 23129, 21546, 26779, 22432,
            22995};

    /**
     * Keeps no fields. One case decodes text with StringCodec.decodeText and parses it into a
     * Long, another case prints that Long, and case 31338 returns.
     */
    public TextDecoder()
    {
        Long value = null;
        // The first case to run depends on the key FlowControl.stateOf gives for this string,
        // after the XOR below.
        String state = "\u06e8\u06e6\u06e2";
        while (true)
        {
            // Any key without its own case reaches default, which runs the loop again with the
            // state unchanged.
            switch (FlowControl.stateOf(state) ^ 0x1ab342)
            {
                case 257:
                    if (PrimaryGuard.value() < 0)
                    {
                        state = "\u06e8\u06e6\u06e2";
                    }
                    continue;
                case 30316:
                    // value starts as null, so println prints null if this case runs before the
                    // parsing case.
                    System.out.println(value);
                    state = StringCodec.guardValue() >= 0 ? "\u06e8\u06e6" : "\u06e8\u06e2\u06e2";
                    continue;
                case 31337:
                    // Long.decode accepts decimal, hex with a 0x or # prefix, and octal with a
                    // leading zero. It throws NumberFormatException if the decoded text is none of
                    // these.
                    value = Long.decode(StringCodec.decodeText("yP0M7JhYJ7Dg"));
                    if (PrimaryGuard.value() >= 0)
                    {
                        FlowControl.guardValue();
                        continue;
                    }
                    state = "\u06e7\u06e0\u06e7";
                    continue;
                case 31338:
                    return;
                case 31434:
                    // Uses break instead of continue so that the shared tail after the switch
                    // chooses the next state.
                    break;
                case 31462:
                    if (FlowControl.guardValue() <= 0)
                    {
                        if (PrimaryGuard.value() >= 0)
                        {
                            PrimaryGuard.value();
                            continue;
                        }
                        state = "\u06e8\u06e2\u06e5";
                        continue;
                    }
                    // Reached only when FlowControl.guardValue is positive. It then leaves the
                    // switch to the same tail as case 31434.
                    break;
                default:
                    continue;
            }
            // Shared tail for the cases that break. A guard result of zero or less sends the loop
            // to one state, and anything else sends it to the other.
            if (FlowControl.guardValue() <= 0)
            {
                SecondaryGuard.value();
                state = "\u06df\u06e3\u06e5";
                continue;
            }
            state = "\u06e8\u06e2\u06e2";
        }
    }

    /**
     * Loads the table, stores two Integers in a two-slot array and copies the second one into
     * mask. It then returns StringCodec.decodeShorts with offset 0. The third argument is parts[0]
     * XORed with a constant, and the fourth is a constant XORed with mask.
     */
    public static String decodeLeading()
    {
        int mask = 0;
        short[] chars = null;
        Object[] parts = null;
        String state = "\u06df\u06e5\u06e7";
        while (true)
        {
            switch (FlowControl.stateOf(state) ^ 0x1ab35a)
            {
                case 415:
                    chars = loadEncoded();
                    state = "\u06e5\u06e0\u06e2";
                    continue;
                case 2354:
                    if (PrimaryGuard.value() >= 0)
                    {
                        PrimaryGuard.value();
                        continue;
                    }
                    state = "\u06df\u06e5\u06e7";
                    continue;
                case 3837:
                    // Unboxing parts[1] throws NullPointerException unless the array exists and
                    // the case that stores 9042407 has already run.
                    mask = (Integer) parts[1];
                    if (StringCodec.guardValue() < 0)
                    {
                        state = "\u06e6\u06e4";
                    }
                    continue;
                case 5189:
                    parts[1] = new Integer(9042407);
                    state = "\u06e8\u06e5\u06e0";
                    continue;
                case 5275:
                    // The array must be created before either Integer store, or those stores throw
                    // NullPointerException.
                    parts = new Object[2];
                    if (SecondaryGuard.value() <= 0)
                    {
                        SecondaryGuard.value();
                        state = "\u06e6\u06e3\u06e2";
                        continue;
                    }
                    state = "\u06df\u06e0\u06e0";
                    continue;
                case 31449:
                    parts[0] = new Integer(769577);
                    if (SecondaryGuard.value() <= 0)
                    {
                        TertiaryGuard.value();
                        continue;
                    }
                    state = "\u06e2\u06e3\u06e6";
                    continue;
                case 1732580:
                    // chars is whatever loadEncoded returned. parts[0] must already hold its
                    // Integer, or unboxing fails.
                    return StringCodec.decodeShorts(chars, 0, ((Integer) parts[0]).intValue() ^ 0xbbe2c, 0x89f54a ^ mask);
                default:
                    continue;
            }
        }
    }

    /**
     * Follows the same scheme as decodeLeading, but uses a three-slot array and makes all three
     * numeric arguments XOR-adjusted. Unlike the other two decode methods, it calls
     * FlowControl.decodeShorts.
     */
    public static String decodeCentral()
    {
        String state = "\u06e6\u06df\u06e4";
        short[] chars = null;
        Object[] parts = null;
        int mask = 0;
        while (true)
        {
            switch (FlowControl.stateOf(state) ^ 0x1ac1ca)
            {
                case 129:
                    parts = new Object[3];
                    state = "\u06e8\u06e2\u06e7";
                    continue;
                case 968:
                    chars = loadEncoded();
                    if (TertiaryGuard.value() > 0)
                    {
                        state = "\u06e4\u06e5\u06e3";
                    }
                    continue;
                case 1058:
                    // parts[1] forms the second argument and parts[0] the third. mask, copied from
                    // parts[2], forms the fourth. Each slot must be filled before this case runs,
                    // or unboxing throws NullPointerException.
                    return FlowControl.decodeShorts(chars, 0x3ac75d ^ ((Integer) parts[1]).intValue(),
                            ((Integer) parts[0]).intValue() ^ 0x4361c8, mask ^ 0x8c45e1);
                case 2279:
                    parts[2] = new Integer(9191608);
                    state = "\u06e1\u06e7\u06e5";
                    continue;
                case 28341:
                    parts[1] = new Integer(3852120);
                    if (SecondaryGuard.value() <= 0)
                    {
                        TertiaryGuard.value();
                        continue;
                    }
                    state = "\u06e4\u06e0\u06e3";
                    continue;
                case 30765:
                    parts[0] = new Integer(4415948);
                    if (StringCodec.guardValue() < 0)
                    {
                        state = "\u06e6\u06e5\u06e1";
                    }
                    continue;
                case 31560:
                    // Copies the value that the case storing 9191608 placed in parts[2]. If that
                    // case has not run yet, unboxing null throws here.
                    mask = (Integer) parts[2];
                    if (StringCodec.guardValue() >= 0)
                    {
                        PrimaryGuard.value();
                        state = "\u06e3\u06e5\u06e1";
                        continue;
                    }
                    state = "\u06e7\u06e6\u06e7";
                    continue;
                case 31809:
                    if (FlowControl.guardValue() > 0)
                    {
                        state = "\u06e6\u06df\u06e4";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Follows the same scheme with three slots. parts[0] becomes mask, and parts[1] and parts[2]
     * are each XORed with a constant to give the second and third arguments to
     * StringCodec.decodeShorts.
     */
    public static String decodeTrailing()
    {
        int mask = 0;
        short[] chars = null;
        Object[] parts = null;
        String state = "\u06e3\u06e3\u06e8";
        while (true)
        {
            switch (FlowControl.stateOf(state) ^ 0x1aba42)
            {
                case 1026:
                    chars = loadEncoded();
                    if (FlowControl.guardValue() <= 0)
                    {
                        PrimaryGuard.value();
                        state = "\u06e7\u06e8\u06e4";
                        continue;
                    }
                    state = "\u06e2\u06e7\u06e7";
                    continue;
                case 2304:
                    // parts must already be allocated by the three-slot case, and parts[0] must
                    // already be set by the case storing 9263018.
                    mask = (Integer) parts[0];
                    if (FlowControl.guardValue() <= 0)
                    {
                        TertiaryGuard.value();
                        continue;
                    }
                    state = "\u06e2\u06e4";
                    continue;
                case 3274:
                    parts = new Object[3];
                    if (PrimaryGuard.value() < 0)
                    {
                        state = "\u06e7\u06e2\u06e6";
                    }
                    continue;
                case 3416:
                    if (TertiaryGuard.value() <= 0)
                    {
                        TertiaryGuard.value();
                        continue;
                    }
                    state = "\u06e3\u06e3\u06e8";
                    continue;
                case 31501:
                    parts[2] = new Integer(7327746);
                    state = "\u06e5\u06e5\u06e0";
                    continue;
                case 32553:
                    parts[0] = new Integer(9263018);
                    state = "\u06e7\u06e3\u06e2";
                    continue;
                case 32708:
                    parts[1] = new Integer(3867606);
                    if (FlowControl.guardValue() <= 0)
                    {
                        StringCodec.guardValue();
                        state = "\u06e3\u06e2\u06e4";
                        continue;
                    }
                    state = "\u06e6\u06df\u06e8";
                    continue;
                case 1730048:
                    // Every argument is computed from values set by earlier cases, so the cases
                    // that fill chars, parts and mask must all run before this one.
                    return StringCodec.decodeShorts(chars, 0x3b03df ^ ((Integer) parts[1]).intValue(),
                            ((Integer) parts[2]).intValue() ^ 0x6fd001, mask ^ 0x8d5f0a);
                default:
                    continue;
            }
        }
    }

    // Returns the encoded character table.
    public static short[] loadEncoded()
    {
        // The value returned is the static encodedChars array itself. Any change a caller makes to
        // it is seen by every later decode.
        String state = "\u06e6\u06e6\u06e0";
        short[] result = null;
        short[] table = null;
        while (true)
        {
            switch (FlowControl.stateOf(state) ^ 0x1ac92d)
            {
                case 2245:
                    // Breaks to the fixed next state written after the switch.
                    break;
                case 2829:
                    if (FlowControl.guardValue() >= 0)
                    {
                        state = PrimaryGuard.value() >= 0 ? "\u06e8\u06e5\u06e3" : "\u06df\u06e3\u06e1";
                        continue;
                    }
                    // Reached when FlowControl.guardValue is negative. It uses the same fixed next
                    // state as case 2245.
                    break;
                case 3855:
                    state = "\u06e0\u06e1\u06e2";
                    continue;
                case 25132:
                case 25133:
                    if (SecondaryGuard.value() <= 0)
                    {
                        FlowControl.guardValue();
                        continue;
                    }
                    state = "\u06df\u06e0\u06e5";
                    continue;
                case 28169:
                    return result;
                case 28236:
                    state = "\u06df\u06e0\u06e5";
                    // result now refers to the shared table. It is returned as is by case 28169
                    // unless case 1709462 sets it back to null first.
                    result = table;
                    continue;
                case 28240:
                    // Only this case reads encodedChars, so this is the only point where the
                    // shared table is picked up.
                    table = encodedChars;
                    state = FlowControl.guardValue() <= 0 ? "\u06e0\u06e7\u06e5" : "\u06df\u06e2\u06e4";
                    continue;
                case 28305:
                    state = "\u06e6\u06e6\u06e0";
                    continue;
                case 29610:
                    if (PrimaryGuard.value() < 0)
                    {
                        state = "\u06e6\u06e1";
                    }
                    continue;
                // Both branches clear result. Only the chosen next state differs.
                case 1709462:
                    if (FlowControl.guardValue() <= 0)
                    {
                        TertiaryGuard.value();
                        result = null;
                        continue;
                    }
                    state = "\u06e7\u06e8\u06e3";
                    result = null;
                    continue;
                default:
                    continue;
            }
            // Runs only after a break, for case 2245 and for case 2829 when its guard check is
            // negative.
            state = "\u06e4\u06e5\u06e8";
        }
    }

}
