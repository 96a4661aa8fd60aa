/*
 * Loads the hot and finished book lists for a sex value. A cached copy is shown first, then the
 * server's reply. The last complete reply is held in hotBook and stored in CacheManager under a
 * per-sex key, so the view can fall back to it when a request fails or comes back incomplete.
 * Every subscription joins disposables, which onDestroy disposes.
 */
package app.presenter;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.HotBook;

import java.util.concurrent.TimeUnit;

import app.api.BookApi;
import mvp.BasePresenter;
import contract.HotBookContract;
import contract.HotBookView;
import app.util.CacheManager;
import app.network.BookService;
import app.network.RequestHelper;
import app.rx.ApiObserver;
import app.util.LanguageUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HotBookPresenter extends BasePresenter<HotBookView> implements HotBookContract {
    public HotBook hotBook;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void loadBookList(final int sex) {
        // The key includes sex, so sex 1 gives "find_book_list1" and each value keeps its own
        // cache entry.
        String cacheName = "find_book_list" + sex;
        hotBook = (HotBook) CacheManager.getInstance(DDApplication.instance).get(cacheName);
        // The cached entry is shown only when both of its lists are present; the network request
        // below is made either way.
        if (hotBook != null && hotBook.data != null  && hotBook.data.list_hot != null && hotBook.data.list_over != null) {
            view.showBooks(hotBook.data.list_hot, hotBook.data.list_over);
        }

        BookService service = new BookApi().getRetrofit("https://server.example").create(BookService.class);
        service.fetchRecommendFind(sex, LanguageUtils.language)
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
                        HotBook books = (HotBook) o;

                        // 异常
                        if ( (books == null) || (books != null && (books.data == null || books.data.list_hot == null || books.data.list_over == null)) ) {
                            // An incomplete reply is ignored while complete data is already held,
                            // so the lists on screen stay. The failure state appears only when
                            // there is nothing to show.
                            if (hotBook != null && hotBook.data != null  && hotBook.data.list_hot != null && hotBook.data.list_over != null) {
                                return;
                            }
                            view.showLoadFailed();
                            return;
                        }

                        // Only a complete reply replaces the held data and the cache entry.
                        hotBook = books;
                        CacheManager.getInstance(DDApplication.instance).put(cacheName, hotBook);

                        view.showBooks(hotBook.data.list_hot, hotBook.data.list_over);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported first; then the held lists are shown again if
                        // both exist, otherwise the failure state.
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/recommend/find="),
                                "server_load_fail", "err");

                        if (hotBook != null && hotBook.data != null  && hotBook.data.list_hot != null && hotBook.data.list_over != null ) {
                            // 在当前界面展示缓存的数据
                            view.showBooks(hotBook.data.list_hot, hotBook.data.list_over);
                            return;
                        }

                        view.showLoadFailed();
                    }
                });
    }
}
