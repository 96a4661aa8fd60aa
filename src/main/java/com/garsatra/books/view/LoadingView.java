/*
 * Shows a loading overlay. The layout is inflated into this view once at construction;
 * startAnimation sets the loading flag, shows the icon over a mask background and spins it, and
 * stopAnimation undoes each of these steps. isLoading reports the flag, so callers can check the
 * state before starting or stopping.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ddyd.nbsdbxyh.R;

public class LoadingView extends RelativeLayout {

    private ImageView ivLoading;
    private boolean isLoading;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as root returns this layout itself, so findViewById searches the
        // newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.read_loading_view, this);
        ivLoading = view.findViewById(R.id.iv_loading_icon);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void startAnimation() {
        isLoading = true;
        ivLoading.setVisibility(VISIBLE);
        setBackgroundResource(R.color.loading_mask_color);
        // Pivots at half the icon's width and height, so it spins about its own center. At 2000 ms
        // per turn with linear speed it turns a steady 180 degrees per second, repeating until
        // cleared.
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(rotateAnimation);
    }

    public void stopAnimation() {
        isLoading = false;
        setBackgroundResource(R.color.transparent);
        // The repeat count is infinite, so the animation never ends by itself and must be cleared
        // here; GONE also frees the icon's layout space.
        ivLoading.clearAnimation();
        ivLoading.setVisibility(GONE);
    }
}
