/*
 * Gathers the root views of the currently active tracked sessions and feeds them, lowest z first,
 * to a tree walker that visits each root with the wrapped delegate as its info provider.
 * getViewInfo reports all-zero bounds plus a noOutputDevice flag taken from the device category
 * and output status. Roots are de-duplicated by identity, so several tracked views that share one
 * window cause that window to be walked once.
 */
package app.exposure;

import android.view.View;
import android.view.ViewParent;

import app.device.DeviceState;
import app.enums.EnumSupport;
import app.foreground.SessionRegistry;
import app.json.ExposureJson;
import app.session.DeviceCategory;
import app.tracking.TrackedView;
import app.util.CheckUtils;
import app.walker.TreeWalker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RootViewCollector implements ViewInfoProvider {
    /**
     * Provider passed to the walker for every root, so the walk below the roots uses it rather
     * than this collector.
     */
    public final ViewInfoProvider delegate;

    public RootViewCollector(ViewInfoProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject getViewInfo(View childView) {
        int viewportW = 0;
        int viewportH = 0;
        int screenW = 0;
        int screenH = 0;
        // All four values are zero, so this provider never reports real geometry; only the flag
        // added below varies.
        JSONObject json = ExposureJson.createBounds(viewportW, viewportH, screenW, screenH);

        boolean noOutputDevice = false;
        // Off CTV devices the status is fixed at 2; only CTV devices read
        // DeviceState.outputStatus. The switch maps it through ExposureJson.SwitchMap: case 1 sets
        // the flag, and case 2 or any other mapped value leaves it false.
        int outputStatus = CheckUtils.getDeviceCategory() != DeviceCategory.CTV ? 2 : DeviceState.outputStatus;
        switch (ExposureJson.SwitchMap.mapping[EnumSupport.ordinal(outputStatus)]) {
            case 1 -> noOutputDevice = true;
            case 2 -> noOutputDevice = false;
        }

        try {
            // put with a non-null key and a boolean value does not throw, so the empty catch only
            // satisfies the checked exception.
            json.put("noOutputDevice", noOutputDevice);
        } catch (JSONException ignore) {
        }

        return json;
    }

    @Override
    public void traverseChildren(View root, JSONObject rootAbsCoord, ViewVisitor visitor,
                                  boolean traverseZIndex, boolean collectRenderViews) {
        ArrayList<View> roots = new ArrayList<>();

        SessionRegistry registry = SessionRegistry.INSTANCE;
        if (registry != null) {
            Collection<TrackedView> sessions = registry.getActiveSessions();

            int initialCapacity = sessions.size() * 2 + 3;
            // Identity map: two roots count as the same only if they are the same object, not if
            // equals() matches.
            IdentityHashMap<View, View> visited = new IdentityHashMap<>(initialCapacity);

            for (TrackedView record : sessions) {
                View trackedView = record.getView();
                if (trackedView == null) {
                    continue;
                }

                // Views that are detached or not shown, or that have alpha exactly 0 on themselves
                // or any ancestor, contribute no root.
                if (!trackedView.isAttachedToWindow() || !trackedView.isShown()) {
                    continue;
                }

                // skip views that sit under a fully transparent ancestor
                View current = trackedView;
                boolean transparent = false;
                while (current != null) {
                    if (current.getAlpha() == 0.0f) {
                        transparent = true;
                        break;
                    }
                    ViewParent parent = current.getParent();
                    current = (parent instanceof View) ? (View) parent : null;
                }
                if (transparent) {
                    continue;
                }

                View rootView = trackedView.getRootView();
                if (rootView == null) {
                    continue;
                }

                // A root already reached through an earlier session is skipped, so each window is
                // walked at most once.
                if (visited.containsKey(rootView)) {
                    continue;
                }

                visited.put(rootView, rootView);

                float rootZ = rootView.getZ();

                // keep the roots ordered by z
                int insertIndex = roots.size();
                // Insertion step that moves left past roots with strictly greater z. Example:
                // roots with z 0 and 2 and a new z of 1 give index 2, then 1, and the scan stops
                // at z 0, so the order becomes 0, 1, 2. Equal z stops the scan, so ties keep their
                // arrival order.
                while (insertIndex > 0) {
                    int prevIndex = insertIndex - 1;
                    float prevZ = roots.get(prevIndex).getZ();
                    if (prevZ > rootZ) {
                        insertIndex = prevIndex;
                    } else {
                        break;
                    }
                }

                roots.add(insertIndex, rootView);
            }
        }

        int rootCount = roots.size();
        for (int i = 0; i < rootCount; i++) {
            View rootView = roots.get(i);
            // The visitor must be a TreeWalker, or this cast throws. traverseZIndex is ignored at
            // the root level.
            TreeWalker collector = (TreeWalker) visitor;
            collector.visit(rootView, delegate, rootAbsCoord, collectRenderViews);
        }
    }
}
