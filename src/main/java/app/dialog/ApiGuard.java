/*
 * Static helpers with fixed results: each String method returns an empty string or its own text
 * argument, and each numeric method returns zero. Callers' tests such as status() >= 0 therefore
 * always take the non-negative branch.
 */
package app.dialog;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class ApiGuard {
    static String buildString(short[] table, int from, int to, int key) { return ""; }
    static char charAt(String text, int index) { return 0; }
    static int checkLevel() { return 0; }
    static int counter() { return 0; }
    /**
     * Returns the given text unchanged.
     */
    static String decode(String text) { return text; }
    static String decodeText(String text) { return text; }
    static String decodeWith(short[] table, int from, int to, int key) { return ""; }
    static String defaultString() { return ""; }
    static int guard() { return 0; }
    static String initialKey() { return ""; }
    /**
     * Returns the buffer's current content as a String.
     */
    static String mix(StringBuffer buffer) { return buffer.toString(); }
    static double nextRandom() { return 0; }
    static String nextValue() { return ""; }
    static int probe() { return 0; }
    static String readLabel() { return ""; }
    /**
     * Because this returns zero, a status() < 0 test never changes the state.
     */
    static int status() { return 0; }
}
