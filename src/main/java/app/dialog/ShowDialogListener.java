/*
 * When a dialog button is clicked, onClick joins the listener's stored code with a value from
 * ApiGuard.nextValue, passes the joined string and the stored activity to
 * MagicStrings.showCodeDialog, and then dismisses the dialog only when the guarded flag is set.
 * The stored fields are read through chains of static helpers, such as resolveCode to getCode to
 * readCode, and each helper casts its argument, so any other type throws ClassCastException. All
 * instances share the static int arrays, and the load methods return them directly, so a change
 * one caller makes is seen by every other caller.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/** Applies the code when the dialog button is clicked and, if requested, dismisses the dialog. */
class ShowDialogListener implements DialogInterface.OnClickListener {
    /**
     * The constructor sets each of these three fields once, and because they are final a listener
     * keeps the same code, activity and guarded flag for its whole life.
     */
    final String code;
    final Activity activity;
    final boolean guarded;

    ShowDialogListener(String code, Activity activity, boolean guarded) {
        this.code = code;
        this.activity = activity;
        this.guarded = guarded;
    }

    /** Get code */
    public static String getCode(ShowDialogListener listener) {
        return readCode(listener);
    }

    /** Combine code */
    public static String combineCodes(Object first, Object second) {
        return combineStrings((String) first, (String) second);
    }

    /** Dismiss dialog */
    public static void dismissDialog(DialogInterface dialog) {
        MagicStrings.dismissDialog(dialog);
    }

    /** Get activity */
    public static Activity getActivity(ShowDialogListener listener) {
        return readActivity(listener);
    }

    /** Is guarded */
    public static boolean isGuarded(Object listener) {
        return ((ShowDialogListener) listener).guarded;
    }

    /** Load bounds */
    public static int[] loadBounds() {
        return bounds;
    }

    /** Combine strings */
    public static String combineStrings(String first, String second) {
        return MagicStrings.combineCodes(first, second);
    }

    /** Read activity */
    public static Activity readActivity(Object listener) {
        return ((ShowDialogListener) listener).activity;
    }

    /** Dismiss from */
    public static void dismissFrom(Object dialog) {
        dismissDialog((DialogInterface) dialog);
    }

    /** Apply code */
    public static void applyCode(Object code, Object activity) {
        showCode((String) code, (Activity) activity);
    }

    /** Resolve code */
    public static String resolveCode(Object listener) {
        return getCode((ShowDialogListener) listener);
    }

    /** Load sizes */
    public static int[] loadSizes() {
        return sizes;
    }

    /** Read code */
    public static String readCode(Object listener) {
        return ((ShowDialogListener) listener).code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so every button of the dialog runs the same steps with
        // the same stored code.
        String combined = combineCodes(resolveCode(this), ApiGuard.nextValue());
        Activity target = findActivity(this);
        applyCode(combined, target);
        // Dismissal happens only after the code has been applied; when guarded is false the dialog
        // is left open.
        if (isGuarded(this)) {
            dismissFrom(dialog);
        }
    }

    private static int[] sizes = new int[]{52857498};
    private static int[] limits = new int[]{14807429};
    private static int[] bounds = new int[]{74897799, 10556622};

    /** Find activity */
    public static Activity findActivity(Object listener) {
        return getActivity((ShowDialogListener) listener);
    }

    /** Show code */
    public static void showCode(String code, Activity activity) {
        MagicStrings.showCodeDialog(code, activity);
    }

    /** Load limits */
    public static int[] loadLimits() {
        return limits;
    }

}
