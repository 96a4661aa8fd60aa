package callback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a one-shot background load; subclasses handle onSuccess only.
 */
public abstract class ResultCallback implements SingleObserver<Object> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
