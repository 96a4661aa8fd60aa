/*
 * Robolectric tests for the main screen's bookshelf: filling it from the server on first run,
 * marking updated books, pinning and deleting, sorting, edit-mode deletion, uploading the shelf
 * when Main closes, and the start-up cleanup of chapter files. AppStartTest.reset runs before each
 * test, and ServerRule gives each test a fresh server. open() registers the device, starts Main
 * and waits until the stored shelf holds the expected number of books; SettingsTest reuses it. A
 * restart is simulated by destroying the controller, closing the database and clearing
 * GarsaTraDatabase.instance, so the next open sets the database up again.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.api.BookApi;
import com.garsatra.books.dialog.DeleteBookDialog;
import app.network.AppService;
import app.util.DeviceInfo;
import app.util.AppConfig;
import app.util.GarsaTraDatabase;
import cache.CachePaths;

/** The main screen's shelf from the server, its update marks, managing it, the exit upload. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    @Before
    public void fresh() throws Exception {
        AppStartTest.reset();
    }

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Index 0 of Main's fragment list holds the shelf fragment.
     */
    static BookselfFragment shelf(ActivityController<MainActivity> c) {
        return (BookselfFragment) c.get().pagerAdapter.fragments.get(0);
    }

    /** Opens the main screen and waits for the server's first-run books on the shelf. */
    static ActivityController<MainActivity> open() {
        return open(3);
    }

    /**
     * Both conditions are needed: the adapter must exist, and the stored shelf must hold exactly
     * count books. After a deletion the shelf holds fewer than three, hence the parameter.
     */
    static ActivityController<MainActivity> open(int count) {
        // The first run registers the device at the splash: the server recommends only to devices it knows.
        new BookApi().getRetrofit("https://api.reader.example").create(AppService.class)
                .registerDevice(DeviceInfo.getDeviceUuid(), "android", "zh", "UTC", "token", "com.example.reader").blockingFirst();
        // blockingFirst above waits for the registration reply, so the device is registered before
        // Main starts asking for books.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.waitFor(() -> shelf(c).bookselfAdapter != null && AppConfig.getBookshelfBooks().size() == count);
        return c;
    }

    /**
     * Null entries in the adapter's list are skipped; the method returns -1 when no book has the
     * id.
     */
    static int indexOf(ActivityController<MainActivity> c, String id) {
        List<RecommendBook> books = shelf(c).bookselfAdapter.books;
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i) != null && id.equals(books.get(i)._id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This acts on whichever dialog was shown last; with no dialog, or no view with that id, the
     * call fails with a NullPointerException.
     */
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
        // A new chapter is added on the server for the first shelf book; pause and resume then
        // make the shelf refresh and mark it.
        rule.server.addChapter(id, "新章", "正文");
        c.pause().resume();
        ServerRule.waitFor(() -> AppConfig.getBookshelfBooks().stream().anyMatch(b -> b._id.equals(id) && b.hasUpdate));
    }

    @Test
    public void pinAndDeleteSurviveARestart() {
        ActivityController<MainActivity> c = open();
        String pinned = shelf(c).bookselfAdapter.books.get(2)._id;
        String deleted = shelf(c).bookselfAdapter.books.get(0)._id;
        // The book at position 2 is pinned first; the book to delete is then found by id, because
        // pinning can reorder the list.
        shelf(c).showBookMenu(2);
        click(R.id.top_book);
        shelf(c).showBookMenu(indexOf(c, deleted));
        // The first delete click is on the book menu and the second on the confirming dialog that
        // follows it.
        click(R.id.delete);
        click(R.id.delete);
        c.pause().stop().destroy();
        // Closing the database and clearing the singleton makes the next open build it again, so
        // the pin and the deletion must have been stored.
        GarsaTraDatabase.instance.database.close();
        GarsaTraDatabase.instance = null;
        List<RecommendBook> after = shelf(open(2)).bookselfAdapter.books;
        assertEquals(pinned, after.get(0)._id);
        assertTrue(after.stream().noneMatch(b -> deleted.equals(b._id)));
    }

    /** The sort dialog orders by update time or last read, and the choice outlives a restart. */
    @Test
    public void sortChoiceReordersAndSurvivesARestart() {
        ActivityController<MainActivity> c = open();
        shelf(c).moreButton.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sortMethod).performClick();
        click(R.id.tv_sort_time);
        // The preference defaults to 1 here, so reading 0 proves the time choice was written.
        assertEquals(0, AppStartTest.prefs().getInt("key_sort_method", 1));
        RecommendBook last = shelf(c).bookselfAdapter.books.get(2);
        // Setting the last book's read time to now and saving it through the DAO should move it to
        // the top once the shelf is sorted by last read.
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
        // The server's shelf for this device fills to all three books only after Main is
        // destroyed.
        ServerRule.waitFor(() -> rule.server.shelf(DeviceInfo.getDeviceUuid()).size() == 3);
    }

    /** Taps a shelf cell's view as a finger does: the touch goes to whichever view takes it. */
    static void tap(ActivityController<MainActivity> c, int pos, int id) {
        RecyclerView rv = shelf(c).recyclerView;
        // An exact 1080 × 1920 measure and layout give the cells real bounds, so the view holder
        // and the target's position exist.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View cell = rv.findViewHolderForAdapterPosition(pos).itemView, v = cell.findViewById(id);
        // The touch point is the centre of the target view's bounds, taken from its left and top.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        // A DOWN followed by an UP 10 ms later at the same point makes a tap; the cell dispatches
        // it to whichever child takes it.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A condition that is always true makes waitFor idle the main looper once, so posted click
        // work runs.
        ServerRule.waitFor(() -> true);
    }

    /** Edit mode deletes the books ticked (on the cover or its check box) and leaves edit mode. */
    @Test
    public void editModeDeletesTheSelectedBooks() {
        ActivityController<MainActivity> c = open();
        BookselfFragment f = shelf(c);
        assertEquals(c.get().getString(R.string.bookself), f.binding.title.getText().toString());
        String kept = f.bookselfAdapter.books.get(2)._id;
        f.moreButton.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.manageBookmark).performClick();
        ServerRule.waitFor(() -> f.bookselfAdapter.editMode);
        // One book is ticked by its check box and another by its cover; both ways must count
        // toward the two selections.
        tap(c, 0, R.id.checkbox);
        tap(c, 1, R.id.cover);
        assertEquals(2, f.bookselfAdapter.getSelectedCount());
        c.get().deleteText.performClick();
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeleteBookDialog);
        assertEquals(c.get().getString(R.string.remove_bookself), ((DeleteBookDialog) ShadowDialog.getLatestDialog()).titleText.getText().toString());
        click(R.id.delete);
        ServerRule.waitFor(() -> !f.bookselfAdapter.editMode);
        // Books 0 and 1 are removed, so only the one read earlier from position 2 remains.
        assertEquals(1, AppConfig.getBookshelfBooks().size());
        assertEquals(kept, AppConfig.getBookshelfBooks().get(0)._id);
        assertEquals(View.GONE, c.get().bottomMenu.getVisibility());
    }

    /** The start-up job deletes .nb chapter files under 500 bytes and keeps the rest. */
    @Test
    public void startupDeletesBrokenChapterFiles() throws Exception {
        File dir = new File(CachePaths.cacheDir, "b1");
        dir.mkdirs();
        File small = new File(dir, "1.nb"), big = new File(dir, "2.nb"), other = new File(dir, "3.txt");
        // The sizes sit on the limit: 499 bytes is under 500 and must go, 500 bytes must stay, and
        // the .txt file stays whatever its size.
        Files.write(small.toPath(), new byte[499]);
        Files.write(big.toPath(), new byte[500]);
        Files.write(other.toPath(), new byte[1]);
        open();
        // The cleanup runs after open(), so this waits until the small file is gone before
        // checking the other two.
        ServerRule.waitFor(() -> !small.exists());
        assertTrue(big.exists() && other.exists());
    }
}
