/*
 * Forwards a tap on a book row to the click listener of either the bookshelf adapter or the
 * category book adapter, passing the row position fixed when the listener was built. kind 0
 * selects the bookshelf adapter.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.adapter.BookselfAdapter;
import com.garsatra.books.adapter.CategoryBookAdapter;

public final class PositionClickListener implements View.OnClickListener {

    // The kind of on click listener
    public final int kind;
    // The adapter
    public final Object adapter;
    // The position
    public final int position;

    public PositionClickListener(RecyclerView.Adapter adapter,
                                 int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 treats the adapter as a CategoryBookAdapter. A null listener on
        // either adapter makes the tap a no-op.
        switch (kind) {
            case 0:
                BookselfAdapter adapter = (BookselfAdapter) this.adapter;
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onBookClick(position);
                }
                break;
            default:
                CategoryBookAdapter categoryAdapter = (CategoryBookAdapter) this.adapter;
                if (categoryAdapter.bookClickListener != null) {
                    categoryAdapter.bookClickListener.onBookClick(position);
                }
                break;
        }
    }

}
