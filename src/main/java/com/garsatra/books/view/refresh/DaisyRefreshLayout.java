/*
 * Adds a code-only constructor that passes null attributes and otherwise keeps BaseRefreshLayout's
 * behaviour unchanged.
 */
package com.garsatra.books.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public class DaisyRefreshLayout extends BaseRefreshLayout {

    public DaisyRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public DaisyRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
