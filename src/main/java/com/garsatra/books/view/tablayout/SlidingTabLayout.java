/*
 * setViewPager builds equal-width title views, sends each tap to viewPager.setCurrentItem and
 * registers pageListener, so every page change, tapped or swiped, goes through select. select
 * stores currentTab, recolours the titles and invalidates, and onDraw then paints the underline
 * beneath the tab at currentTab. indicatorPaint's colour serves both as the selected text colour
 * and as the underline colour.
 */
package com.garsatra.books.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ddyd.nbsdbxyh.R;

import java.util.List;

/**
 * Row of title tabs for a ViewPager: the current page's tab is coloured and underlined, a tap
 * selects its page, and paging moves the mark.
 */
public class SlidingTabLayout extends LinearLayout {

    public final Paint indicatorPaint = new Paint();
    /**
     * Forwards the pager's page selections to select, keeping the titles in step with swipes.
     */
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
    public int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the underline would never be painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setViewPager(final ViewPager viewPager, List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A tap only moves the pager; the marking follows through pageListener's
            // onPageSelected.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing first keeps a repeated call with the same pager from registering the listener
        // twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // The page listener fires only on changes, so the current page is marked here once.
        select(viewPager.getCurrentItem());
    }

    public void select(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? indicatorPaint.getColor() : 0xFF999999);
        }
        // Schedules onDraw so the underline moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, for example before any tabs exist,
        // which the check below skips.
        View tab = getChildAt(currentTab);
        if (tab != null) {
            float density = getResources().getDisplayMetrics().density;
            // A quarter-width inset on each side leaves the bar under the middle half, for example
            // a 200px tab gets a 100px bar from 50px to 150px.
            float inset = tab.getWidth() / 4f;
            // The bar is 3dp tall at the bottom edge, for example 6px at density 2.
            canvas.drawRect(tab.getLeft() + inset, getHeight() - 3 * density, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
