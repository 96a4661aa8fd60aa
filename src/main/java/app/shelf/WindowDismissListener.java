/*
 * Resets the given window's alpha to 1 when a popup is dismissed.
 */
package app.shelf;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** Restores the window's full opacity when the shelf menu closes. */
public final class WindowDismissListener implements PopupWindow.OnDismissListener {
    public final Window window;

    public WindowDismissListener(Window window) {
        this.window = window;
    }

    @Override
    public void onDismiss() {
        // The attributes are read, changed and written back, since the change takes effect only
        // through setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }
}
