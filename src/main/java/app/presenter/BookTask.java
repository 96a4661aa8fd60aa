/*
 * Runnable that ReadPresenter runs off the main thread. Mode 0 announces the book on RxBus under
 * "update_book_progress". Other modes wipe the stored chapters and cache, save the book, then
 * fetch the chapters again.
 */
package app.presenter;

import com.hwangjr.rxbus.RxBus;

import app.util.AppConfig;

/** Type 0 posts the reading progress, any other type rebuilds the chapter cache. */
public final class BookTask implements Runnable {
    public final int type;
    public final ReadPresenter presenter;

    public BookTask(ReadPresenter readPresenter, int type) {
        this.type = type;
        this.presenter = readPresenter;
    }

    @Override
    public final void run() {
        if (type == 0) {
            // 更新进度
            RxBus.get().post("update_book_progress", presenter.book);
        } else {
            // Stored data is cleared before the fetch, because the fetch saves its own chapters
            // and a later clear would wipe them.
            AppConfig.clearChapters(presenter.book._id);
            AppConfig.saveBook(presenter.book);
            AppConfig.clearBookCache(presenter.book._id);

            // 加载章节
            presenter.loadChaptersFromNetwork();
        }
    }
}
