/*
 * Fetches the finished-book recommendations for the reader's preferred sex and language and shows
 * them. The last reply is held in hotEndBook. When a request fails, the view gets that copy if
 * there is one, otherwise its error state. Subscriptions go into disposables, which onDestroy
 * releases.
 */
package app.presenter;

import com.garsatra.books.bean.HotEndBook;

import java.util.concurrent.TimeUnit;

import app.api.BookApi;
import mvp.BasePresenter;
import contract.HotEndBookContract;
import contract.HotEndBookView;
import app.network.BookService;
import app.network.RequestHelper;
import app.rx.ApiObserver;
import app.prefs.PrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HotEndBookPresenter extends BasePresenter<HotEndBookView> implements HotEndBookContract {
    public HotEndBook hotEndBook;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void loadEndBooks() {

        // Sex code sent with the request: 1 when PrefsHelper reports male, otherwise 2.
        final int sex = PrefsHelper.isMale() ? 1 : 2;

        BookService service = new BookApi().getRetrofit("https://server.example").create(BookService.class);
        service.fetchRecommendOver(sex, PrefsHelper.getLanguage())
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
                        // The reply is kept only in this field, not in CacheManager, so onError
                        // has a fallback only after a success during this presenter's life.
                        hotEndBook = (HotEndBook) o;
                        view.showEndBooks(hotEndBook);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/recommend/over="),
                                "server_load_fail", "err");

                        if (hotEndBook != null) {
                            view.showEndBooks(hotEndBook);
                            return;
                        }
                        // Reached when a request fails before any reply has arrived.
                        view.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }
}
