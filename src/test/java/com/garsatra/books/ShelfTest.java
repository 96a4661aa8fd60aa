package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.BookselfFragment;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.api.BookApi;
import app.network.AppService;
import app.util.DeviceInfo;
import app.util2.AppConfig;
import app.util2.GarsaTraDatabase;

/** J05–J07, J31: the main screen's shelf from the server, its update marks, managing it, the exit upload. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    @Before
    public void fresh() throws Exception {
        AppStartTest.reset();
    }

    @Rule
    public ServerRule rule = new ServerRule();

    static BookselfFragment shelf(ActivityController<MainActivity> c) {
        return (BookselfFragment) c.get().pagerAdapter.fragments.get(0);
    }

    /** Opens the main screen and waits for the server's first-run books on the shelf. */
    static ActivityController<MainActivity> open() {
        return open(3);
    }

    static ActivityController<MainActivity> open(int count) {
        // The first run registers the device at the splash: the server recommends only to devices it knows.
        new BookApi().getRetrofit("https://api.reader.example").create(AppService.class)
                .registerDevice(DeviceInfo.getDeviceUuid(), "android", "zh", "UTC", "token", "com.example.reader").blockingFirst();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.waitFor(() -> shelf(c).bookselfAdapter != null && AppConfig.getBookshelfBooks().size() == count);
        return c;
    }

    static int indexOf(ActivityController<MainActivity> c, String id) {
        List<RecommendBook> books = shelf(c).bookselfAdapter.books;
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i) != null && id.equals(books.get(i)._id)) {
                return i;
            }
        }
        return -1;
    }

    static void click(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
    }

    @Test
    public void firstRunFillsTheShelfFromTheServer() {
        ActivityController<MainActivity> c = open();
        assertEquals(3, AppConfig.getBookshelfBooks().size());
        assertTrue(shelf(c).recyclerView.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void updatedBookIsMarkedAfterRefresh() {
        ActivityController<MainActivity> c = open();
        String id = AppConfig.getBookshelfBooks().get(0)._id;
        rule.server.addChapter(id, "新章", "正文");
        c.pause().resume();
        ServerRule.waitFor(() -> AppConfig.getBookshelfBooks().stream().anyMatch(b -> b._id.equals(id) && b.hasUpdate));
    }

    @Test
    public void pinAndDeleteSurviveARestart() {
        ActivityController<MainActivity> c = open();
        String pinned = shelf(c).bookselfAdapter.books.get(2)._id;
        String deleted = shelf(c).bookselfAdapter.books.get(0)._id;
        shelf(c).showBookMenu(2);
        click(R.id.top_book);
        shelf(c).showBookMenu(indexOf(c, deleted));
        click(R.id.delete);
        click(R.id.delete);
        c.pause().stop().destroy();
        GarsaTraDatabase.instance.database.close();
        GarsaTraDatabase.instance = null;
        List<RecommendBook> after = shelf(open(2)).bookselfAdapter.books;
        assertEquals(pinned, after.get(0)._id);
        assertTrue(after.stream().noneMatch(b -> deleted.equals(b._id)));
    }

    /** J07: the sort dialog orders by update time or last read, and the choice outlives a restart. */
    @Test
    public void sortChoiceReordersAndSurvivesARestart() {
        ActivityController<MainActivity> c = open();
        shelf(c).moreButton.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sortMethod).performClick();
        click(R.id.tv_sort_time);
        assertEquals(0, AppStartTest.prefs().getInt("key_sort_method", 1));
        RecommendBook last = shelf(c).bookselfAdapter.books.get(2);
        last.recentReadMills = System.currentTimeMillis();
        GarsaTraDatabase.getDaoSession().recommendBookDao.update(last);
        shelf(c).moreButton.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sortMethod).performClick();
        click(R.id.tv_sort_read);
        assertEquals(last._id, shelf(c).bookselfAdapter.books.get(0)._id);
        c.pause().stop().destroy();
        GarsaTraDatabase.instance.database.close();
        GarsaTraDatabase.instance = null;
        assertEquals(last._id, shelf(open()).bookselfAdapter.books.get(0)._id);
    }

    @Test
    public void closingMainUploadsTheMarks() {
        ActivityController<MainActivity> c = open();
        c.pause().stop().destroy();
        ServerRule.waitFor(() -> rule.server.shelf(DeviceInfo.getDeviceUuid()).size() == 3);
    }
}
