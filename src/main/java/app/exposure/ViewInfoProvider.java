/*
 * Contract for reading a view's details as JSON and for walking its children with a visitor.
 */
package app.exposure;

import android.view.View;

import org.json.JSONObject;

public interface ViewInfoProvider {
    JSONObject getViewInfo(View view);

    void traverseChildren(View root, JSONObject rootAbsCoord, ViewVisitor visitor, boolean traverseZIndex,
                          boolean collectRenderViews);
}
