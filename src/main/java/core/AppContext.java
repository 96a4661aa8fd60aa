package core;

import android.content.Context;

/**
 * The application context, set in DDApplication.onCreate.
 */
public class AppContext {
    public static Context context;
}
