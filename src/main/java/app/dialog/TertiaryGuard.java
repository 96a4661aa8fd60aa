package app.dialog;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class TertiaryGuard {
    static int value() { return 0; }
}
