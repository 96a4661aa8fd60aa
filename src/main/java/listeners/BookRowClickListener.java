/*
 * One listener is made per row, holding the adapter, the row position and a kind code. onClick
 * casts the adapter by kind to read its listener field, then calls onBookClick with the stored
 * position.
 */
package listeners;

import android.view.View;

import com.garsatra.books.adapter.HistoryAdapter;
import com.garsatra.books.adapter.RankBookAdapter;
import com.garsatra.books.adapter.TagBookAdapter;

import callback.BookshelfActionHandler;

/**
 * Forwards a row click to the adapter's listener with the captured position. kind 0 expects
 * HistoryAdapter, 1 RankBookAdapter, any other TagBookAdapter.
 */
public final class BookRowClickListener implements View.OnClickListener {
    public final Object adapter;
    /**
     * Fixed when the listener is created, so if rows move without being rebound the click reports
     * the old position.
     */
    public final int position;
    public final int kind;

    public BookRowClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        BookshelfActionHandler listener;
        switch (kind) {
            case 0:
                listener = ((HistoryAdapter) adapter).listener;
                break;
            case 1:
                listener = ((RankBookAdapter) adapter).listener;
                break;
            // Any kind other than 0 or 1, for example 2 or -1, takes this branch, and the cast
            // throws ClassCastException if the adapter is not a TagBookAdapter.
            default:
                listener = ((TagBookAdapter) adapter).listener;
                break;
        }
        // An adapter with no listener set ignores the click.
        if (listener != null) {
            listener.onBookClick(position);
        }
    }
}
