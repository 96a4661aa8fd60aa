package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.SearchResultList;
import com.garsatra.books.bean.WebChapterBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.BookApi;
import app.network.BookService;

/** The app's own request code against the book server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookApiTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void searchByAuthorFindsTheBook() {
        // The search term is an author's name, and it must match exactly one book, m02.
        SearchResultList result = new BookApi().getRetrofit("https://server.example").create(BookService.class)
                .searchResults("石三郎", "zh").blockingFirst();
        assertEquals(1, result.books.size());
        assertEquals("m02", result.books.get(0)._id);
    }

    @Test
    public void chapterTextComesWithTheAppsToken() {
        WebChapterBean list = new BookApi().getWebChapter("m01").blockingFirst();
        // The full URL is the list's chapter_url followed by the link of the chapter at index 2.
        String url = list.getData().getChapter_url() + list.getData().getChapterList().get(2).getLink();
        BookContentBean content = new BookApi().getBookContent(url).blockingFirst();
        // The check counts UTF-8 bytes, not characters. At three bytes per CJK character, 500
        // bytes is about 167 characters.
        assertTrue(content.getDurChapterContent().getBytes(java.nio.charset.StandardCharsets.UTF_8).length >= 500);
        // A newline shows that the content keeps line breaks.
        assertTrue(content.getDurChapterContent().contains("\n"));
    }
}
