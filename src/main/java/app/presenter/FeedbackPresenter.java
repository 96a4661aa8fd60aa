/*
 * Submits user feedback and loads two selectable type lists, one for general feedback and one for
 * book errors, each cached through CacheManager. Both loaders follow the same order: show the
 * cached list if it has entries, request the server, then on success store and show the new list,
 * or on failure fall back to the cache or the empty state. Every request is registered in
 * disposables, so detach cancels all pending calls.
 */
package app.presenter;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.ErrorList;
import com.garsatra.books.bean.ErrorSubmitBean;
import com.garsatra.books.bean.ErrorSubmitResult;

import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import mvp.BasePresenter;
import contract.FeedbackContract;
import contract.FeedbackView;
import app.network.AppService;
import app.network.BookService;
import app.rx.ApiObserver;
import app.util.CacheManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackView>
        implements FeedbackContract {

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Each list loader keeps its cache in its own field under its own CacheManager key, so the two
     * never overwrite each other.
     */
    public ErrorList cachedBookErrors;
    public ErrorList cachedFeedbackList;

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submitFeedback(ErrorSubmitBean bean) {
        // Strips surrounding whitespace from the extra text before sending; this modifies the bean
        // passed in.
        bean.extra = bean.extra.trim();
        new BookApi().getRetrofit("https://api.example").create(AppService.class)
                .submitError(bean)
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ErrorSubmitResult>() {
                    @Override
                    public void onNext(ErrorSubmitResult submitResult) {
                        // The result goes straight to the view; showSubmitResult decides what
                        // counts as success.
                        view.showSubmitResult(submitResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AnalyticsHelper.reportEventWithPair("server_load_fail",
                                "err",
                                "https://api.example/feedback/refer=" + e.getMessage());
                        // Besides the analytics report, the view gets showSubmitFailed so the user
                        // sees that the submission failed.
                        view.showSubmitFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadFeedbackList() {
        cachedFeedbackList = (ErrorList) CacheManager.getInstance(DDApplication.instance)
                .get("feedbakck_list");
        // The cached list is shown only when types has at least one entry; an empty types list is
        // treated like no cache.
        if (cachedFeedbackList != null && cachedFeedbackList.types != null &&
                !cachedFeedbackList.types.isEmpty()) {
            view.showFeedbackList(cachedFeedbackList);
        }

        new BookApi().getRetrofit("https://api.example").create(BookService.class)
                .fetchMySorts()
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ErrorList>() {
                    @Override
                    public void onNext(ErrorList errorList) {
                        // Non-null types are cached and shown even when the list is empty, but the
                        // next load will not show such an empty cache because it requires entries.
                        if (errorList.types != null) {
                            CacheManager.getInstance(DDApplication.instance)
                                    .put("feedbakck_list", errorList); //缓存反馈列表
                            view.showFeedbackList(errorList);
                        } else {
                            // Null types leave the cache untouched but switch the view to empty,
                            // even when a cached list is already on screen.
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AnalyticsHelper.reportEventWithPair("server_load_fail",
                                "err",
                                "https://api.example/feedback/sorts-my=" + e.getMessage());
                        // Failure falls back to the cache read at the start, under the same
                        // non-empty rule.
                        if (cachedFeedbackList != null &&
                                cachedFeedbackList.types != null &&
                                !cachedFeedbackList.types.isEmpty()) {
                            view.showFeedbackList(cachedFeedbackList);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadErrorList() {
        cachedBookErrors = (ErrorList) CacheManager.getInstance(DDApplication.instance)
                .get("error_list");
        // Applies the same cache rule as the feedback list, but under the error_list key and
        // through showBookErrors.
        if (cachedBookErrors != null && cachedBookErrors.types != null &&
                !cachedBookErrors.types.isEmpty()) {
            view.showBookErrors(cachedBookErrors);
        }
        new BookApi().getRetrofit("https://api.example").create(BookService.class)
                .fetchBookSorts()
                .timeout(180L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ErrorList>() {
                    @Override
                    public void onNext(ErrorList errorList) {
                        // Mirrors the feedback list: non-null types are cached and shown, and null
                        // types show the empty state without touching the cache.
                        if (errorList.types != null) {
                            CacheManager.getInstance(DDApplication.instance)
                                    .put("error_list", errorList); //缓存错误类型列表
                            view.showBookErrors(errorList);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AnalyticsHelper.reportEventWithPair("server_load_fail",
                                "err",
                                "https://api.example/feedback/sorts-book=" + e.getMessage());
                        // Shows the cached book-error types only if they have entries; otherwise
                        // the view shows its empty state.
                        if (cachedBookErrors != null &&
                                cachedBookErrors.types != null &&
                                !cachedBookErrors.types.isEmpty()) {
                            view.showBookErrors(cachedBookErrors);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
