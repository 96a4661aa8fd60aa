/*
 * Observer for the update check that keeps no reference to the activity passed in. onNext only
 * casts the item to UpResponse, and subscribe and error do nothing.
 */
package app.ui;

import app.rx.ApiObserver;

import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.bean.UpResponse;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the update check response.
 */
public class UpdateResponseObserver extends ApiObserver {
    public UpdateResponseObserver(MainActivity activity) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        UpResponse response = (UpResponse) o;
    }

    @Override
    public void onError(Throwable e) {
    }
}
