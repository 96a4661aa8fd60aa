package mvp;

/**
 * Base of the presenters. attach/detach are the hooks some subclasses override; the screens call
 * attachView, detachView (activities) or onDestroy (fragments).
 */
public abstract class BasePresenter<V> {
    public V view;

    public void attachView(BaseView view) {
        this.view = (V) view;
        attach(view);
    }

    public void attach(BaseView view) {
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
