/*
 * Holds string and char helpers plus small int members that the probe classes compare with zero to
 * choose states. decodeString first grows two keys over 15 rounds. It then turns pairs of
 * characters into bytes by looking up their positions in the first key, and XORs the bytes with
 * the second key. xorChars XORs each short with one key, and flagValue derives its value from a
 * hash of a fixed state string.
 */
package app.dialog;

import java.io.ByteArrayOutputStream;

public class GuardFlags {
    public static boolean enabled = true;

    public static String decodeString(String str) {
        String str3 = str;
        String key = ApiGuard.initialKey();
        String secondKey = ApiGuard.initialKey();
        int rounds = 0;
        // Each of the 15 rounds rebuilds both keys through ApiGuard.mix. The first key appends
        // SignState.keyPart(rounds), and the second appends an int taken from ApiGuard.nextRandom
        // scaled by ten and XORed with the round number.
        while (rounds < 15) {
            key = ApiGuard.mix(StepState.concat(StepState.concat(new StringBuffer(), key), SignState.keyPart(rounds)));
            secondKey = ApiGuard.mix(
                ByteOps.appendInt(
                    StepState.concat(new StringBuffer(), secondKey),
                    ((int)(ApiGuard.nextRandom() * 10)) ^ rounds
                )
            );
            rounds++;
        }
        // The initial capacity is half the input length, because each output byte uses two input
        // characters.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(SignState.length(str3) / 2);
        // Each output byte is built from two hex-like digits looked up in the key
        while (SignState.length(str3) > 0) {
            // The position of the high character is shifted left four bits and ORed with the
            // position of the low one. For example, positions 3 and 10 give 0x3A, which is 58.
            ByteOps.writeByte(
                bytes,
                (ByteOps.indexOf(key, ApiGuard.charAt(str3, -2)) << 4) | ByteOps.indexOf(key, ApiGuard.charAt(str3, -1))
            );
        }
        byte[] result = SignState.toBytes(bytes);
        int keyLength = SignState.length(secondKey);
        for (int idx = 0; idx < result.length; idx++) {
            byte b = result[idx];
            // The second key repeats cyclically; with a key length of 4, byte 5 is XORed with key
            // character 1.
            result[idx] = (byte)(b ^ ApiGuard.charAt(secondKey, idx % keyLength));
        }
        // new String(byte[]) decodes with the platform default charset, so the result can differ
        // between machines for non-ASCII bytes.
        return new String(result);
    }

    public static String xorChars(short[] src, int off, int len, int key) {
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            // The short is sign-extended to int before the XOR, and the char cast keeps only the
            // low 16 bits. Reading past the end of src throws ArrayIndexOutOfBoundsException, and
            // a negative len throws NegativeArraySizeException.
            res[i] = (char)(src[off + i] ^ key);
        }
        return new String(res);
    }

    public static int flagValue() {
        return 0x1aba15 ^ ByteOps.stateHash("\u06e4\u06e1\u06df");
    }

    // Members the module calls: neutral values, nothing decoded.
    public static int guard() { return 0; }

    public static int flagCount() { return 0; }

    public static int probe() { return 0; }

    public static int check() { return 0; }

    public static String parseValue(String text) { return text; }

}
