/*
 * Inflates a layout with the parent's context, so the parent's theme applies. root and
 * attachToRoot go to LayoutInflater unchanged and need not be that parent.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflater {

    /** Inflates layout with the context of parent. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
