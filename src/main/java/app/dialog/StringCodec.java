package app.dialog;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class StringCodec {
    static String decodeShorts(short[] table, int from, int to, int key) { return ""; }
    static String decodeText(String text) { return text; }
    static int guardValue() { return 0; }
}
