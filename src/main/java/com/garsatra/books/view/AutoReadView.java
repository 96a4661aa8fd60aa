package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The reading screen's auto-read view (binding field autoReadView). Nothing in the app starts
 * auto-reading, so it never runs.
 */
public class AutoReadView extends View {

    public AutoReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRunning() {
        return false;
    }
}
