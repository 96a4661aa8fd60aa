/*
 * Records when the app most recently came to the foreground, as a listener for foreground changes.
 * On a background-to-foreground edge it stores the current time and, if a session is active,
 * copies that time into each active session held by SessionRegistry.
 */
package app.foreground;

import app.util.AppUtils;
import app.tracking.TrackedView;

import java.util.Date;
import java.util.Objects;

public class ForegroundTimeTracker implements ActivityLifecycleTracker.ForegroundListener {

    public static ForegroundTimeTracker instance = new ForegroundTimeTracker(new ActivityLifecycleTracker());

    public ActivityLifecycleTracker lifecycleTracker;

    public boolean foregrounded;

    public boolean sessionActive;

    public Date foregroundSince;

    public AppUtils lock = new AppUtils();

    public ForegroundTimeTracker(ActivityLifecycleTracker lifecycleTracker) {
        this.lifecycleTracker = lifecycleTracker;
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        // Only a false-to-true edge stamps a new time; every call still records the flag at the
        // end.
        if (!foregrounded && isForeground) {
            Objects.requireNonNull(lock);
            Date now = new Date();
            // The stamp only moves forward: if the clock reads no later than the stored time, the
            // old value stays and sessions are not touched.
            boolean later = foregroundSince == null || now.after(foregroundSince);
            if (later) {
                foregroundSince = now;
                // Make sure all sessions have a non-null value for this.
                if (sessionActive) {
                    for (TrackedView trackedView : SessionRegistry.INSTANCE.getActiveSessions()) {
                        // Each session gets its own clone, so changing one Date does not change
                        // the others or this field.
                        trackedView.session.setForegroundSince(foregroundSince != null ? (Date) foregroundSince.clone() : null);
                    }
                }
            }
        }
        foregrounded = isForeground;
    }
}
