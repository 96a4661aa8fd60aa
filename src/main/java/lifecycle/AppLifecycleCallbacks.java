/*
 * Raises app.count in onActivityStarted and lowers it in onActivityStopped, so the count equals
 * the activities started but not yet stopped. For example, opening a second screen over the first
 * briefly reaches 2, then settles at 1 once the first stops. Zero means no activity is between
 * start and stop. Every other callback is empty.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garsatra.books.DDApplication;

/**
 * Keeps DDApplication.count, the number of started activities.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The shared counter lives on the application object, so every activity's callbacks update the
     * same value.
     */
    public final DDApplication app;

    public AppLifecycleCallbacks(DDApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with the increment in onActivityStarted; each stop undoes one start.
        app.count--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
