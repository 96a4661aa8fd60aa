package listener;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.SettingActivity;
import com.garsatra.books.fragment.GenderRecommendFragment;
import com.garsatra.books.view.ReadingGuide;
import com.garsatra.books.view.ratingbar.ScaleRatingBar;

import java.io.File;

import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.RatingDialog;
import cache.CachePaths;
import kotlin.io.FilesKt;

/** One listener for several screens; what it does depends on its target. */
public final class MultiScreenListener implements ScaleRatingBar.OnRatingChangeListener, ReadingGuide.Callback,
        DeleteBookDialog.DeleteBookCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public MultiScreenListener(Object target) {
        this.target = target;
    }

    /** RatingDialog: submitting is allowed once a star is chosen. */
    @Override
    public void onRatingChange(ScaleRatingBar ratingBar, float rating) {
        ((RatingDialog) target).enabled = rating > 0;
    }

    /** ReadActivity: the reading guide closes on a tap. */
    @Override
    public void onGuideClick() {
        ((ReadActivity) target).binding.readingGuide.setVisibility(View.GONE);
    }

    /** SettingActivity: clears the chapter cache and shows the new size. */
    @Override
    public void onConfirm() {
        FilesKt.deleteRecursively(new File(CachePaths.cacheDir));
        ((SettingActivity) target).updateCacheSize();
    }

    /** GenderRecommendFragment: pull to refresh reloads the lists. */
    @Override
    public void onRefresh() {
        ((GenderRecommendFragment) target).loadBooks();
    }
}
