/*
 * Handles the search screen with three independent requests: suggestions for typed text, full
 * results for a query, and the hot-words list. Suggestions and results go straight to the view, or
 * to showError on failure, and nothing is kept. Hot words show the CacheManager copy under
 * "cache_hot_words_list" first. Each reply overwrites that copy, and the held copy is the fallback
 * on failure. All subscriptions share disposables, which onDestroy disposes.
 */
package app.presenter;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.HotWordsList;
import com.garsatra.books.bean.SearchResultList;
import com.garsatra.books.bean.SearchSuggestList;

import java.util.concurrent.TimeUnit;

import app.api.BookApi;
import mvp.BasePresenter;
import contract.SearchContract;
import contract.SearchView;
import app.util.CacheManager;
import app.client.RetrofitBuilderBase;
import app.network.BookService;
import app.network.RequestHelper;
import app.rx.ApiObserver;
import app.prefs.PrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchView> implements SearchContract {
    /**
     * The last hot words shown, from cache or server; loadHotWords falls back to them on failure.
     */
    public HotWordsList hotWords;
    public CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void searchSuggest(final String key) {
        RetrofitBuilderBase client = new BookApi();


        // The key is trimmed before sending, so " harry " and "harry" make the same request. A
        // null key throws here, before any request is made.
        client.getRetrofit("https://server.example").create(BookService.class)
                .searchSuggest(key.trim(), PrefsHelper.getLanguage())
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
                        SearchSuggestList beans = (SearchSuggestList) o;
                        // The reply goes to the view unchecked, so the view must handle an empty
                        // or null suggestion list.
                        view.showSuggestions(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/search/suggest="),
                                "server_load_fail", "err");

                        // No earlier suggestions are kept, so any failure goes straight to the
                        // error state.
                        view.showError();
                    }
                });
    }

    @Override
    public void searchResult(final String key) {
        RetrofitBuilderBase client = new BookApi();


        // Trimming and language work as in searchSuggest; only the endpoint and the view method
        // differ.
        client.getRetrofit("https://server.example").create(BookService.class)
                .searchResults(key.trim(), PrefsHelper.getLanguage())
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
                        SearchResultList results = (SearchResultList) o;
                        // The key is passed along as the caller gave it, before trimming.
                        view.showSearchResult(results, key);

                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/search/result="),
                                "server_load_fail", "err");

                        view.showError();
                    }
                });
    }

    @Override
    public void loadHotWords(int type) {
        // Cached hot words appear at once. type is not part of the cache key, so every type reads
        // and writes the same entry.
        hotWords = (HotWordsList) CacheManager.getInstance(DDApplication.instance).get("cache_hot_words_list");
        if (hotWords != null) {
            view.showHotWords(hotWords);
        }

        new BookApi().getRetrofit("https://server.example").create(BookService.class)
                .fetchHotWords(PrefsHelper.getLanguage(), type)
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
                        // Each reply replaces both the held copy and the cache entry, without any
                        // checks.
                        hotWords = (HotWordsList) o;
                        CacheManager.getInstance(DDApplication.instance).put("cache_hot_words_list", hotWords);
                        view.showHotWords(hotWords);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e,
                                new StringBuilder("https://server.example/recommend/hotsearch="),
                                "server_load_fail", "err");

                        // A held copy, whether cached or from an earlier reply, is shown again
                        // instead of the error.
                        if (hotWords != null) {
                            view.showHotWords(hotWords);
                            return;
                        }

                        view.showError();
                    }
                });
    }
}
