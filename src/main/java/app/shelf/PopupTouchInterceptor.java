package app.shelf;

import android.view.MotionEvent;
import android.view.View;

/** Lets the shelf menu popup handle every touch itself. */
public final class PopupTouchInterceptor implements View.OnTouchListener {
    public static final PopupTouchInterceptor INSTANCE = new PopupTouchInterceptor();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
