package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.WebChapterBean2;
import com.garsatra.books.bean.RecommendBook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.api.BookApi;
import cache.RxBusHolder;

/** J17: a book opened as the shelf opens it on its first chapter's text from the server; turning pages reaches the next chapter. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void shelfBookShowsServerTextAndPagesReachNextChapter() {
        // As the shelf's tap does: the book goes through RxBusHolder under the intent's key.
        RecommendBook book = new RecommendBook();
        book._id = "m01";
        book.bookName = "星河剑主";
        RxBusHolder.cache.put("book1", book);
        Intent intent = new Intent().putExtra("bookKey", "book1");
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        assertEquals(0, read.pageLoader.mCurChapterPos);

        WebChapterBean2 list = new BookApi().getWebChapter(read.pageLoader.book._id).blockingFirst();
        String body = new BookApi().getBookContent(list.getData().getChapter_url()
                + list.getData().getChapterList().get(0).getLink()).blockingFirst().getDurChapterContent();
        String start = read.pageLoader.getContent().replaceAll("\\s", "").substring(0, 8);
        assertTrue(start, body.replaceAll("\\s", "").contains(start));

        for (int i = 0; i < 50 && read.pageLoader.mCurChapterPos == 0; i++) {
            read.pageLoader.skipToNextPage();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertEquals(1, read.pageLoader.mCurChapterPos);
        ServerRule.waitFor(() -> !read.pageLoader.getContent().isEmpty());
    }
}
