/*
 * Specializes the lifecycle tracker for tracked sessions. Each foreground change is pushed to
 * every registered session's WebView as a setState call, and a focused window in any active
 * session counts as foreground.
 */
package app.foreground;

import android.annotation.SuppressLint;
import android.view.View;

import app.tracking.TrackedView;
import app.session.ViewSession;

public class WindowFocusMonitor extends ActivityLifecycleTracker {

    @SuppressLint("StaticFieldLeak")
    public static WindowFocusMonitor instance = new WindowFocusMonitor();

    @Override
    public void dispatchForegroundChange(boolean isForeground) {
        // All sessions are notified, not only active ones, but sessions whose view reference has
        // been cleared are skipped.
        for (TrackedView trackingInfo : SessionRegistry.INSTANCE.getAllSessions()) {
            final ViewSession viewSession = trackingInfo.session;
            boolean viewAlive = viewSession.viewRef.get() != null;
            if (viewAlive) {
                // The bridge then runs omidBridge.setState with this state and the session's id.
                String state = isForeground ? "foregrounded" : "backgrounded";
                //这里是状态切换
                OmidBridge.instance.callJsBridge(viewSession.getWebView(), "setState", state, viewSession.sessionId);
            }
        }
    }

    @Override
    public boolean hasFocusedWindow() {
        // Returning true on the first focused view keeps onActivityStopped from reporting the app
        // as backgrounded.
        for (TrackedView trackingInfo : SessionRegistry.INSTANCE.getActiveSessions()) {
            final View view = trackingInfo.getView();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
