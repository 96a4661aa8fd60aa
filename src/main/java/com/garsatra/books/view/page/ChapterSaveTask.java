/*
 * A Runnable that calls back into ChapterUpdateObserver. Kind 0 runs saveChapterCache from a
 * background thread, and saveChapterCache then posts kind 1 to the main handler to run
 * finishUpdateCallback.
 */
package com.garsatra.books.view.page;

import java.util.List;

public final class ChapterSaveTask implements Runnable {

    public final int kind;

    public final ChapterUpdateObserver observer;

    public final List items;

    public ChapterSaveTask(ChapterUpdateObserver chapterUpdateObserver, List list, int kind) {
        this.kind = kind;
        this.observer = chapterUpdateObserver;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                this.observer.saveChapterCache(this.items);
                return;
            default:
                this.observer.finishUpdateCallback(this.items);
                return;
        }
    }
}
