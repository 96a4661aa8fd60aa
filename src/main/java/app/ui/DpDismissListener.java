/*
 * Keeps a reference to a DpActivity and calls finish on it from onDismiss, whatever route closed
 * the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.garsatra.books.activity.DpActivity;

/**
 * 對話框關閉時結束DpActivity
 */
public final class DpDismissListener implements DialogInterface.OnDismissListener {
    public final DpActivity activity;
    public DpDismissListener(DpActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
