/*
 * Click handler for one catalogue row. It posts a ChapterJumpBean on the RxBus tag
 * "skipToChapter", carrying the row's chapter index and position 0, and then finishes the activity
 * that hosts the catalogue fragment.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.garsatra.books.adapter.CatlogAdapter;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.ChapterJumpBean;
import com.garsatra.books.fragment.CatlogFragment;
import com.hwangjr.rxbus.RxBus;

/** A catalogue row: the reader jumps to the start of that chapter and the catalogue closes. */
public final class ChapterClickListener implements View.OnClickListener {
    public final CatlogAdapter adapter;
    public final int position;
    public final BookChapterBean chapter;

    public ChapterClickListener(CatlogAdapter adapter, int position, BookChapterBean chapter) {
        this.adapter = adapter;
        this.position = position;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        // The jump is posted before the activity is finished, so subscribers get it while the
        // catalogue is still closing.
        RxBus.get().post("skipToChapter", new ChapterJumpBean(chapter.getDurChapterIndex(), 0));
        // The adapter's chapterClickListener must be the CatlogFragment. getActivity() is null
        // once the fragment is detached, which the check covers.
        Activity activity = ((CatlogFragment) adapter.chapterClickListener).getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
