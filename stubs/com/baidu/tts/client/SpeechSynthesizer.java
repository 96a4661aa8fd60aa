// Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): a speech engine without audio. It
// takes the bags in order and reports onSynthesizeStart, onSpeechStart, onSpeechProgressChanged and
// onSpeechFinish for each, paced on the main looper by the text's length.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.tts.auth.AuthInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    private static final int OK = 0;
    private static final int ERROR = -1;
    /** Speaking time of one character. */
    private static final long CHAR_MILLIS = 200L;
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    /** The bag being spoken first, then the ones waiting. */
    private final List<SpeechSynthesizeBag> queue = new ArrayList<>();
    private final Runnable speak = this::speakCurrent;
    private final Runnable finish = this::finishCurrent;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private boolean ready;
    private boolean paused;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /** Nothing here needs a context: no audio is played. */
    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    /** Succeeds when the app id and both keys are set. */
    public AuthInfo auth(TtsMode mode) {
        boolean ok = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey);
        return new AuthInfo(ok ? null : "app id, api key and secret key are required");
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setAudioStreamType(int streamType) {
    }

    /** MIX needs both model files set by setParam to be readable; ONLINE needs nothing. */
    public int initTts(TtsMode mode) {
        ready = mode == TtsMode.ONLINE
                || (readable(params.get(PARAM_TTS_TEXT_MODEL_FILE)) && readable(params.get(PARAM_TTS_SPEECH_MODEL_FILE)));
        return ready ? OK : ERROR;
    }

    public int loadModel(String speechModelFile, String textModelFile) {
        if (!readable(speechModelFile) || !readable(textModelFile)) {
            return ERROR;
        }
        params.put(PARAM_TTS_SPEECH_MODEL_FILE, speechModelFile);
        params.put(PARAM_TTS_TEXT_MODEL_FILE, textModelFile);
        return OK;
    }

    /** Queues the bags after any still waiting; before a successful initTts it reports an error. */
    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        if (!ready) {
            if (!bags.isEmpty()) {
                String id = bags.get(0).getUtteranceId();
                handler.post(() -> listener.onError(id, new SpeechError(ERROR, "engine not initialised")));
            }
            return ERROR;
        }
        boolean idle = queue.isEmpty();
        queue.addAll(bags);
        if (idle && !paused) {
            handler.post(speak);
        }
        return OK;
    }

    /** Drops every bag not yet finished. */
    public void stop() {
        queue.clear();
        paused = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Holds the current bag; resume speaks it again from its start. */
    public void pause() {
        if (!queue.isEmpty()) {
            paused = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            handler.post(speak);
        }
    }

    private void speakCurrent() {
        if (queue.isEmpty() || paused) {
            return;
        }
        SpeechSynthesizeBag bag = queue.get(0);
        listener.onSynthesizeStart(bag.getUtteranceId());
        listener.onSpeechStart(bag.getUtteranceId());
        handler.postDelayed(finish, CHAR_MILLIS * length(bag));
    }

    private void finishCurrent() {
        SpeechSynthesizeBag bag = queue.remove(0);
        // Posted before the callbacks, so a listener that stops or starts a new batch wins.
        if (!queue.isEmpty()) {
            handler.post(speak);
        }
        listener.onSpeechProgressChanged(bag.getUtteranceId(), length(bag));
        listener.onSpeechFinish(bag.getUtteranceId());
    }

    private static int length(SpeechSynthesizeBag bag) {
        return bag.getText() == null ? 0 : bag.getText().length();
    }

    private static boolean readable(String path) {
        return path != null && new File(path).canRead();
    }
}
