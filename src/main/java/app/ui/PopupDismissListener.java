/*
 * When the reading screen's more-menu popup closes, resets the activity window's alpha to fully
 * opaque. setAttributes is what pushes the changed alpha to the window.
 */
package app.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garsatra.books.activity.ReadActivity;

/**
 * Restores window alpha to 1.0 when the more-menu popup is dismissed.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ReadActivity activity;

    public PopupDismissListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 1.0f;
        activity.getWindow().setAttributes(wl);
    }
}
