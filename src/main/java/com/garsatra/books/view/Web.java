/*
 * A WebView subclass in which every constructor passes the context through getFixedContext first.
 * On API levels below 23 the view is therefore built with a configuration context rather than the
 * caller's context.
 */
package com.garsatra.books.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Web extends WebView {

    public Web(Context context) {
        super(getFixedContext(context));
    }

    public Web(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public Web(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * WebView has the four-argument constructor with a default style resource only from API 21.
     */
    @TargetApi(21)
    public Web(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public Web(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // createConfigurationContext returns a new Context whose resources use the given
        // Configuration. Here that is a default-constructed one, not the caller's current
        // configuration; from 23 on the context passes unchanged.
        if (Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
