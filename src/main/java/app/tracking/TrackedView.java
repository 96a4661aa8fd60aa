package app.tracking;

import android.view.View;

import app.reference.ViewReference;
import app.session.ViewSession;

/** A tracked view of the OMID island with its session. */
public class TrackedView {
    public ViewSession session;
    public ViewReference viewRef;

    public View getView() {
        return viewRef.get();
    }
}
