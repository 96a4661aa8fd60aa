package com.garsatra.books.view.page;

import j3.x_2;
import j3.z_2;

/**
 * The source body is chosen by kind. Kind 0 subscribes to the chapter at index, and any other
 * value subscribes to that chapter's pages.
 */
public final class LoaderEmitter implements z_2 {

    public final int kind;
    public final ReaderLoader loader;
    public final int index;

    public LoaderEmitter(ReaderLoader readerLoader, int index, int kind) {
        this.kind = kind;
        this.loader = readerLoader;
        this.index = index;
    }

    @Override // j3.z_2
    public final void a(x_2 emitter) {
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
