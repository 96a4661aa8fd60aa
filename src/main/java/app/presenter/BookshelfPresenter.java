/*
 * Keeps the bookshelf shown by BookshelfView in step with local storage and the server. The books
 * field is the shared state: loadBooks and the RxBus "bookself_update" handler reload it from
 * AppConfig, syncFromServer and the update check reload it after success, and RecommendSubscriber
 * writes it directly. loadRecommendations picks one of three startup paths: restore a shelf from a
 * clipboard or stored id, fetch new-user recommendations, or check stored books for server
 * updates. attach sets the view and registers with RxBus, so it must run before events arrive;
 * detach unregisters and cancels the requests held in disposables.
 */
package app.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.garsatra.books.bean.BookselfList;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.bean.UpBean;
import com.garsatra.books.bean.UpResponse;
import com.garsatra.books.dao.RecommendBookDao;
import com.garsatra.books.data.BookUpdateInfo;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import mvp.BasePresenter;
import contract.BookshelfContract;
import contract.BookshelfView;
import app.network.BookService;
import app.device.BatteryUtils;
import app.prefs.PrefsHelper;
import app.rx.ApiObserver;
import app.ui.BookUpdateTask;
import app.util.ClipboardHelper;
import app.util.DeviceInfo;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.GarsaTraDatabase;
import app.util.DateUtils;
import mvp.BaseView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookshelfPresenter extends BasePresenter<BookshelfView>
        implements BookshelfContract {
    /**
     * The current shelf list. It stays null until setBooks, loadBooks or a request fills it, and
     * callers read it through getBooks.
     */
    public List<RecommendBook> books;
    /**
     * RecommendSubscriber also adds to this, so detach cancels its request too.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void setBooks(List<RecommendBook> books) {
        this.books = books;
    }

    @Override
    public void attach(BaseView baseView) {
        view = (BookshelfView) baseView;
        // Registration lets handleUpdateBookself receive events; detach must unregister to stop
        // delivery to a view that is gone.
        RxBus.get().register(this);
    }

    /**
     * Ignores the posted book and reloads the whole shelf from AppConfig on the main thread.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("bookself_update")
    })
    public void handleUpdateBookself(RecommendBook book) {
        books = AppConfig.getBookshelfBooks();
        if (view != null) {
            view.showBooks(books);
        }
    }

    @Override
    public void loadBooks() {
        books = AppConfig.getBookshelfBooks();
        if (view != null) {
            view.showBooks(books);
        }
    }

    @Override
    public void markRecentRead() {
        // Does nothing when the list is null or empty. Otherwise the book sorted first by
        // RecentReadComparator, plus any book with the same _id, ends up flagged.
        if (books != null && !books.isEmpty()) {
            for (RecommendBook book : books) {
                book.isRecentRead = false;
            }
            // Sorting a copy leaves the order of books unchanged. The copy holds the same objects,
            // so setting the flag on recommendBook also sets it in books.
            List<RecommendBook> mlist = new ArrayList<>(books);
            Collections.sort(mlist, new AppConfig.RecentReadComparator());
            RecommendBook recommendBook = mlist.get(0);
            recommendBook.isRecentRead = true;
            // Also flags any other entry that shares recommendBook's _id; entries with a null _id
            // are skipped.
            for (RecommendBook book : books) {
                if (book != null && book._id != null &&
                        recommendBook._id != null && book._id.equals(recommendBook._id)) {
                    book.isRecentRead = recommendBook.isRecentRead;
                }
            }
        }
    }

    @Override
    public void loadRecommendations() { // 加载书架列表
        // Path 1: a pending clipboard copy together with key_frist_tuijian (true when unset)
        // triggers a restore. Path 2: when key_has_rec_once is false or unset, new-user
        // recommendations go to RecommendSubscriber. Path 3: otherwise the stored shelf is checked
        // for updates.
        if (ClipboardHelper.isCopyPending() && PreferenceStore.getInstance().prefs.getBoolean("key_frist_tuijian", true)) {
            syncFromServer();
        }else if (!PreferenceStore.getInstance().prefs.getBoolean("key_has_rec_once", false)) {
            new BookApi().getRetrofit("https://api.example").create(BookService.class)
                    .fetchNewUserRecommend(PrefsHelper.getUserGender(), DeviceInfo.getDeviceUuid(), LanguageUtils.language)
                    .timeout(180L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecommendSubscriber(this)); //请求后台
        } else {
            refreshBookshelf();
        }
    }

    @Override
    public void syncFromServer() { // 恢复已保存的书架
        // The id comes from the clipboard when the text starts with the dev_copy_qz_ prefix, and
        // from key_local_id otherwise. An empty id ends the method without a request.
        String localId = "";
        String clip = ClipboardHelper.getClipboardText();
        // 剪贴板中是本机自己的编号时不恢复
        if (!clip.contains(DeviceInfo.getDeviceUuid())) {
            if (clip.startsWith("dev_copy_qz_")) {
                localId = clip;
            } else {
                localId = PreferenceStore.getInstance().prefs.getString("key_local_id", "");
            }
        }
        if (TextUtils.isEmpty(localId)) {
            return;
        }

        new BookApi()
                .getBookshelf(localId)
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BookselfList>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the shelf already in memory stays on screen; only a null or
                        // empty list switches the view to its error state.
                        AppUtils.showToastRes(R.string.huifushibai);
                        if (books != null && !books.isEmpty()) {
                            view.showBooks(books);
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onNext(BookselfList bookInfo) {
                        // A code the server doesn't know restores nothing: say so and show the
                        // stored shelf.
                        if (bookInfo.books == null || bookInfo.books.isEmpty()) {
                            AppUtils.showToastRes(R.string.huifushibai);
                            loadBooks();
                            return;
                        }

                        // These preference writes happen only after a non-empty restore, so a
                        // failed or empty one leaves them as they were.
                        PrefsHelper.setHuifuBefore(true);
                        PrefsHelper.setHasRecOnce(true);
                        for (int i = 0; i < bookInfo.books.size(); i++) {
                            RecommendBook book = bookInfo.books.get(i);
                            // Example: readChapter 5 sets durChapter to 5 and sets hasReadBefore;
                            // readChapter 0 or 1 leaves both as sent. Read progress is saved for
                            // every book either way.
                            if (book.readChapter > 1) {
                                book.durChapter = book.readChapter;
                                book.hasReadBefore = true;
                            }
                            AppUtils.getInstance().saveReadProgress(book._id, book.readChapter, 1, 1);
                        }

                        // The books are saved first and then read back, so books and the view hold
                        // what AppConfig returns rather than the raw response.
                        AppConfig.saveBookshelfBooks(bookInfo.books);
                        PrefsHelper.setSyncStatus("-1");
                        books = AppConfig.getBookshelfBooks();
                        view.showBooks(books);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }




    @Override
    public List<RecommendBook> getBooks() {
        return books;
    }

    @Override
    public void refreshBookshelf() {

        // Puts the stored shelf into books at once, so getBooks returns it even while the update
        // check is pending.
        List<RecommendBook> tempbooks = AppConfig.getBookshelfBooks();
        this.books = tempbooks;
        if (!tempbooks.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the ids with commas and no trailing comma, so ids a, b, c become "a,b,c". Each
            // book's isSeleted flag is cleared on the way.
            for (int i = 0; i < tempbooks.size(); i++) {
                RecommendBook book = tempbooks.get(i);
                book.isSeleted = false;
                if (i == (tempbooks.size() - 1)) {
                    stringBuilder.append(book._id);
                } else {
                    stringBuilder.append(book._id).append(",");
                }
            }
            if (view != null) {
                view.showLoading();
            }
            new BookApi().getRetrofit("https://api.example").create(BookService.class)
                    .checkBookUpdates("updated", stringBuilder.toString(), LanguageUtils.language)
                    .timeout(180L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<List<BookUpdateInfo>>() {
                        @Override
                        public void onError(Throwable e) {
                            AnalyticsHelper.reportEventWithPair("server_load_fail",
                                    "err",
                                    "https://api.example/bookcase/check=" + e.getMessage());
                            // The error state is not shown while BatteryUtils reports low battery;
                            // the analytics report is sent regardless.
                            if (!BatteryUtils.isLowBattery() && view != null) {
                                view.showError();
                            }
                        }

                        @Override
                        public void onNext(List<BookUpdateInfo> bookUpdateInfos) {
                            for (BookUpdateInfo info : bookUpdateInfos) {
                                // Each entry is matched to its stored row by _id; entries with no
                                // id or no stored row are skipped.
                                if (info != null && !TextUtils.isEmpty(info._id)) {
                                    RecommendBookDao recommendBookDao = GarsaTraDatabase.getDaoSession().recommendBookDao;
                                    org.greenrobot.greendao.query.QueryBuilder<RecommendBook> queryBuilder = recommendBookDao.queryBuilder();
                                    queryBuilder.where(RecommendBookDao.Properties._id.eq(info._id));
                                    RecommendBook book = queryBuilder.build().unique();
                                    if (book != null) {
                                        book.lastChapter = info.lastChapter; // 小说目前的最新章节号
                                        // The stored updateTime and firstTime are compared before
                                        // they are overwritten further down, so these checks must
                                        // stay ahead of those assignments.
                                        if (DateUtils.isLaterThan(book.updateTime, info.updateTime)) {
                                            book.hasUpdate = true;
                                        }
                                        if (DateUtils.isLaterThan(book.firstTime, info.firstTime)) {
                                            // The count uses chaptersRealCount when it is set and
                                            // falls back to chaptersCount when it is 0. If more
                                            // chapters are stored than the server reports, reading
                                            // progress resets to chapter 0; the cache is marked
                                            // for clearing either way.
                                            int count = book.chaptersRealCount == 0 ? book.chaptersCount : book.chaptersRealCount;
                                            if (count > info.chaptersCount) {
                                                book.setDurChapter(0);//阅读进度重置
                                            }
                                            book.willClearCache = true; // 需要清理缓存
                                        }
                                        // Recomputed from the same fields, still before
                                        // chaptersCount is replaced. Example: stored 120 (real
                                        // count 0) against server 100 gives 120 > 100 and starts a
                                        // BookUpdateTask on AsyncTask's executor.
                                        int count = book.chaptersRealCount == 0 ? book.chaptersCount : book.chaptersRealCount;
                                        if (count > info.chaptersCount) {
                                            AsyncTask.execute(new BookUpdateTask(book, 1));
                                        }
                                        // Empty server times keep the stored ones. chaptersCount
                                        // is taken from the server in every case, and the row is
                                        // written back with update.
                                        if (!TextUtils.isEmpty(info.updateTime)) {
                                            book.updateTime = info.updateTime; // 更新时间
                                        }
                                        if (!TextUtils.isEmpty(info.firstTime)) {
                                            book.firstTime = info.firstTime; // 首次收录时间
                                        }
                                        book.chaptersCount = info.chaptersCount; //章节总数
                                        GarsaTraDatabase.getDaoSession().recommendBookDao.update(book);
                                    }
                                }
                            }
                            // Reloads books after the writes so the list in memory matches the
                            // updated rows.
                            books = AppConfig.getBookshelfBooks();
                            if (view != null) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        } else {
            this.books = tempbooks;
            if (view != null) {
                //当书架书为空的时候，直接显示view.showBooks(tempbooks)
                view.showBooks(tempbooks);

            }
        }
    }

    @Override
    public void detach() {
        // Stops RxBus delivery and cancels every request registered in disposables, including
        // RecommendSubscriber's.
        RxBus.get().unregister(this);

        disposables.dispose();
    }

    @Override
    public void uploadBookUpdates(List<RecommendBook> books, boolean readNum) {
        // Uses the same UpBean mapping as BookInfoPresenter, but also accepts a null list and
        // sends an empty batch for it.
        ArrayList<UpBean> upBeans = new ArrayList<>();
        if (books != null && !books.isEmpty()) {
            for (RecommendBook book : books) {
                UpBean upBean = new UpBean();
                upBean.zs_id = book._id;
                upBean.chapter = AppUtils.getInstance().getReadProgress(book._id).lastChapter;
                upBean.type = readNum ? 1 : 0;
                upBeans.add(upBean);
            }
        }

        new BookApi().uploadBookUpdates(upBeans)
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UpResponse>() {

                    // The response and any error are ignored. Unlike the BookInfoPresenter
                    // version, this one passes its subscription to disposables.
                    @Override
                    public void onNext(UpResponse upResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

}
