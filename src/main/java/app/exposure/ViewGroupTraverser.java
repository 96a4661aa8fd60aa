/*
 * Walks the direct children of a view group and hands each one to a tree walker with this
 * traverser as the provider, so the walk recurses through nested groups. Children can optionally
 * be visited in ascending z order. getViewInfo supplies each view's on-screen position and size.
 */
package app.exposure;

import android.view.View;
import android.view.ViewGroup;

import app.json.ExposureJson;
import app.walker.TreeWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewGroupTraverser implements ViewInfoProvider {
    /**
     * Reused buffer for getLocationOnScreen; every getViewInfo call overwrites it.
     */
    public final int[] screenLocation = new int[2];

    @Override
    public void traverseChildren(View parent, JSONObject parentAbsCoord, ViewVisitor visitor, boolean traverseZIndex, boolean collectRenderViews) {
        if (!(parent instanceof ViewGroup)) {
            return; // only view groups have children
        }

        ViewGroup container = (ViewGroup) parent;
        // Children are bucketed by z, the buckets are sorted ascending, and each bucket keeps
        // child-index order. Example: children 0, 1, 2 with z 1, 0, 1 are visited in the order 1,
        // 0, 2.
        if (traverseZIndex) {
            HashMap<Float, ArrayList<View>> zMap = new HashMap<>();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                ArrayList<View> children = zMap.get(child.getZ());
                if (children == null) {
                    children = new ArrayList<>();
                    zMap.put(child.getZ(), children);
                }
                children.add(child);
            }
            ArrayList<Float> zIndices = new ArrayList<>(zMap.keySet());
            Collections.sort(zIndices);

            for (float z : zIndices) {
                ArrayList<View> children = zMap.get(z);
                for (View child : children) {
                    TreeWalker collector = (TreeWalker) visitor;
                    collector.visit(child, this, parentAbsCoord, collectRenderViews);
                }
            }
        } else {
            // Without z ordering, children are visited in plain child-index order.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                TreeWalker collector = (TreeWalker) visitor;
                collector.visit(child, this, parentAbsCoord, collectRenderViews);
            }
        }
    }

    @Override
    public JSONObject getViewInfo(View view) {
        if (view == null) {
            // Return a zero-sized json object when the input view is null
            return ExposureJson.createBounds(0, 0, 0, 0);
        }
        int boundingWidth = view.getWidth();
        int boundingHeight = view.getHeight();
        // X and Y are absolute screen coordinates, not offsets within the parent.
        view.getLocationOnScreen(screenLocation);
        int boundingX = screenLocation[0];
        int boundingY = screenLocation[1];
        return ExposureJson.createBounds(boundingX, boundingY, boundingWidth, boundingHeight);
    }
}
