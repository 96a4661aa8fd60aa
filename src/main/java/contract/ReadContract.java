/*
 * Operations the reader screen calls on its presenter: obtaining the book from the activity or
 * from an intent, loading chapters from the network, reading and saving the chapter list, caching
 * a range of chapters, and posting reading progress. It also covers adding and removing bookmarks
 * and uploading book changes. whenReady takes a callback type defined in ReadPresenter.
 */
package contract;

import android.content.Intent;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.RecommendBook;

import app.presenter.ReadPresenter;

import java.util.List;

/**
 * Reader presenter.
 */
public interface ReadContract {
    RecommendBook getBook();

    void loadFromActivity(ReadActivity activity);

    void loadChaptersFromNetwork();

    void postProgress();

    void cacheChapters(int start, int end);

    void whenReady(ReadPresenter.ReadCallback callback);

    void loadFromIntent(Intent intent);

    void uploadBookUpdates(List<RecommendBook> books, boolean type);

    void addBookmark(BookMark bookMark);

    void removeBookmark(BookMark bookMark);

    List<BookChapterBean> getChapterList();

    void saveChapters(List<BookChapterBean> books);
}
