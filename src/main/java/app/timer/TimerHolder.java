package app.timer;

import android.os.Handler;
import android.os.Looper;

/** The shared OMID timer: start() posts timerTask on the main looper; a null handler means stopped. */
public class TimerHolder {
    public static final TimerHolder sharedTimer = new TimerHolder();
    public static Handler handler;
    public static Runnable timerTask = () -> { };

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(timerTask);
        }
    }
}
