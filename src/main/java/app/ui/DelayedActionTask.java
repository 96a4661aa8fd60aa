/*
 * Runnable whose owner and payload types depend on action. Action 0 takes a ReadActivity and a
 * RecommendBook: if that book is on the bookshelf, it asks the presenter to upload updates for the
 * current reading book. Any other action takes a ToastHolder and a String and shows the string as
 * a short toast.
 */
package app.ui;

import android.widget.Toast;

import app.presenter.ReadPresenter;
import app.toast.ToastHolder;
import app.util.AppConfig;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.RecommendBook;

/**
 * Runnable with two actions: reload the book in ReadActivity, or show a toast.
 */
public final class DelayedActionTask implements Runnable {
    public final int action;
    public final Object owner;
    public final Object payload;

    public DelayedActionTask(Object owner, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ReadActivity act = (ReadActivity) owner;
                RecommendBook book = (RecommendBook) payload;
                // The bookshelf check uses the payload's id, but the upload sends
                // AppConfig.getReadingBook() instead of the payload.
                if (AppConfig.isInBookshelf(book._id)) {
                    ((ReadPresenter) act.presenter).uploadBookUpdates(AppConfig.getReadingBook(), false);
                }
                break;
            default:
                ToastHolder holder = (ToastHolder) owner;
                String message = (String) payload;
                Toast.makeText(holder.context, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
