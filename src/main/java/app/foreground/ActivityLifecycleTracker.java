/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks. While
 * listening is set, each change goes to the dispatchForegroundChange hook and then to an optional
 * listener. A start marks the app foreground at once. A stop asks the system for the process
 * importance, with hasFocusedWindow as a subclass fallback, and reports only if the state actually
 * flipped. Both paths compare against the shared inForeground flag.
 */
package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Last known state; it starts false, so the first started activity counts as a change.
     */
    public boolean inForeground;

    /**
     * When false, inForeground still updates but nothing is dispatched or notified.
     */
    public boolean listening;

    public ForegroundListener listener;

    public final boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo myState = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myState);
        boolean isForeground = myState.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Process importance alone may not read foreground while a tracked window still has focus,
        // so subclasses can count that as foreground; the base fallback returns false.
        return isForeground || hasFocusedWindow();
    }

    public boolean hasFocusedWindow() {
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean oldForegroundState = inForeground;
        // Further starts while already foreground, such as moving between activities, report
        // nothing.
        if (oldForegroundState) {
            return;
        }
        inForeground = true;
        if (listening) {
            dispatchForegroundChange(true);
            if (listener != null) {
                listener.onForegroundChanged(true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        // A stop can happen while another activity of the app is still visible, so the state is
        // queried again instead of being assumed to be background.
        boolean currentForegroundState = isAppForeground();
        boolean oldForegroundState = inForeground;

        if (oldForegroundState == currentForegroundState) {
            return;
        }

        inForeground = currentForegroundState;
        if (listening) {
            dispatchForegroundChange(currentForegroundState);
            if (listener != null) {
                listener.onForegroundChanged(currentForegroundState);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void dispatchForegroundChange(boolean foreground) {
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }
}
