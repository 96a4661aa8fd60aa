/*
 * Adding a RecyclerView child hooks a scroll listener onto it, so the end-of-list check lives in
 * that listener rather than in this layout's own touch handling. The listener and setLoadMore
 * share the loadMore flag: the scroll trigger sets it and only the caller's setLoadMore(false)
 * clears it.
 */
package com.garsatra.books.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout around one RecyclerView that also asks for more items when the list is
 * scrolled to its end. A load runs until setLoadMore(false); no new one starts meanwhile.
 */
public class BaseRefreshLayout extends SwipeRefreshLayout {

    /**
     * When null, reaching the end of the list does nothing and loadMore stays unchanged.
     */
    public OnLoadMoreListener loadMoreListener;
    public boolean loadMore;

    public BaseRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only RecyclerView children get the scroll listener; any other child is added with no
        // load-more behaviour.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 limits this to scrolling toward the end, and canScrollVertically(1)
                    // being false means nothing is left below, so upward scrolls or scrolls with
                    // room left never trigger.
                    if (dy > 0 && !loadMore && loadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                        // The flag is set before the call, so a listener that finishes at once and
                        // calls setLoadMore(false) leaves it cleared.
                        loadMore = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    public void setEnableRefresh(boolean enable) {
        // Disabling stops the pull gesture, while the scroll listener on the RecyclerView still
        // triggers loads.
        setEnabled(enable);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
