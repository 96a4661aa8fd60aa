package app.dialog;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class FlowControl {
    static String decodeShorts(short[] table, int from, int to, int key) { return ""; }
    static int guardValue() { return 0; }
    static int stateOf(String state) { return 0; }
}
