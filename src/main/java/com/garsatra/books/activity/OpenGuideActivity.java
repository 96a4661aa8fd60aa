/*
 * Shows a guide layout after checking that three required views exist, and closes on the first
 * touch the activity itself receives.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.activity.base.BaseActivity;
import com.ddyd.nbsdbxyh.R;

//引导开启权限页面
public class OpenGuideActivity extends BaseActivity<BasePresenter> {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // None of the three views is kept. The lookups only confirm the layout. missingId names
        // the first absent view for the exception.
        View view = getLayoutInflater().inflate(R.layout.activity_open_guide, null, false);
        int missingId = R.id.iv_bottom_arrow;
        if (ViewBindings.findChildViewById(view, R.id.iv_bottom_arrow) != null) {
            missingId = R.id.layout_guide_permision;
            if (ViewBindings.findChildViewById(view, R.id.layout_guide_permision) != null) {
                missingId = R.id.tv_bottom_desc;
                if (ViewBindings.findChildViewById(view, R.id.tv_bottom_desc) != null) {
                    setContentView(view);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method. Any such touch closes the
        // page and is reported as handled.
        finish();
        return true;
    }

}
