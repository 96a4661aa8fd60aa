/*
 * Starts and stops a shared timer as the app moves between foreground and background. getInstance
 * creates the singleton on first use with a new SessionClock and CheckUtils, and later calls
 * return the same object. A foreground change starts TimerHolder.sharedTimer. A background change
 * cancels the pending TimerHolder task.
 */
package app.foreground;

import android.os.Handler;

import app.callbacks.SessionCallback;
import app.callbacks.SessionDriver;
import app.timer.TimerHolder;
import app.util.CheckUtils;

import java.util.Objects;

public class OmidSessionManager implements ActivityLifecycleTracker.ForegroundListener, SessionCallback {
    public SessionDriver sessionDriver;
    public SessionRegistry sessionRegistry;
    public float rate = 0.0f;

    public static OmidSessionManager instance;

    public static OmidSessionManager getInstance() {
        if (instance == null) {
            CheckUtils lockHolder = new CheckUtils();
            SessionClock clock = new SessionClock();
            instance = new OmidSessionManager(clock,lockHolder);
        }
        return instance;
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            TimerHolder.sharedTimer.start();
        } else {
            Objects.requireNonNull(TimerHolder.sharedTimer);
            // If a handler is present, its pending timerTask is removed and the reference is
            // cleared; with no handler, going to background does nothing further.
            Handler handler = TimerHolder.handler;
            if (handler != null) {
                handler.removeCallbacks(TimerHolder.timerTask);
                TimerHolder.handler = null;
            }
        }
    }

    public final CheckUtils lockHolder;

    public final SessionClock clock;

    public OmidSessionManager(SessionClock clock,CheckUtils lockHolder) {
        this.clock = clock;
        this.lockHolder = lockHolder;
    }

}
