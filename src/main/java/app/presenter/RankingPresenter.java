/*
 * Shows the ranking lists. The copy stored under "cache_ranking_list" in CacheManager appears at
 * once; a network reply replaces it when both its male and female lists are non-empty. rankingList
 * holds what is on screen and serves as the fallback when the request fails. Subscriptions are
 * kept in disposables and disposed in onDestroy.
 */
package app.presenter;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.RankingList;

import java.util.concurrent.TimeUnit;

import app.api.BookApi;
import mvp.BasePresenter;
import contract.IRankingPresenter;
import contract.RankingView;
import app.util.CacheManager;
import app.network.BookService;
import app.network.RequestHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.rx.ApiObserver;

public class RankingPresenter extends BasePresenter<RankingView> implements IRankingPresenter {
    public RankingList rankingList;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void loadRanking() {

        // Any cached object is shown as it is; its lists are checked only later, in onError.
        rankingList = (RankingList) CacheManager.getInstance(DDApplication.instance).get("cache_ranking_list");
        if (rankingList != null) {
            view.showRanking(rankingList);
        }

        // The request runs even after cached data is shown, so a valid reply refreshes both the
        // screen and the cache.
        BookService service = new BookApi().getRetrofit("https://server.example").create(BookService.class);
        service.fetchRankingList()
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
                        RankingList rank = (RankingList) o;
                        // Both lists must be non-null and non-empty. Otherwise the reply is
                        // dropped and the cache is left alone. The error state is shown only when
                        // no cached ranking is on screen.
                        if (rank.male != null && !rank.male.isEmpty() && rank.female != null && !rank.female.isEmpty()) {
                            rankingList = rank;
                            CacheManager.getInstance(DDApplication.instance).put("cache_ranking_list", rankingList);

                            view.showRanking(rankingList);
                        } else if (rankingList == null) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported before the view is updated.
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/topnew/index="),
                                "server_load_fail", "err");

                        // This fallback needs both lists to be non-null but accepts empty ones, a
                        // looser test than onNext applies. For example, a held ranking with an
                        // empty female list is shown again here, while onNext would reject such a
                        // reply.
                        if (rankingList != null && rankingList.male != null && rankingList.female != null) {
                            view.showRanking(rankingList);
                            return;
                        }
                        view.showError();
                    }
                });

    }
}
