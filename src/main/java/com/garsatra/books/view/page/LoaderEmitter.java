/*
 * Supplies a Single's subscribe step. When subscribed, it passes the loader, the stored index and
 * the emitter to ReaderLoader.subscribeChapter for kind 0, or to subscribeChapterPages for any
 * other kind. Nothing runs until the Single is subscribed.
 */
package com.garsatra.books.view.page;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LoaderEmitter implements SingleOnSubscribe {

    public final int kind;
    public final ReaderLoader loader;
    public final int index;

    public LoaderEmitter(ReaderLoader readerLoader, int index, int kind) {
        this.kind = kind;
        this.loader = readerLoader;
        this.index = index;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 0:
                ReaderLoader.subscribeChapter(this.loader, this.index, emitter);
                return;
            default:
                ReaderLoader.subscribeChapterPages(this.loader, this.index, emitter);
                return;
        }
    }
}
