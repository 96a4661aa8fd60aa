package app.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

// Helper of the hidden module: compiles only, decodes nothing; every member returns a neutral value.
final class StepState {
    static String buildString(short[] table, int from, int to, int key) { return ""; }
    static int checkStep() { return 0; }
    static StringBuffer concat(StringBuffer buffer, String text) { return buffer; }
    static String decode(String text) { return text; }
    static String decodeSteps(short[] table, int from, int to, int key) { return ""; }
    static int guard() { return 0; }
    static int phase() { return 0; }
    static int probe() { return 0; }
    static void show(ImageView view, Bitmap bitmap) { }
    static int step() { return 0; }
    static String value() { return ""; }
}
