package app.enums;

public class EnumSupport {
    /** The ordinal of an unboxed enum value (ordinal + 1). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
