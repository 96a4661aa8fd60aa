/*
 * Adapts one target object to five callback interfaces: finishing a reading activity, relaying a
 * brightness slide to a bottom menu, recreating a reading activity, refreshing the bookshelf on
 * pull, and emitting chapters for caching into an Rx stream. Each callback casts target to the
 * type it needs, so an instance works only for the callbacks that match the object it was built
 * with. A wrong pairing fails with ClassCastException when that callback fires.
 */
package app.ui;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.BookshelfPresenter;
import app.device.BatteryUtils;
import app.download.CacheTask;
import app.presenter.ReadPresenter;
import app.util.AppConfig;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.CacheChapterBean;
import com.garsatra.books.fragment.BookselfFragment;
import com.garsatra.books.view.BottomMenu;
import com.garsatra.books.view.BottomScreenSetting;
import com.garsatra.books.view.BottomStyleSetting;
import com.ddyd.nbsdbxyh.R;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Combined callback; the target's type depends on which interface is used,
 * and action selects the emitter branch.
 */
public final class AppCallbackHandler implements BottomScreenSetting.Callback,
        ReadPresenter.ReadCallback,
        ObservableOnSubscribe,
        SwipeRefreshLayout.OnRefreshListener,
        BottomStyleSetting.InternalCallback {
    /**
     * Only the emitter branch in subscribe uses action; the other callbacks rely on the target's type
     * alone.
     */
    public final int action;
    public final Object target; // ReadActivity.ReadConfirmCallback, CacheChapterBean, CacheTask, BookselfFragment, BottomMenu or ReadActivity

    public AppCallbackHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Finishes the activity held by the ReadConfirmCallback target.
     */
    @Override
    public void onReady() {
        ((ReadActivity.ReadConfirmCallback) target).activity.finish();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Action 2 treats target as a single CacheChapterBean; every other action treats it as a
        // CacheTask.
        switch (action) {
            case 2: {
                CacheChapterBean chapterBean = (CacheChapterBean) target;
                // An uncached chapter is emitted; an already cached one ends the stream with an
                // error whose message is "cached".
                if (!AppConfig.isChapterCached(chapterBean)) {
                    emitter.onNext(chapterBean);
                } else {
                    emitter.onError(new Exception("cached"));
                }
                // onComplete follows either branch; after onError, RxJava's emitter ignores it.
                emitter.onComplete();
                break;
            }
            default: {
                // 取出第一个未缓存的章节，已缓存的从队列中移除
                CacheTask task = (CacheTask) target;
                CacheChapterBean nextChapter = null;
                // Iterating a copy lets cached chapters be removed from task.chapters without
                // disturbing the iterator.
                ArrayList<CacheChapterBean> list = new ArrayList(task.chapters);
                Iterator iterator = list.iterator();

                // Example: chapters [A cached, B cached, C, D] removes A and B, emits C, and
                // leaves task.chapters as [C, D]. If every chapter is cached, nextChapter stays
                // null and the queue is emptied.
                while (iterator.hasNext()) {
                    CacheChapterBean item = (CacheChapterBean) iterator.next();
                    if (!AppConfig.isChapterCached(item)) {
                        nextChapter = item;
                        break;
                    }

                    // Removal locks on the task object, so only code that also synchronizes on the
                    // task is kept out while a chapter is removed.
                    synchronized (task) {
                        task.chapters.remove(item);
                    }
                }

                emitter.onNext(nextChapter);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        ((BookshelfPresenter) ((BookselfFragment) target).presenter).refreshBookshelf();
        // The bookshelf refresh is requested first, and the offline toast does not skip it. The
        // spinner is then stopped right away in either case.
        if (!BatteryUtils.isNetworkAvailable()) {
            Toast.makeText(((BookselfFragment) target).getContext(),
                           R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        }
        ((BookselfFragment) target).refreshLayout.setRefreshing(false);
    }

    /**
     * Passes the slide position unchanged to the BottomMenu target.
     */
    @Override
    public void onLightSlide(int pos) {
        ((BottomMenu) target).onLightSlide(pos);
    }

    @Override
    public void recreate() {
        ((ReadActivity) target).recreate();
    }
}
