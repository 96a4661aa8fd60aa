/*
 * Captures, at construction, a reference to a view, the view's class name, an owner and an
 * optional custom id.
 */
package app.foreground;

import android.view.View;

import androidx.annotation.Nullable;

import app.tracking.HostInfo;
import app.reference.ViewReference;

public class ViewTrackingInfo {

    public final String viewClassName;

    public final ViewReference viewRef;

    public final HostInfo owner;

    public final String customId;

    public ViewTrackingInfo(View view, HostInfo owner, @Nullable String customId) {
        this.viewRef = new ViewReference(view);
        // getCanonicalName returns null for anonymous or local view classes, so this field can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
        this.owner = owner;
        this.customId = customId;
    }
}
