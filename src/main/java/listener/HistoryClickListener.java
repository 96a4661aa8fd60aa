/*
 * Row actions of the reading-history list. A click stores the book in IntentDataHolder's cache
 * under a time-based key and starts ReadActivity with that key as the "bookKey" extra. A
 * long-press shows DeleteBookDialog titled with the book's name, and its confirmation deletes the
 * record from the history database and from the adapter's list.
 */
package listener;

import android.content.Intent;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.ReadHistoryActivity;
import com.garsatra.books.bean.RecommendBook;

import com.garsatra.books.dialog.DeleteBookDialog;
import app.util.HistoryDatabase;
import cache.IntentDataHolder;
import callback.BookshelfActionHandler;

/** A history row opens the book in the reader, as the shelf does. */
public class HistoryClickListener implements BookshelfActionHandler {
    public final ReadHistoryActivity activity;

    public HistoryClickListener(ReadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookClick(int position) {
        RecommendBook book = activity.historyAdapter.books.get(position);
        // The millisecond timestamp keeps keys from separate clicks apart.
        String key = "book" + System.currentTimeMillis();
        IntentDataHolder.getInstance();
        IntentDataHolder.cache.put(key, book);
        // Only the cache key travels in the intent, so the book object is read back from the cache
        // by that key.
        activity.startActivity(new Intent(activity, ReadActivity.class).putExtra("bookKey", key));
    }

    /** A long-press offers to remove this book from the history. */
    @Override
    public void showBookMenu(int position) {
        RecommendBook book = activity.historyAdapter.books.get(position);
        DeleteBookDialog dialog = new DeleteBookDialog(activity);
        dialog.titleText.setText(book.bookName);
        // The callback captures the book object, not its position, so the removal still finds it
        // if the list shifted while the dialog was open.
        dialog.setCallback(() -> {
            HistoryDatabase.getDaoSession().recommendBookDao.delete(book);
            // remove(Object) drops the first entry equal to the book, and the full refresh then
            // redraws every row.
            activity.historyAdapter.books.remove(book);
            activity.historyAdapter.notifyDataSetChanged();
        }).show();
    }
}
