/*
 * A Runnable that calls back into ChapterUpdateObserver. Kind 0 runs refreshChapterCache on a
 * background thread, and that method posts kind 1 to the main handler, where notifyCategoryFinish
 * tells the callback and hides the loading view.
 */
package com.garsatra.books.view.page;

import java.util.List;

public final class ChapterUpdateTask implements Runnable {

    public final int kind;

    public final ChapterUpdateObserver observer;

    public final List items;

    public ChapterUpdateTask(ChapterUpdateObserver chapterUpdateObserver, List list, int kind) {
        this.kind = kind;
        this.observer = chapterUpdateObserver;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.observer.refreshChapterCache(this.items);
                return;
            default:
                this.observer.notifyCategoryFinish(this.items);
                return;
        }
    }
}
