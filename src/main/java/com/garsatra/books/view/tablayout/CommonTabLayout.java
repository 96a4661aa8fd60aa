/*
 * setTabData builds one TextView per entity and then calls setCurrentTab to paint icons and
 * colours. Each click handler compares its captured position with currentTab to choose between a
 * reselect report and a new selection. setCurrentTab reads tabs.get(i) for every child view, so
 * tabs must hold at least as many entries as there are children.
 */
package com.garsatra.books.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garsatra.books.view.tablayout.listener.CustomTabEntity;
import com.garsatra.books.view.tablayout.listener.OnTabSelectListener;
import com.ddyd.nbsdbxyh.R;

import java.util.ArrayList;

/**
 * Row of equal-width tabs, each an icon with its title below. A tap selects the tab and reports it
 * to the listener; setCurrentTab only changes the marking.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Holds the caller's list itself, not a copy, once setTabData has run.
     */
    public ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    public OnTabSelectListener listener;
    /**
     * Starts at 0 and survives setTabData, so new tab data opens on the previously selected index.
     */
    public int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs = tabEntities;
        // Old tabs are dropped so that repeated calls do not stack rows.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of the index is needed for the click lambda to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share, for example four tabs in a
            // 400px row get 100px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the marking to the freshly built views using the kept index.
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * No range check: a position outside the children's indices leaves every tab shown as
     * unselected.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = tabs.get(i);
            // The icon goes in the top slot, placing it above the title.
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
            // Unselected tabs use the fixed opaque grey 0xFF999999.
            tab.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0xFF999999);
        }
    }
}
