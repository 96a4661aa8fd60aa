/*
 * Loads one page of books for a tag within a channel and book type. It shows a cached first page
 * before the request and falls back to that cache when the request fails. The tagBookList field
 * holds the cache entry read at the start of each call and is consulted again in onNext and
 * onError. loading is set on entry and cleared when either callback runs, but this method does not
 * check it, so overlapping calls each send a request.
 */
package app.presenter;

import mvp.BasePresenter;
import contract.TagItemView;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.CateBookList;

import app.api.BookApi;
import app.network.BookService;
import app.network.RequestHelper;
import app.prefs.PrefsHelper;
import app.util.CacheManager;
import app.rx.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TagBookListPresenter extends BasePresenter<TagItemView> {
    public CompositeDisposable disposables = new CompositeDisposable();
    public CateBookList tagBookList;
    public boolean loading;

    /**
     * Uses the same emptiness rule as the category presenter: a null list, null books or no books
     * count as empty, and the presenter argument is only checked for null.
     */
    public static boolean isEmptyList(TagBookListPresenter presenter, CateBookList cateBookList) {
        Objects.requireNonNull(presenter);
        return cateBookList == null || cateBookList.books == null || cateBookList.books.isEmpty();
    }

    public void loadTagBookList(int channel, String bookType, String tag, int start, int limit, boolean refresh) {
        loading = true;
        // The parts are joined without separators, so channel 2, tag fantasy and book type 1 give
        // tag_book_list2fantasy1.
        String cacheKey = "tag_book_list" + channel + tag + bookType;
        tagBookList = (CateBookList) CacheManager.getInstance(DDApplication.instance).get(cacheKey);
        // Only a non-refresh load of the first page shows the cached list before the request.
        if (!refresh && start == 0) {
            if (tagBookList != null && !tagBookList.books.isEmpty()) {
                // start is 0 inside this branch, so the second argument is always true here.
                view.showBooks(tagBookList, start == 0);
            }
        }
        new BookApi()
                .getRetrofit("https://api.reader.example")
                .create(BookService.class)
                .fetchTagBooks(channel, bookType, tag, start, limit, PrefsHelper.getLanguage())
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CateBookList>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CateBookList result) {
                        // A refresh that returns no books calls onNoMoreData instead of the empty
                        // view, whatever the page.
                        if (refresh) {
                            if (isEmptyList(TagBookListPresenter.this, result)) {
                                view.onNoMoreData(result);
                            } else {
                                view.showBooks(result, start == 0);
                            }
                        } else {
                            if (isEmptyList(TagBookListPresenter.this, result)) {
                                // tagBookList is the cache entry read when this call began, so the
                                // empty view appears only when that entry was empty too.
                                if (isEmptyList(TagBookListPresenter.this, tagBookList)) {
                                    view.showEmptyView();
                                }
                            } else {
                                // Any non-empty result of a non-refresh load is cached, later
                                // pages included, and the key ignores start, so a later page can
                                // replace the stored first page.
                                CacheManager.getInstance(DDApplication.instance).put(cacheKey, result);
                                view.showBooks(result, start == 0);
                            }
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/tag/list="), "server_load_fail", "err");
                        // When a cached list exists, a failed first page shows it again instead of
                        // the error state; a later page has nothing cached to show.
                        if (tagBookList == null || start > 0) {
                            view.showLoadError();
                        } else {
                            view.showBooks(tagBookList, start == 0);
                        }
                        // The flag is cleared on the failure path too, so it does not stay set
                        // after an error.
                        loading = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }
}
