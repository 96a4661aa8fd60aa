package listener;

import android.content.Intent;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.ReadHistoryActivity;
import com.garsatra.books.bean.RecommendBook;

import cache.RxBusHolder;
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
        String key = "book" + System.currentTimeMillis();
        RxBusHolder.getInstance();
        RxBusHolder.cache.put(key, book);
        activity.startActivity(new Intent(activity, ReadActivity.class).putExtra("bookKey", key));
    }
}
