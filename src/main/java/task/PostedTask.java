/*
 * Runnable that carries a target and a kind code. When run, it casts the target to the activity or
 * service that the kind expects and performs one action on it. Kinds 1, 2, 3, 4 and 6 are handled,
 * and any other kind does nothing. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package task;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.OpenGuideActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.RequestInstallActivity;
import com.garsatra.books.activity.SearchActivity;
import com.garsatra.books.service.SoundService;

import app.util.GarsaTraDatabase;

/** Posted tasks, told apart by kind. */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The book was taken off the shelf.
                GarsaTraDatabase.getDaoSession().recommendBookDao.deleteByKey(((BookInfoActivity) target).recommendBook._id);
                break;
            case 2:
                // Space key: next page.
                ReadActivity readActivity = (ReadActivity) target;
                // While pageLoader is null, the key press does nothing.
                if (readActivity.pageLoader != null) {
                    readActivity.pageLoader.skipToNextPage();
                }
                break;
            case 3:
                // Shows where to switch the install permission on, over the settings screen.
                RequestInstallActivity activity = (RequestInstallActivity) target;
                // The guide activity is started from this activity's context, so it opens on top
                // of whatever is showing.
                activity.startActivity(new Intent(activity, OpenGuideActivity.class));
                break;
            case 4:
                SearchActivity searchActivity = (SearchActivity) target;
                // showSoftInput works on a focused view, so focus is requested first.
                // SHOW_IMPLICIT marks the keyboard as shown without an explicit user request.
                searchActivity.searchInput.requestFocus();
                ((InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchActivity.searchInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 6:
                SoundService service = (SoundService) target;
                // start is skipped while no player exists.
                if (service.player != null) {
                    service.player.start();
                }
                break;
        }
    }
}
