package app.dialog;

import android.app.AlertDialog;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class UiHelper {
    static void dismissDialog(AlertDialog dialog) { }
}
