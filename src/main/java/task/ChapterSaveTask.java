package task;

import app.util.GarsaTraDatabase;

import java.util.List;

/**
 * Stores a book's chapter list (BookChapterBean rows) in one transaction, off the main thread.
 */
public final class ChapterSaveTask implements Runnable {

    public final int kind;

    public final List items;

    public ChapterSaveTask(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GarsaTraDatabase.getDaoSession().bookChapterBeanDao.insertOrReplaceInTx(this.items);
    }
}
