/*
 * Shows the category tag groups, first from a CacheManager copy and then replaced by the server's.
 * Unlike the second-level list, tags count as usable only when both male and female are non-null.
 * cachedTags is shared by the start of loadCategories and the callbacks. The view reaches its
 * empty state only when neither the server nor the cache gives usable tags.
 */
package app.presenter;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.CategoryTags;

import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import mvp.BasePresenter;
import contract.CategoryContract;
import contract.CategoryView;
import app.network.BookService;
import app.rx.ApiObserver;
import app.util.CacheManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryPresenter extends BasePresenter<CategoryView>
        implements CategoryContract {

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the cached or latest usable tags. Both callbacks test it so that a list already shown
     * is not replaced with the empty state.
     */
    public CategoryTags cachedTags; // 分类标签缓存

    @Override
    public void loadCategories() {
        cachedTags = (CategoryTags) CacheManager.getInstance(DDApplication.instance).get("cache_category");
        if (cachedTags != null && cachedTags.male != null && cachedTags.female != null) {
            view.showCategories(cachedTags);
        }
        new BookApi().getRetrofit("https://api.example").create(BookService.class)
                .fetchCategoryTags()
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CategoryTags>() {
                    @Override
                    public void onError(Throwable e) {
                        AnalyticsHelper.reportEventWithPair("server_load_fail",
                                "err",
                                "https://api.example/cate/index=" + e.getMessage());
                        // A failed request shows the cached tags again when they are usable, and
                        // falls back to empty only without them.
                        if (cachedTags != null && cachedTags.male != null && cachedTags.female != null) {
                            view.showCategories(cachedTags);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onNext(CategoryTags microCateGroup) {
                        if (microCateGroup != null &&
                                microCateGroup.male != null && microCateGroup.female != null) {
                            // A usable response replaces both the field and the stored cache
                            // before it is shown, so the next load starts from it.
                            cachedTags = microCateGroup;
                            CacheManager.getInstance(DDApplication.instance)
                                    .put("cache_category", microCateGroup);
                            view.showCategories(cachedTags);
                        } else {
                            // An unusable response keeps whatever cache is already shown; the view
                            // switches to empty only when there is no usable cache.
                            if (cachedTags == null || cachedTags.male == null || cachedTags.female == null) {
                                view.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

}
