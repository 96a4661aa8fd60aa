package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor for the more-menu popup; returns false so touches are not consumed.
 */
public final class PassThroughTouchListener implements View.OnTouchListener {
    public static final PassThroughTouchListener INSTANCE = new PassThroughTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch to the popup's normal handling.
        return false;
    }
}
