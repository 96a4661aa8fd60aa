/*
 * Reading-screen menu button handler: action 0 shows the main menu, and any other value builds the
 * more-menu popup. The popup is inflated, shown below the more button, and its four items get
 * listeners holding the same PopupWindow, so each item can dismiss it. PopupDismissListener
 * restores the window alpha when the popup closes.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.analytics.AnalyticsHelper;
import com.garsatra.books.activity.ReadActivity;
import com.ddyd.nbsdbxyh.R;

/**
 * 阅读页菜单按钮点击监听；default 分支弹出更多菜单（addBookMark, errorReport, cacheBook, updateCatlog）
 */
public final class ReadMenuClickListener implements View.OnClickListener {
    public final int action;
    public final ReadActivity activity;

    public ReadMenuClickListener(ReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.showMenu();
                break;
            default:
                AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "more");
                View menuView = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu, null);
                PopupWindow window = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setTouchable(true);
                // The interceptor returns false, so every touch still reaches the popup's normal
                // handling.
                window.setTouchInterceptor(PassThroughTouchListener.INSTANCE);
                ImageView anchor = activity.binding.moreMenuBtn;
                WindowManager windowManager = activity.getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // The x offset is the full display width, for example 1080 px, which pushes the
                // popup toward the right edge; the y offset is 0.
                window.showAsDropDown(anchor, metrics.widthPixels, 0);
                // Alpha is set to 1.0 here, the same value PopupDismissListener restores on
                // dismiss.
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                activity.getWindow().setAttributes(attributes);
                window.setOnDismissListener(new PopupDismissListener(activity));
                // Within each listener class, actions 0 and 1 select bookmark versus cache, and
                // feedback versus catalogue refresh.
                menuView.findViewById(R.id.addBookMark).setOnClickListener(new ReadBookmarkCacheListener(activity, window, 0));
                menuView.findViewById(R.id.errorReport).setOnClickListener(new ReadMoreMenuListener(activity, window, 0));
                menuView.findViewById(R.id.cacheBook).setOnClickListener(new ReadBookmarkCacheListener(activity, window, 1));
                menuView.findViewById(R.id.updateCatlog).setOnClickListener(new ReadMoreMenuListener(activity, window, 1));
                break;
        }
    }
}
