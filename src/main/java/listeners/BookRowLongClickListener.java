/*
 * Long-press handler for a book row. It casts the stored adapter by kind, takes that adapter's
 * BookshelfActionHandler and asks it to show the book menu for the row's position.
 */
package listeners;

import android.view.View;

import com.garsatra.books.adapter.HistoryAdapter;
import com.garsatra.books.adapter.RankBookAdapter;

import callback.BookshelfActionHandler;

/** Long-press counterpart of BookRowClickListener: kind 0 HistoryAdapter, any other RankBookAdapter. */
public final class BookRowLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public BookRowLongClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast depends only on kind. An adapter of the other type throws ClassCastException on
        // the first long press.
        BookshelfActionHandler listener = kind == 0 ? ((HistoryAdapter) adapter).listener : ((RankBookAdapter) adapter).listener;
        if (listener != null) {
            listener.showBookMenu(position);
        }
        // Returning true consumes the press, even when no handler is set, so no ordinary click
        // follows it.
        return true;
    }
}
