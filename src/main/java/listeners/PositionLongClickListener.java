/*
 * Forwards a long press on a book row to showBookMenu on the bookshelf or category adapter's
 * listener, using the stored row position. kind 0 selects the bookshelf adapter.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.adapter.BookselfAdapter;
import com.garsatra.books.adapter.CategoryBookAdapter;

public final class PositionLongClickListener implements View.OnLongClickListener {

    // The kind of on long click listener
    public final int kind;
    // The adapter
    public final Object adapter;
    // The position
    public final int position;

    public PositionLongClickListener(RecyclerView.Adapter adapter,
                                     int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Any non-zero kind casts the adapter to CategoryBookAdapter. A missing listener means no
        // menu opens.
        switch (kind) {
            case 0:
                BookselfAdapter adapter = (BookselfAdapter) this.adapter;
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.showBookMenu(position);
                }
                break;
            default:
                CategoryBookAdapter categoryAdapter = (CategoryBookAdapter) this.adapter;
                if (categoryAdapter.bookClickListener != null) {
                    categoryAdapter.bookClickListener.showBookMenu(position);
                }
                break;
        }
        // The press is always consumed, even when no listener exists, so no ordinary click follows
        // it.
        return true;
    }

}
