/*
 * Loads one book's details for the detail view and uploads per-book reading progress, each as a
 * Retrofit/RxJava request run on the io scheduler and delivered on the Android main thread.
 * loadBookInfo passes its result to view.showBookInfo and registers its subscription in
 * disposables, so detach cancels it. uploadBookUpdates sends its batch and ignores the outcome.
 */
package app.presenter;

import com.garsatra.books.bean.BookInfo;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.bean.UpBean;
import com.garsatra.books.bean.UpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import mvp.BasePresenter;
import contract.BookInfoContract;
import contract.BookInfoView;
import app.network.BookService;
import app.rx.ApiObserver;
import app.util.LanguageUtils;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BookInfoPresenter extends BasePresenter<BookInfoView>
        implements BookInfoContract {

    /**
     * Holds the subscriptions that detach cancels; RxJava disposes anything added to an already
     * disposed composite at once, so a detached presenter cannot start a live loadBookInfo again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadBookInfo(String bookId) {
        // Each call builds a new service from BookApi; a request still pending after 180 seconds
        // fails with a timeout and goes to onError.
        new BookApi().getRetrofit("https://api.example").create(BookService.class)
                .fetchBookInfo(bookId, LanguageUtils.language)
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BookInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures are only reported to analytics with the message appended; the
                        // view gets no error callback and keeps whatever it showed before.
                        AnalyticsHelper.reportEventWithPair("server_load_fail",
                                "err",
                                "https://api.example/info/{bookId}=" + e.getMessage());
                    }

                    @Override
                    public void onNext(BookInfo bookInfo) {
                        view.showBookInfo(bookInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }



    @Override
    public void uploadBookUpdates(List<RecommendBook> books, boolean readNum) {
        // Builds one UpBean per book: zs_id is the book id, chapter is lastChapter from its stored
        // read progress, and type is 1 when readNum is true, else 0. An empty list still sends the
        // request with no entries.
        ArrayList<UpBean> upBeans = new ArrayList<>();
        if (!books.isEmpty()) {
            for (RecommendBook book : books) {
                UpBean upBean = new UpBean();
                upBean.zs_id = book._id;
                upBean.chapter = AppUtils.getInstance().getReadProgress(book._id).lastChapter;
                upBean.type = readNum ? 1 : 0;
                upBeans.add(upBean);
            }
        }

        new BookApi().uploadBookUpdates(upBeans)
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UpResponse>() {
                    @Override
                    public void onNext(UpResponse upResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
