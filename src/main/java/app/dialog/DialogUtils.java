package app.dialog;

import android.app.Activity;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class DialogUtils {
    static boolean compareText(String first, String second) { return false; }
    static void startCode(Activity activity, String code) { }
}
