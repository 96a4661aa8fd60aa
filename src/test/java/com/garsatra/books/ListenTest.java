package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bluetooth.MediaButtonEventReceiver;
import com.garsatra.books.service.SoundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.presenter.ReadPresenter;
import app.tts.OfflineResource;
import app.tts.SpeechController;

/** Read aloud through the TTS stand-in: page by page, pause, sleep timer, headset buttons. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {
    @Rule
    public ServerRule rule = new ServerRule();

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<ReadActivity> reader;
    ServiceController<SoundService> sound;
    int starts;

    @Before
    public void fresh() throws Exception {
        AppStartTest.reset();
    }

    @After
    public void destroy() {
        reader.destroy();
    }

    /**
     * A normal launch: the guide at the splash (which takes the server's config), the shelf's first book; then taps A+
     * largerFont times and listen in the reader's bottom menu; returns once speech has begun.
     */
    ReadActivity listen(int largerFont) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppStartTest.runGuide()).setup();
        ServerRule.waitFor(() -> ShelfTest.shelf(main).bookselfAdapter.getItemCount() > 1);
        ShelfTest.tap(main, 0, R.id.cover);
        reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        ReadActivity read = reader.get();
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        tap(read); // the reading guide goes
        tap(read); // the menu
        for (int i = 0; i < largerFont; i++) {
            read.findViewById(R.id.add_textsize).performClick();
        }
        read.findViewById(R.id.mode_listen).performClick();
        run(() -> !offsets().isEmpty(), 5000);
        return read;
    }

    /** A finger's tap in the middle of the screen. */
    void tap(ReadActivity read) {
        View screen = read.getWindow().getDecorView();
        ReadTest.touch(screen, screen.getWidth() / 2f, screen.getWidth() / 2f, screen.getHeight() / 2f);
    }

    /** Runs the clock in seconds until the condition holds, handing SoundService its commands as the system would. */
    void run(BooleanSupplier until, long maxMillis) {
        for (long t = 0; t <= maxMillis && !until.getAsBoolean(); t += 1000) {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (!SoundService.class.getName().equals(i.getComponent().getClassName())) continue;
                if (sound == null || shadowOf(sound.get()).isStoppedBySelf()) {
                    sound = Robolectric.buildService(SoundService.class, i).create();
                }
                sound.withIntent(i).startCommand(0, ++starts);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The highlight offsets SpeechController has broadcast, in order. */
    List<Integer> offsets() {
        List<Integer> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("SOUNDPARAGHCHANGE".equals(i.getAction())) out.add(i.getIntExtra("CURRENTGRAPH", 0));
        }
        return out;
    }

    /** One past the end of each paragraph of the page, counted without line breaks. */
    static List<Integer> paragraphEnds(String page) {
        List<Integer> out = new ArrayList<>();
        int end = 0;
        for (String p : page.split("\n")) {
            end += p.length();
            out.add(end + 1);
        }
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a larger font measured as a device does: a chapter takes several pages
    public void listeningSpeaksThePageInOrderThenTheNextPage() {
        ReadActivity read = listen(20);
        assertTrue(new File(new OfflineResource("TYPE_DEFAULT").speechModelFile).canRead()); // tts.zip unpacked
        String first = read.pageLoader.getContent();
        Notification shown = shadowOf(sound.get()).getLastForegroundNotification();
        assertEquals("VOICE_CHANNEL", shown.getChannelId());
        TextView title = shown.contentView.apply(app, null).findViewById(R.id.tiSoundTitle);
        assertEquals(((ReadPresenter) read.presenter).book.bookName, title.getText().toString());
        List<Integer> ends = paragraphEnds(first);
        run(() -> read.pageLoader.curPage().position == 1, 600000);
        assertEquals(ends, offsets().subList(0, ends.size()));
        String second = read.pageLoader.getContent();
        run(() -> offsets().size() > ends.size(), 60000);
        assertEquals(paragraphEnds(second).get(0), offsets().get(ends.size()));
    }

    /**
     * Paragraphs of symbols only are passed over silently but still count in the highlight's offsets;
     * a voice change during a later paragraph speaks that paragraph again from its start.
     */
    @Test
    public void symbolParagraphsCountAndVoiceChangeRestartsTheParagraph() {
        String p4 = "子丑寅卯辰巳午未申酉戌亥子丑寅卯辰巳午未申酉戌亥子丑寅卯辰巳午未申酉戌亥。";
        int last = rule.server.addChapter("f01", "终章", "甲乙丙丁。\n***\n……\n戊己庚辛壬癸。\n" + p4) - 1;
        ReadActivity read = listen(0);
        int said = offsets().size();
        read.skipToChapter(last, 0); // as a catalogue tap does
        // One past the first paragraph, past the fourth (the symbol ones counted), past the last before and after the change.
        List<Integer> ends = Arrays.asList(6, 18, 18 + p4.length(), 18 + p4.length());
        run(() -> offsets().subList(said, offsets().size()).contains(ends.get(2)), 60000);
        tap(read);
        read.findViewById(R.id.tv_female).performClick();
        run(() -> Collections.indexOfSubList(offsets(), ends) >= 0, 30000);
        assertTrue(offsets().toString(), Collections.indexOfSubList(offsets(), ends) >= said);
    }

    /** Once speech has begun the loading mask is gone: a tap on the page opens the read-aloud panel, whose buttons work. */
    @Test
    public void pauseAndSleepTimerStopReading() {
        ReadActivity read = listen(0);
        assertEquals(View.GONE, read.readLoading.getVisibility());
        tap(read);
        assertTrue(read.findViewById(R.id.pause).isShown());
        read.findViewById(R.id.pause).performClick();
        run(() -> false, 1000);
        int said = offsets().size();
        run(() -> false, 60000);
        assertEquals(said, offsets().size());
        read.findViewById(R.id.pause).performClick();
        run(() -> offsets().size() > said, 60000);

        read.findViewById(R.id.tv_15).performClick();
        run(() -> shadowOf(sound.get()).isStoppedBySelf(), 15 * 60000 + 5000);
        assertTrue(shadowOf(sound.get()).isStoppedBySelf());
        assertFalse(SpeechController.speaking);
    }

    @Test
    public void mediaButtonToggles() {
        listen(0);
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(sound.get().paused);
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(sound.get().paused);
    }

    @Test
    public void notificationsOffPromptsOnListening() {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ReadActivity read = listen(0);
        assertTrue(read.helper.isShowing());
        assertEquals(2, read.helper.mode);
    }

    void press(int key) {
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON, null, app, MediaButtonEventReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        run(() -> false, 1000);
    }
}
