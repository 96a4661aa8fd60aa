/*
 * Grid layout manager with a fixed span count that refuses vertical scrolling, so the grid never
 * scrolls on its own. The LastPageActivity argument is accepted but not stored.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garsatra.books.activity.LastPageActivity;

/**
 * 禁止垂直滚动的 GridLayoutManager
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(LastPageActivity activity, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false; // 禁止上下滚动
    }
}
