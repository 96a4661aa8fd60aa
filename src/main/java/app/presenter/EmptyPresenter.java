/*
 * Presenter with no view type and nothing to release on destroy.
 */
package app.presenter;

import mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {

    @Override
    public void onDestroy() {
    }
}
