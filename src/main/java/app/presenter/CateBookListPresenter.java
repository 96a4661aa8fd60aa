/*
 * Loads one page of category books for a channel, major and minor category and sort order, showing
 * a cached first page at once and then the server result. The loading flag keeps one request in
 * flight at a time: it is set before subscribing, cleared in both onNext and onError, and exposed
 * to callers by isLoading. The cateBookList field carries the cached list from the start of a call
 * into onNext, where it decides whether the empty view is shown.
 */
package app.presenter;

import convert.ChineseConverter;

import mvp.BasePresenter;
import contract.CateBookPresenter;
import contract.CateBookView;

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

public class CateBookListPresenter extends BasePresenter<CateBookView> implements
        CateBookPresenter {
    public CompositeDisposable disposables = new CompositeDisposable();
    public CateBookList cateBookList;
    public boolean loading;

    /**
     * Returns true for a null list, null books or no books. The presenter argument is only checked
     * for null and does not affect the result.
     */
    public static boolean isEmptyList(CateBookListPresenter presenter, CateBookList cateBookList) {
        Objects.requireNonNull(presenter);
        return cateBookList == null || cateBookList.books == null || cateBookList.books.isEmpty();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void loadCateBookList(int sex, String major, String min,
                                 String sort, int start, int limit, boolean refresh) {
        // A call made while a request is pending is dropped, not queued, so the caller has to call
        // again once isLoading returns false.
        if (loading) {
            return;
        }
        // The three names pass through ChineseConverter before both the cache key and the request
        // use them, so the key and the request carry the same converted text.
        major = ChineseConverter.convert(major);
        min = ChineseConverter.convert(min);
        sort = ChineseConverter.convert(sort);
        // For sex 1 and converted values A, B and hot, the key is
        // cache_level_2_cate_book_list_1_A_B_hot.
        String cacheKey = new StringBuilder().append("cache_level_2_cate_book_list_").append(sex)
                .append("_").append(major).append("_").append(min).append("_").append(sort).toString();
        if (!refresh && start == 0) {
            cateBookList = (CateBookList) CacheManager.getInstance(DDApplication.instance).get(cacheKey);
            if (cateBookList != null && cateBookList.books != null && !cateBookList.books.isEmpty()) {
                // The cached page is shown with false as the second argument, while a fresh first
                // page below passes true.
                view.showBooks(cateBookList, false);
            }
        }
        loading = true;
        new BookApi()
                .getRetrofit("https://api.reader.example")
                .create(BookService.class)
                .fetchCateBooks(sex, major, min, sort, start, limit, PrefsHelper.getLanguage())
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
                        if (refresh || start > 0) {
                            if (isEmptyList(CateBookListPresenter.this, result)) {
                                view.showNoMoreData(result);
                            } else {
                                view.showBooks(result, start == 0);
                            }
                        } else {
                            // cateBookList is read from cache only for a non-refresh first page, so
                            // the empty view appears only when that list was empty as well.
                            if (isEmptyList(CateBookListPresenter.this, result)) {
                                if (isEmptyList(CateBookListPresenter.this, cateBookList)) {
                                    view.showEmptyView();
                                }
                            } else {
                                view.showBooks(result, start == 0);
                            }
                        }
                        // Only a non-empty first page from a non-refresh load is cached, so
                        // refreshes and later pages never replace the entry.
                        if (!refresh && start == 0 && !isEmptyList(CateBookListPresenter.this, result)) {
                            CacheManager.getInstance(DDApplication.instance).put(cacheKey, result);
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/cate/list="), "server_load_fail", "err");
                        view.showError();
                        loading = false;
                    }
                });
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
