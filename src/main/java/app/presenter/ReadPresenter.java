/*
 * Drives the reading screen. loadFromIntent takes the book from IntentDataHolder and stamps its
 * reading time. It then shows the stored chapters, fetches them, or has BookTask clear and refetch
 * them. Chapter lists from the server become numbered BookChapterBean entries in chapters and are
 * saved in the background through saveChapters. Progress posts, chapter downloads and ready
 * callbacks run on AsyncTask or ThreadUtil. attachView registers with RxBus so skipToChapter gets
 * jump events; onDestroy unregisters and disposes the network subscriptions.
 */
package app.presenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garsatra.books.DDApplication;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.Chapter;
import com.garsatra.books.bean.ChapterJumpBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.bean.UpBean;
import com.garsatra.books.bean.WebChapterBean;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.BookApi;
import mvp.BasePresenter;
import cache.IntentDataHolder;
import contract.ReadContract;
import contract.ReadView;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.GarsaTraDatabase;
import app.util.DateUtils;
import app.rx.ApiObserver;
import app.network.RequestHelper;
import task.ChapterSaveTask;
import app.util.ThreadUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReadPresenter extends BasePresenter<ReadView> implements ReadContract {
    /**
     * Set only in loadFromIntent and null until a valid bookKey is found. postProgress, whenReady
     * and DownloadStarter do nothing while it is null.
     */
    public RecommendBook book;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced whole by loadFromIntent and saveChapters, and cleared and refilled by the network
     * fetch. getChapterList returns this same list object.
     */
    public List<BookChapterBean> chapters = new ArrayList<>();


    @Override
    public RecommendBook getBook() {
        return book;
    }

    @Override
    public void loadFromActivity(ReadActivity activity) {
        loadFromIntent(activity.getIntent());
    }

    @Override
    public void loadChaptersFromNetwork() {
        // Requests the chapter list for the current book. book must already be set, because
        // book._id is read here.
        new BookApi()
                .getWebChapter(book._id)
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        WebChapterBean webChapterBean = (WebChapterBean) o;
                        // A reply with ok false shows a throttled toast and the network error
                        // state, and leaves chapters untouched.
                        if (!webChapterBean.getOk()) {
                            String msg = DDApplication.instance.getResources().getString(R.string.book_safeguard);
                            AppUtils.showToastThrottled(msg);
                            view.onNetworkError();
                            return;
                        }

                        // When the data or its chapter list is missing, the handler ends with no
                        // view call at all.
                        if (webChapterBean.getData() == null || webChapterBean.getData().getChapterList() == null) return;

                        String chapter_url = webChapterBean.getData().getChapter_url();

                        List<Chapter> chapterList = webChapterBean.getData().getChapterList();

                        // Because of this clear, the old list is gone even if the new reply turns
                        // out to have no chapters.
                        chapters.clear();

                        for (Chapter ch : chapterList) {
                            // Each URL is the server's chapter_url followed by the chapter link;
                            // for example, "a/" and "1.html" give "a/1.html".
                            String new_url = new StringBuilder(chapter_url).append(ch.getLink()).toString();
                            chapters.add(new BookChapterBean(ch.getTitle(), new_url));
                        }

                        // 正常加载章节
                        if (chapters != null && !chapters.isEmpty()) {
                            book.chaptersRealCount = chapters.size();

                            // Indexes start at 0 in list order and every entry gets the book id,
                            // so index i is the chapter's position in the book.
                            for (int i = 0; i < chapters.size(); i++) {
                                BookChapterBean bookChapter = chapters.get(i);
                                bookChapter.setId(book._id);
                                bookChapter.setDurChapterIndex(i);
                            }
                            // Clearing both flags stops the next loadFromIntent on this book
                            // object from refetching or wiping the chapters.
                            book.hasUpdate = false;
                            book.willClearCache = false;

                            saveChapters(chapters);

                            // The page loader is set up only when the book has a name; otherwise
                            // the error path below runs, even though the chapters were saved.
                            if (book != null && !TextUtils.isEmpty(book.bookName)) {
                                view.setupPageLoader();
                                view.onRefreshDone();
                                return;
                            }
                        }
                        view.onNetworkError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/chapters/{bookId}="),
                                "server_load_fail", "err");

                        // A failed request still opens the reader when chapters are already
                        // loaded, for example from AppConfig in loadFromIntent.
                        if (chapters != null && !chapters.isEmpty()) {
                            view.setupPageLoader();
                            view.onRefreshDone();
                            return;
                        }

                        view.onNetworkError();
                    }
                });
    }

    @Override
    public void postProgress() {
        if (book != null) {
            // BookTask mode 0 posts the progress off the main thread; without a book, nothing
            // happens.
            AsyncTask.execute(new BookTask(ReadPresenter.this, 0));
        }
    }

    @Override
    public void cacheChapters(final int start, final int end) {
        // ThreadUtil runs DownloadStarter, which checks for a book and then passes a
        // CacheDownloadTask to ReadCallbackTask.
        ThreadUtil.execute(new DownloadStarter(ReadPresenter.this, start, end));
    }

    @Override
    public void attachView(mvp.BaseView view) {
        // Registering with RxBus is what lets skipToChapter receive events; it is paired with the
        // unregister in onDestroy.
        this.view = (ReadView) view;
        RxBus.get().register(this);
    }

    /** Hands the callback to a background task if a book is loaded. */
    @Override
    public void whenReady(final ReadCallback callback) {
        if (book != null) {
            AsyncTask.execute(new ReadCallbackTask(ReadPresenter.this, callback, 2));
        }
    }

    /**
     * Reads the book from the intent extras and shows or loads its chapters.
     */
    @Override
    public void loadFromIntent(Intent intent) {
        // The intent carries only a key; the book object itself comes from IntentDataHolder's
        // cache.
        String bookKey = intent.getStringExtra("bookKey");
        if (!TextUtils.isEmpty(bookKey)) {
            book = (RecommendBook) IntentDataHolder.getCache().get(bookKey);
        }
        // Without a book the method stops here: no title is set, no chapters are loaded and the
        // view is never updated.
        if (book == null) return;

        // Chapters stored for this book are loaded first, so they can be shown without a network
        // call.
        chapters = AppConfig.getChapterList(book.get_id());
        boolean inShelf = AppConfig.isInBookshelf(book._id);

        view.setInShelf(inShelf);
        view.setTitle(book.bookName);

        // The pattern is applied to the shared DateUtils.dateFormat just before formatting, giving
        // a year-month-day hour:minute:second string.
        DateUtils.dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
        book.recentReadingTime = DateUtils.dateFormat.format(new Date());
        book.recentReadMills = System.currentTimeMillis();
        // The updated reading times go to RecommendBookTask in mode 2 on ThreadUtil's executor.
        ThreadUtil.execute(new app.ui.RecommendBookTask(book, 2));

        // The checks run in order: a pending cache clear comes before a pending update, which
        // comes before stored chapters. The server is asked last only when none apply and nothing
        // is stored. For example, hasUpdate true with 50 stored chapters still refetches.
        if (book.willClearCache) {
            AsyncTask.execute(new BookTask(ReadPresenter.this, 1));
        } else if (book.hasUpdate) {
            loadChaptersFromNetwork();
        } else if (chapters != null && !chapters.isEmpty()) {
            book.chaptersRealCount = chapters.size();
            view.setupPageLoader();
            view.onRefreshDone();
        } else {
            loadChaptersFromNetwork();
        }

    }

    @Override
    public void uploadBookUpdates(List<RecommendBook> books, boolean type) {
        // One UpBean is built per book, holding its id, the last chapter from AppUtils' read
        // progress, and type 1 or 0. An empty book list still sends an empty upload.
        List<UpBean> upList = new ArrayList<>();

        if (!books.isEmpty()) {
            for (RecommendBook book : books) {
                UpBean up = new UpBean();
                up.zs_id = book._id;
                up.chapter = AppUtils.getInstance().getReadProgress(book._id).lastChapter;
                up.type = type ? 1 : 0;
                upList.add(up);
            }
        }

        // The result and any error are ignored, and this subscription is not added to disposables,
        // so onDestroy does not cancel it.
        new BookApi().uploadBookUpdates(upList)
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    // Bookmarks
    @Override
    public void addBookmark(BookMark bookMark) {
        // insertOrReplace overwrites a bookmark with the same key instead of adding a second one.
        GarsaTraDatabase.getDaoSession().bookMarkDao.insertOrReplace(bookMark);
    }

    @Override
    public void removeBookmark(BookMark bookMark) {
        GarsaTraDatabase.getDaoSession().bookMarkDao.delete(bookMark);
    }


    @Override
    public void onDestroy() {
        // Unregistering stops skipToChapter events, and disposing cancels pending fetches so their
        // callbacks do not reach a destroyed view.
        RxBus.get().unregister(this);
        disposables.dispose();
    }

    @Override
    public List<BookChapterBean> getChapterList() {
        return chapters;
    }

    @Override
    public void saveChapters(final List<BookChapterBean> books) {
        // The given list becomes the live chapters list, while the background save gets separate
        // objects built from each entry's fields.
        chapters = books;
        List<BookChapterBean> cacheList = new ArrayList<>();
        for (BookChapterBean bean : books) {
            BookChapterBean copy = new BookChapterBean(bean.link, bean.title, bean.id, bean.getDurChapterIndex(), bean.currency, bean.unreadble, bean.isVip, bean.getStart(), bean.getEnd());
            cacheList.add(copy);
        }
        // ChapterSaveTask runs in mode 1 on AsyncTask's executor.
        AsyncTask.execute(new ChapterSaveTask(cacheList, 1));
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("skipToChapter")})
    public void skipToChapter(ChapterJumpBean bean) {
        // Events that arrive before attachView, or while there is no view, are dropped.
        if (view != null) {
            view.skipToChapter(bean.getChapterIndex(), bean.getPageIndex());
        }
    }

    /**
     * Implemented by CacheDownloadTask; instances are passed through whenReady or DownloadStarter
     * into ReadCallbackTask.
     */
    public interface ReadCallback {
        void onReady();
    }
}
