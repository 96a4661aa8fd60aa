package app.dialog;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class PrimaryGuard {
    static int value() { return 0; }
}
