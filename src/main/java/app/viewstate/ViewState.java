/*
 * Binds a view to a resource id and a changed flag that together record its state.
 */
package app.viewstate;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * 视图状态，与控件进行绑定
 */
public final class ViewState {
    /**
     * 与状态绑定的控件
     */
    @NonNull
    public final View view;

    /**
     * 状态对应的控件id
     */
    @IdRes
    public int resId = 0;

    /**
     * 当前状态是否被改变
     */
    public boolean changed = false;

    /**
     * The target must itself be a View, or this cast throws ClassCastException.
     */
    public ViewState(@NonNull StatefulView target) {
        this.view = (View) target;
    }
}
