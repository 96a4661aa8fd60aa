package app.presenter;

/** Background task that runs a reader callback once the book is loaded. */
public final class ReadCallbackTask implements Runnable {
    public final ReadPresenter presenter;
    public final ReadPresenter.ReadCallback callback;
    public final int kind;

    public ReadCallbackTask(ReadPresenter presenter, ReadPresenter.ReadCallback callback, int kind) {
        this.presenter = presenter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onReady();
    }
}
