/*
 * Loads a ranking list by rank type and page and hands it to the view, falling back to the last
 * cached list for that rank type only when the request fails. Each success replaces both the
 * rankingBookList field and the cache entry, and onDestroy disposes pending requests.
 */
package app.presenter;

import mvp.BasePresenter;
import contract.RankingBookContract;
import contract.RankingBookView;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.RankingBookList;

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

import java.util.concurrent.TimeUnit;

public class RankingBookPresenter extends BasePresenter<RankingBookView> implements
        RankingBookContract {
    public CompositeDisposable disposables = new CompositeDisposable();
    public RankingBookList rankingBookList;

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void loadRankingBooks(String rankType, boolean refresh, int page) {
        // The key is the prefix plus rankType, with no separator and no page, so rank type week
        // gives cache_ranking_book_listweek. Every page fetched for a rank type overwrites that
        // one entry.
        String cacheKey = "cache_ranking_book_list" + rankType;
        // The cached list is read here but not shown; it serves only as the fallback in onError.
        rankingBookList = (RankingBookList) CacheManager.getInstance(DDApplication.instance).get(cacheKey);
        new BookApi()
                .getRetrofit("https://api.reader.example")
                .create(BookService.class)
                .fetchRankingBooks(rankType, PrefsHelper.getLanguage(), page)
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RankingBookList>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RankingBookList result) {
                        RankingBookPresenter.this.rankingBookList = result;
                        CacheManager.getInstance(DDApplication.instance).put(cacheKey, result);
                        view.showRankingBooks(result, refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/topnew/list="), "server_load_fail", "err");
                        // With a cached list, the view receives it as if it had just loaded, with
                        // the same refresh flag. showError appears only when nothing was cached
                        // for this rank type.
                        if (rankingBookList != null) {
                            view.showRankingBooks(rankingBookList, refresh);
                        } else {
                            view.showError();
                        }
                    }
                });
    }
}
