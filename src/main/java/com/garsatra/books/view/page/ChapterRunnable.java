package com.garsatra.books.view.page;

import app.util.GarsaTraDatabase;

import java.util.List;

/**
 * Kind 0 treats obj as a chapter list and writes it in one transaction. Any other kind casts obj
 * to GarsaTraPage, so kind must match the object passed.
 */
public final class ChapterRunnable implements Runnable {
    public final int kind;

    public final Object obj;

    public ChapterRunnable(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                GarsaTraDatabase.getDaoSession().bookChapterBeanDao.
                        insertOrReplaceInTx((List) this.obj);
                return;
            default:
                GarsaTraPage.runPageTask((GarsaTraPage) this.obj);
                return;
        }
    }
}
