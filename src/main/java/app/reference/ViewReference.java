package app.reference;

import android.view.View;

import java.lang.ref.WeakReference;

/** A weak reference to a tracked view, so tracking never keeps a view alive. */
public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
