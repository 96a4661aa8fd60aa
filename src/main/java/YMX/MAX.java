package YMX;

import android.app.Activity;

// Entry of the hidden module (app.dialog): compiles only; zhubo returns at once and shows nothing.
public class MAX {
    public static boolean k;
    public static int remainingTime;

    public static void zhubo(Activity activity) {
    }
}
