package app.walker;

import android.view.View;

import org.json.JSONObject;

import app.exposure.ViewInfoProvider;
import app.exposure.ViewVisitor;

/** Visits a view with the provider that describes it, under its parent's JSON. */
public interface TreeWalker extends ViewVisitor {
    void visit(View view, ViewInfoProvider provider, JSONObject parent, boolean collectRenderViews);
}
