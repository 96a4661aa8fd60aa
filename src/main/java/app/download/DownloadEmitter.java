/*
 * Builds a CacheTask's chapter queue from the stored chapter list and emits the book once. Each
 * index from getStart to getEnd inclusive becomes a CacheChapterBean, queued only if not already
 * cached. Then the download count is set to the queue size. It runs on the subscribing thread,
 * which CacheTask sets to Schedulers.io().
 */
package app.download;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.bean.CacheChapterBean;

import app.util.AppConfig;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class DownloadEmitter implements ObservableOnSubscribe {
    public final CacheBean book;
    public final CacheTask task;

    public DownloadEmitter(final CacheTask task, final CacheBean book){
        this.task = task;
        this.book = book;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter){
        final List<CacheChapterBean> queue = task.chapters;
        final List<BookChapterBean> data = AppConfig.getChapterList(book.getBookId());
        // With an empty stored list the queue stays empty and the count is 0, yet the book is
        // still emitted.
        if(!data.isEmpty()) {
            // The range is inclusive: start 3 and end 7 checks five chapters, and each index must
            // exist in data.
            for (int i = book.getStart(); i <= book.getEnd(); i++) {
                CacheChapterBean bean = new CacheChapterBean();
                bean.setBookName(book.getName());
                bean.setBookId(book.getBookId());
                bean.setDurChapterIndex(data.get(i).getDurChapterIndex());
                bean.setDurChapterName(data.get(i).getDurChapterName());
                bean.setDurChapterUrl(data.get(i).link);
                if (!AppConfig.isChapterCached(data.get(i)))
                    queue.add(bean);
            }
        }
        // Counts only uncached chapters: for example, 5 in range with 2 already cached gives 3.
        book.setDownloadCount(queue.size());
        emitter.onNext(book);
    }
}
