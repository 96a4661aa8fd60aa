package playback;

import android.app.Service;
import android.widget.Toast;

import app.tts.SpeechController;
import app.ui.DeferredTask;
import app.util.ThreadUtil;

/** SpeechController callback of SoundService: reports the end of a batch and errors on the main thread. */
public final class PlaybackService implements SpeechController.PlaybackCallback {
    public final Service service;

    public PlaybackService(Service service) {
        this.service = service;
    }

    public void onFinished() {
        ThreadUtil.mainHandler.post(new DeferredTask(this, 3));
    }

    public void onError(final String title, final String message) {
        ThreadUtil.mainHandler.post(() -> Toast.makeText(service, title + " " + message, Toast.LENGTH_SHORT).show());
    }
}
