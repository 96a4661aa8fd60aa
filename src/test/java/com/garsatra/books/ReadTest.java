/*
 * Robolectric tests for the reader: each one opens ReadActivity with a RecommendBook passed
 * through IntentDataHolder and waits until pageLoader holds text from ServerRule's server. They
 * then replay page turns, key presses, menu taps and finger drags, and check pageLoader positions,
 * readConfig, window attributes and PreferenceStore. The class has no @Before, so open() and the
 * tests that build the reader themselves call AppStartTest.reset first. After each turn or touch
 * the main looper is idled, so animations and posted work finish before the assertions. touch() is
 * shared with ListenTest to send real gestures to the window.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.LastPageActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.WebChapterBean;
import com.garsatra.books.bean.RecommendBook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.api.BookApi;
import com.garsatra.books.dialog.ConfirmDialog;
import app.util.PreferenceStore;
import app.util.AppConfig;
import app.util.GarsaTraDatabase;
import cache.IntentDataHolder;

/** A book opened as the shelf opens it on its first chapter's text from the server; turning pages reaches the next chapter, and past the book's end the end-of-book page. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    /**
     * JUnit applies this rule around every test; the test bodies query its server through BookApi
     * to get the expected chapter lists and text.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void shelfBookShowsServerTextAndPagesReachNextChapter() throws Exception {
        ReadActivity read = open();
        assertEquals(0, read.pageLoader.mCurChapterPos);

        // Fetches the same chapter list the reader uses; a chapter's content URL is the list's
        // chapter_url followed by that chapter's link.
        WebChapterBean list = new BookApi().getWebChapter(read.pageLoader.book._id).blockingFirst();
        String body = new BookApi().getBookContent(list.getData().getChapter_url()
                + list.getData().getChapterList().get(0).getLink()).blockingFirst().getDurChapterContent();
        // Only the first 8 non-whitespace characters are compared, because paging adds line breaks
        // and indentation that the raw text lacks.
        String start = read.pageLoader.getContent().replaceAll("\\s", "").substring(0, 8);
        assertTrue(start, body.replaceAll("\\s", "").contains(start));

        // Turns at most 50 pages, stopping as soon as the chapter index leaves 0; a chapter longer
        // than 50 pages would fail the assertion below.
        for (int i = 0; i < 50 && read.pageLoader.mCurChapterPos == 0; i++) {
            read.pageLoader.skipToNextPage();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertEquals(1, read.pageLoader.mCurChapterPos);
        // The next chapter's text loads after the switch, so the test waits for it rather than
        // reading it at once.
        ServerRule.waitFor(() -> !read.pageLoader.getContent().isEmpty());
    }

    @Test
    public void turningPastLastPageOfLastChapterOpensEndPage() {
        RecommendBook book = new RecommendBook();
        book._id = "m01";
        book.bookName = "星河剑主";
        // The last index is the chapter count minus one; with six chapters the reader opens at 5.
        book.durChapter = new BookApi().getWebChapter("m01").blockingFirst().getData().getChapterList().size() - 1;
        IntentDataHolder.cache.put("book1", book);
        Intent intent = new Intent().putExtra("bookKey", "book1");
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        assertEquals(book.durChapter, read.pageLoader.mCurChapterPos);

        // Turns until the reader starts any activity, which past the last page of the last chapter
        // must be LastPageActivity.
        for (int i = 0; i < 50 && shadowOf(read).peekNextStartedActivity() == null; i++) {
            read.pageLoader.skipToNextPage();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        Intent end = shadowOf(read).getNextStartedActivity();
        assertEquals(LastPageActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("星河剑主", end.getStringExtra("title"));
    }

    @Test
    public void reopeningResumesAtSavedChapter() throws Exception {
        // Reset is called here because this test does not go through open().
        AppStartTest.reset();
        RecommendBook book = new RecommendBook();
        book._id = "m01";
        book.bookName = "星河剑主";
        // Putting the book on the shelf first gives the reader a shelf record in which to store
        // its progress.
        AppConfig.addToShelf(book);
        IntentDataHolder.cache.put("book1", book);
        ActivityController<ReadActivity> first = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("bookKey", "book1")).setup();
        ReadActivity read = first.get();
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        // nextChapter moves to chapter 1 before the reader is closed.
        read.nextChapter();
        ServerRule.waitFor(() -> !read.pageLoader.getContent().isEmpty());
        // Runs the full close sequence of a leaving reader, during which its progress is written.
        first.pause().stop().destroy();

        // A fresh database session, as after a restart, reads the shelf's stored progress.
        GarsaTraDatabase.instance = null;
        // Polls, because the stored chapter has to be read back through the fresh session before
        // it shows 1.
        ServerRule.waitFor(() -> AppConfig.getBookshelfBooks().get(0).durChapter == 1);
        // The shelf's copy of the book is used, so the reader resumes from the stored durChapter
        // and not from a new object.
        IntentDataHolder.cache.put("book2", AppConfig.getBookshelfBooks().get(0));
        ReadActivity again = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("bookKey", "book2")).setup().get();
        ServerRule.waitFor(() -> again.pageLoader != null && !again.pageLoader.getContent().isEmpty());
        assertEquals(1, again.pageLoader.mCurChapterPos);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text as a device does
    public void largerFontGivesMorePages() throws Exception {
        ReadActivity read = open();
        // Counts the pages of the current chapter before the font change.
        int pages = read.pageLoader.curPage().txtChapter.pages.size();
        // Twenty A+ taps; native graphics measure the glyphs, so bigger text fills more pages.
        for (int i = 0; i < 20; i++) {
            read.findViewById(R.id.add_textsize).performClick();
        }
        // Lets the re-layout posted by the taps finish before the pages are counted again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(read.pageLoader.curPage().txtChapter.pages.size() > pages);
    }

    /** The reader menu's night button gives the page the night colours, persists, and a second tap restores the day background. */
    @Test
    public void nightModeSwitchesReaderColoursAndPersists() throws Exception {
        ReadActivity read = open();
        // Day values are saved first so the second tap can be checked against them.
        int day = read.readConfig.getTextDrawableIndex();
        int dayText = read.titleView.getCurrentTextColor();
        read.findViewById(R.id.ll_daynight).performClick();
        // Night mode is text-drawable index 5, and the title takes readConfig's text colour for
        // that index.
        assertEquals(5, read.readConfig.getTextDrawableIndex());
        assertEquals(read.readConfig.getTextColor(), read.titleView.getCurrentTextColor());
        assertNotEquals(dayText, read.titleView.getCurrentTextColor());
        assertTrue(PreferenceStore.getInstance().prefs.getBoolean("key_is_night_theme", false));

        // A second reader on the same book shows whether night mode survived, since it reads the
        // saved flag.
        IntentDataHolder.cache.put("book2", read.pageLoader.book);
        ReadActivity again = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("bookKey", "book2")).setup().get();
        // Once night mode is on, the toggle's label offers the day theme.
        assertEquals(again.getString(R.string.day_type), ((TextView) again.findViewById(R.id.tvNightType)).getText().toString());
        again.findViewById(R.id.ll_daynight).performClick();
        assertEquals(day, again.readConfig.getTextDrawableIndex());
        assertEquals(dayText, again.titleView.getCurrentTextColor());
    }

    /** Opens a book not on the shelf as the shelf's tap does (through IntentDataHolder under the intent's key), and waits for its first page. */
    private static ReadActivity open() throws Exception {
        // open() resets app state itself, so each test using it starts on chapter 0 of m01, not on
        // the shelf.
        AppStartTest.reset();
        RecommendBook book = new RecommendBook();
        book._id = "m01";
        book.bookName = "星河剑主";
        IntentDataHolder.cache.put("book1", book);
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("bookKey", "book1")).setup().get();
        // setup() returns before the chapter text arrives, so this waits until the page has
        // content.
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        return read;
    }

    /** Back after a chapter change in a book not on the shelf offers to add it; yes puts it there. */
    @Test
    public void backOffersToAddBookAndYesPutsItOnShelf() throws Exception {
        ReadActivity read = open();
        // tv_next moves to the next chapter, which is what makes back offer to add the book.
        read.findViewById(R.id.tv_next).performClick();
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        ServerRule.waitFor(read::isFinishing);
        assertTrue(AppConfig.isInBookshelf("m01"));
    }

    /** Volume keys turn pages only once the settings panel's switch is on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void volumeKeysTurnPagesOnlyWhenSwitchedOn() throws Exception {
        ReadActivity read = open();
        // With the switch off, volume down leaves the reader on page 0.
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, read.pageLoader.curPage().position);
        // volume_page turns the switch on; volume down then moves to page 1 and volume up back to
        // page 0.
        read.findViewById(R.id.volume_page).performClick();
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, read.pageLoader.curPage().position);
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0, read.pageLoader.curPage().position);
    }

    /** Each swatch gives the page its own colour; each page-mode button sets the mode it names. */
    @Test
    public void swatchesAndPageModeButtonsApplyWhatTheyShow() throws Exception {
        ReadActivity read = open();
        // Each swatch's own ColorDrawable colour must become the page view's background colour.
        int[] swatches = {R.id.bg_6, R.id.bg_5, R.id.bg_4, R.id.bg_3, R.id.bg_2, R.id.bg_1};
        for (int id : swatches) {
            View swatch = read.findViewById(id);
            swatch.performClick();
            assertEquals(((ColorDrawable) swatch.getBackground()).getColor(),
                    ((ColorDrawable) read.binding.pageView.getBackground()).getColor());
        }
        String[] modes = {"None", "Scroll", "Page curl", "Cover"};
        // Page modes run from 3 down to 0 in this order: None gives 3, Scroll 2, Page curl 1 and
        // Cover 0; findViewsWithText searches only inside chapter_style, and the first match is
        // tapped.
        for (int i = 0; i < modes.length; i++) {
            ArrayList<View> button = new ArrayList<>();
            read.findViewById(R.id.chapter_style).findViewsWithText(button, modes[i], View.FIND_VIEWS_WITH_TEXT);
            button.get(0).performClick();
            assertEquals(3 - i, read.readConfig.getPageMode());
        }
    }

    /** A finger dragging the style panel's brightness slider sets the window's brightness and saves it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brightnessSliderDragSetsWindowBrightnessAndSavesIt() throws Exception {
        ReadActivity read = open();
        View screen = read.getWindow().getDecorView();
        float cx = screen.getWidth() / 2f, cy = screen.getHeight() / 2f;
        // The first touch at the centre closes the guide, and the second opens the menu, whose
        // ll_adjust button opens the style panel.
        touch(screen, cx, cx, cy); // closes the first-run guide
        touch(screen, cx, cx, cy); // the page's centre opens the menu
        read.findViewById(R.id.ll_adjust).performClick();
        // Gives the panel time to open and lay out, so the slider's position on screen is final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float before = read.getWindow().getAttributes().screenBrightness;

        SeekBar bar = read.findViewById(R.id.light_progress);
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        // The usable track is the slider's width minus its left and right padding; the drag runs
        // from 80% to 20% of it.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = at[1] + bar.getHeight() / 2f;
        touch(screen, at[0] + bar.getPaddingLeft() + track * 0.8f, at[0] + bar.getPaddingLeft() + track * 0.2f, y);

        int light = bar.getProgress();
        // The drag ends at 20% of the track, and the 10 to 30 window allows for how the slider
        // maps the finger to a value.
        assertTrue(String.valueOf(light), light >= 10 && light <= 30);
        // Brightness is progress divided by 100, so a progress of 20 gives 0.2.
        assertEquals(light / 100f, read.getWindow().getAttributes().screenBrightness, 0.001f);
        assertNotEquals(before, read.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(light, PreferenceStore.getInstance().prefs.getInt("light", -1));
        // The drag turns off following the system brightness and saves the value under "light".
        assertFalse(PreferenceStore.getInstance().prefs.getBoolean("lightFollowSys", true));
    }

    /** A finger down at (x0, y), moved to (x1, y) and lifted, dispatched to the window as the screen does. */
    static void touch(View screen, float x0, float x1, float y) {
        // Sends DOWN at t, five MOVE events 20 ms apart and UP at t + 120; for x0 = 800 and x1 =
        // 200 the moves land at 680, 560, 440, 320 and 200.
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 5; i++) {
            float x = x0 + (x1 - x0) * i / 5;
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y, 0));
        // Idles one second so taps, flings and the animations they start finish before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
