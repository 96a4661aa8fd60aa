/*
 * Shows the second-level category list, first from a CacheManager copy and then refreshed from the
 * server. cachedCateList is shared between the immediate cache display and the request callbacks.
 * onNext only updates it and the cache; onComplete or onError decides what the view shows after
 * the request. A list counts as usable when either its male or its female part is non-null.
 */
package app.presenter;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.Level2CateList;

import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import mvp.BasePresenter;
import contract.CategoryLevel2Contract;
import contract.CategoryView;
import app.network.BookService;
import app.rx.ApiObserver;
import app.util.CacheManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryLevel2Presenter extends BasePresenter<CategoryView>
        implements CategoryLevel2Contract {


    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds either the cached entry loaded at the start or the latest usable server response; an
     * unusable response never replaces it.
     */
    public Level2CateList cachedCateList; // 二级分类列表缓存

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadLevel2Categories(String cateId) {
        // 展示缓存数据
        cachedCateList = (Level2CateList) CacheManager.getInstance(DDApplication.instance)
                .get("cache_level_2_category"); //分类缓存
        // With a usable cache the view is filled at once, and it is shown again when the request
        // finishes.
        if (cachedCateList != null) {
            if (cachedCateList.female != null || cachedCateList.male != null) {
                view.showLevel2Categories(cachedCateList);
            }
        }

        new BookApi().getRetrofit("https://api.example").create(BookService.class)
                .fetchSubCategories()
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Level2CateList>() {
                    @Override
                    public void onNext(Level2CateList level2Cates) {
                        // A null or unusable response is dropped, which leaves the earlier cached
                        // list in place for onComplete to show.
                        if (level2Cates != null &&
                                (level2Cates.male != null
                                        || level2Cates.female != null)) {
                            cachedCateList = level2Cates;
                            CacheManager.getInstance(DDApplication.instance)
                                    .put("cache_level_2_category", level2Cates); //存储新的分类
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AnalyticsHelper.reportEventWithPair("server_load_fail",
                                "err",
                                "https://api.example/cate/sub=" + e.getMessage());
                        // Falls back to the cache loaded before the request; if that is not
                        // usable, the view shows its empty state.
                        if (cachedCateList != null &&
                                (cachedCateList.female != null ||
                                        cachedCateList.male != null)) {
                            view.showLevel2Categories(cachedCateList);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // The display happens here, after onNext has had its chance to replace
                        // cachedCateList. A successful call therefore shows the fresh list, or the
                        // older cached one if the server sent nothing usable.
                        super.onComplete();
                        if (cachedCateList != null &&
                                (cachedCateList.female != null ||
                                        cachedCateList.male != null)) {
                            view.showLevel2Categories(cachedCateList);
                        } else {
                            view.showEmpty();
                        }
                    }
                });
    }
}
