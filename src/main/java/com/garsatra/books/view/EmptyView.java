/*
 * Placeholder view with no state or behavior of its own. Every constructor chains to the
 * three-argument form, which calls init once to inflate layout_empty into this view.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ddyd.nbsdbxyh.R;

public class EmptyView extends RelativeLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_empty, this);
    }
}
