/*
 * Turns the row's right icon into a switch. A tap flips the icon's selected state and reports the
 * new state to an optional listener. setRightSelectStatus sets the state and the matching on or
 * off icon from outside.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ddyd.nbsdbxyh.R;

public class MeSwitchItem extends MeNormalItem implements View.OnClickListener {

    private OnSwitchClickListener listener;

    public MeSwitchItem(Context context) {
        this(context, null);
    }

    public MeSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        rightIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap only flips the selected flag and never sets the icon; the picture changes only
        // through a state-aware drawable or setRightSelectStatus. Example: selected false becomes
        // true, and onSwitch receives true.
        rightIv.setSelected(!rightIv.isSelected());
        // The listener is optional; without one the state still flips.
        if (null != listener) {
            listener.onSwitch(rightIv.isSelected());
        }
    }

    public void setOnSwitchListener(OnSwitchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the selected state and its icon, so the next tap flips the state shown. status is
     * unboxed, so it must not be null.
     */
    public void setRightSelectStatus(Boolean status) {
        rightIv.setSelected(status);
        if (status) {
            setRightIcon(R.mipmap.ic_switch_on);
        } else {
            setRightIcon(R.mipmap.ic_switch_off);
        }
    }

    public interface OnSwitchClickListener {
        void onSwitch(boolean isSwitchOn);
    }
}
