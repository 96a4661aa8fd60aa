package mvp;

/**
 * Base of the presenters. attach/detach are the hooks some subclasses override; the screens call
 * attachView, detachView (activities) or onDestroy (fragments).
 */
public abstract class BasePresenter<V> {
    public V view;

    public void attachView(ReadView view) {
        this.view = (V) view;
        attach(view);
    }

    public void attach(ReadView view) {
    }

    public void detachView() {
        onDestroy();
    }

    public void onDestroy() {
        detach();
    }

    public void detach() {
    }
}
