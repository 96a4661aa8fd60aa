package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class MagicStrings {
    static String combineCodes(String first, String second) { return ""; }
    static void dismissDialog(DialogInterface dialog) { }
    static void showCodeDialog(String code, Activity activity) { }
}
