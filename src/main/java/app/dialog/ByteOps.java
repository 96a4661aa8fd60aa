/*
 * Static helpers with fixed results for the probes' state loops: every int method returns zero,
 * the string builders return an empty string or the text they were given, appendInt returns its
 * buffer, and the void methods do nothing.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.ByteArrayOutputStream;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class ByteOps {
    static StringBuffer appendInt(StringBuffer buffer, int value) { return buffer; }
    static void apply(String code, Activity activity) { }
    static String buildString(short[] table, int from, int to, int key) { return ""; }
    static void close(DialogInterface dialog) { }
    static String combine(String first, String second) { return ""; }
    static String decode(String text) { return text; }
    static String decodeBytes(short[] table, int from, int to, int key) { return ""; }
    static String decodeLong(String text) { return text; }
    static String decodeShorts(short[] table, int from, int to, int key) { return ""; }
    /**
     * Since this returns zero, switch (decodeState(state) ^ mask) always evaluates to the mask
     * itself, whatever the state string. For example, 0 ^ 0xdc41 gives 56385.
     */
    static int decodeState(String state) { return 0; }
    static String decodeText(String text) { return text; }
    static int guard() { return 0; }
    static int hash(String state) { return 0; }
    static int hashKey(String key) { return 0; }
    static int indexOf(String key, char c) { return 0; }
    /**
     * Zero, so mode() > 0 tests stay false and mode() <= 0 tests are true.
     */
    static int mode() { return 0; }
    static int nextValue() { return 0; }
    static int probe() { return 0; }
    static int stateCode(String state) { return 0; }
    static int stateHash(String state) { return 0; }
    /**
     * Writes nothing to out.
     */
    static void writeByte(ByteArrayOutputStream out, int value) { }
}
