/*
 * Static helpers with fixed results: table-based builders such as assemble and decodeRange ignore
 * their arguments and return an empty string, decodeValue returns its text as given, and every int
 * method returns zero.
 */
package app.dialog;

import java.io.ByteArrayOutputStream;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class SignState {
    static String assemble(short[] table, int from, int to, int key) { return ""; }
    static String buildString(short[] table, int from, int to, int key) { return ""; }
    static int checkSign() { return 0; }
    static String decodeRange(short[] table, int from, int to, int key) { return ""; }
    static String decodeShorts(short[] table, int from, int to, int key) { return ""; }
    static String decodeValue(String text) { return text; }
    static int guard() { return 0; }
    static String keyPart(int round) { return ""; }
    static int length(String text) { return 0; }
    static int probe() { return 0; }
    /**
     * Returns zero, so every sign() >= 0 check in the probes is true.
     */
    static int sign() { return 0; }
    static int signum() { return 0; }
    /**
     * Returns a new empty array and leaves out untouched.
     */
    static byte[] toBytes(ByteArrayOutputStream out) { return new byte[0]; }
}
