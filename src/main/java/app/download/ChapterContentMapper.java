/*
 * Ignores the upstream value and always fetches this chapter's content by its URL through BookApi,
 * on the scheduler the chain subscribes on.
 */
package app.download;

import com.garsatra.books.bean.CacheChapterBean;

import app.api.BookApi;
import io.reactivex.functions.Function;

public final class ChapterContentMapper implements Function {
    public final CacheChapterBean chapter;
    public ChapterContentMapper(final CacheChapterBean chapter){
        this.chapter = chapter;
    }

    @Override
    public final Object apply(Object o){
        return new BookApi().getBookContent(chapter.getDurChapterUrl());
    }
}
