package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal pager of the category screen; like NoneScrollViewPager it ignores swipes.
 */
public class NoneScrollViewHorPager extends NoneScrollViewPager {

    public NoneScrollViewHorPager(Context context) {
        super(context);
    }

    public NoneScrollViewHorPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
