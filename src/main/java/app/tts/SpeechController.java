/*
 * Turns the static text into one synthesis bag per non-blank paragraph and hands the batch to the
 * shared speech synthesizer. Its callbacks are then followed to broadcast a running character
 * offset to the reader service and to report finish or errors through the callback. The
 * constructor picks mixed or online mode from whether both offline model files are readable, then
 * sets the engine parameters. start must run before resume, because resume reuses the bags and
 * paragraphs that start built. The paragraph lists, text, speed and the speaking flags are static,
 * so every instance and listener shares them.
 */
package app.tts;

import convert.ChineseConverter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.garsatra.books.DDApplication;
import com.garsatra.books.service.SoundService;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

import app.prefs.PrefsHelper;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import app.device.BatteryUtils;
import playback.PlaybackService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SpeechController {

    /**
     * One bag per paragraph with speakable content; its utterance id is the paragraph's index in
     * paragraphs, so the ids skip blank lines.
     */
    public List<SpeechSynthesizeBag> bags = new ArrayList<>();
    /**
     * View of bags from the paragraph to resume at; resume builds it.
     */
    public List<SpeechSynthesizeBag> pendingBags = new ArrayList<>();
    /**
     * Every line of the text, including blank ones, in order.
     */
    public static List<String> paragraphs = new ArrayList<>();
    /**
     * Indices of blank paragraphs that follow a spoken one; onSpeechFinish folds their lengths
     * into charOffset and removes them.
     */
    public static List<Integer> emptyParagraphs = new ArrayList<>();
    public SpeechSynthesizer synthesizer;
    public Context context;
    public static String text;
    public OfflineResource resourcePaths;
    public boolean initFailed;
    public static boolean synthesizing = false;
    public TtsMode ttsMode = TtsMode.MIX;
    /**
     * Paragraph index of the utterance that last started, parsed from its utterance id.
     */
    public int currentIndex;
    /**
     * Sum of the lengths of all paragraphs up to and including the one being spoken; line breaks
     * are not counted.
     */
    public int charOffset;
    public static int speed = 5;
    public ReadPageConfig readConfig = ReadPageConfig.getInstance();
    public static boolean speaking;
    public PlaybackCallback callback;

    /**
     * True only for non-null, non-empty text that holds an ASCII letter or a CJK ideograph from
     * U+4E00 to U+9FA5; text made only of digits and punctuation fails.
     */
    public final boolean containsReadable(String text) {
        return text != null && !text.isEmpty()
                && (text.matches(".*[a-zA-Z].*") || text.matches("[\\u4e00-\\u9fa5]")
                || Pattern.compile("[\u4E00-\u9FA5]").matcher(text).find());
    }


    /**
     * A new instance is installed for each batch; lastUtterance makes repeated start events for
     * one utterance count only once.
     */
    public class SynthesizerListener implements SpeechSynthesizerListener {

        public int lastUtterance = -1;

        @Override
        public void onSynthesizeStart(String utteranceId) {
            // Set when a synthesis begins and not cleared here; onError reads it to tell apart a
            // failure that comes before any synthesis.
            synthesizing = true;
        }

        @Override
        public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            try {
                currentIndex = Integer.parseInt(utteranceId);
                if (lastUtterance != currentIndex) {
                    lastUtterance = currentIndex;
                    // With paragraphs "ab", "" and "cde", starting utterance 0 makes charOffset 2
                    // and broadcasts 3. Finishing 0 adds the blank paragraph's 0. Starting
                    // utterance 2 then makes charOffset 5 and broadcasts 6.
                    if (currentIndex >= 0 && currentIndex < paragraphs.size())
                        charOffset += paragraphs.get(currentIndex).length();

                    PlaybackCallback cb = callback;
                    if (cb != null) {
                        // The callback is cast to PlaybackService; a failed cast or a non-numeric
                        // id is swallowed by the catch below.
                        PlaybackService playbackService = (PlaybackService) cb;
                        Service service = playbackService.service;
                        Intent intent = new Intent("SOUNDPARAGHCHANGE");
                        intent.putExtra("CURRENTGRAPH", charOffset + 1);
                        service.sendBroadcast(intent);
                        // Speech has begun: the reader takes its loading mask away.
                        service.sendBroadcast(new Intent("SOUNDSTOP"));
                    }
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onSpeechProgressChanged(String s, int i) {

        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            try {
                int finishedId = Integer.parseInt(utteranceId);
                // Blank paragraphs get no bag, so they never raise speech events. The lengths of
                // the blank run right after an utterance are added when it finishes. They are then
                // removed so they are counted only once.
                Integer endIdx = finishedId + 1;
                while (emptyParagraphs.contains(endIdx)) {
                    //如果是空 需要偏移文字
                    if (endIdx >= 0 && endIdx < paragraphs.size())
                        charOffset += paragraphs.get(endIdx).length();
                    emptyParagraphs.remove(endIdx);
                    endIdx++;
                }
                // Compared with the last bag's id, so finish is reported only after the final
                // spoken paragraph; with no bags the lookup throws and the catch swallows it.
                if (finishedId == Integer.parseInt(bags.get(bags.size() - 1).getUtteranceId())) {
                    PlaybackCallback cb = callback;
                    if (cb != null) {
                        ((PlaybackService) cb).onFinished();
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
            try {
                String desc = error.toString();
                // The no-network message is chosen only when the network is down, offline
                // authorization failed and nothing has started synthesizing; otherwise the
                // engine's own description is shown.
                if (!BatteryUtils.isNetworkAvailable() && initFailed && !synthesizing) {
                    PlaybackCallback cb = callback;
                    if (cb != null) {
                        String msg1 = DDApplication.getStringById(R.string.read_load_error);
                        String msg2 = DDApplication.getStringById(R.string.read_load_error_no_net);
                        ((PlaybackService) cb).onError(msg1, msg2);
                    }
                } else {
                    PlaybackCallback cb = callback;
                    if (cb != null) {
                        String msg1 = DDApplication.getStringById(R.string.read_load_error);
                        ((PlaybackService) cb).onError(msg1, error.description);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public SpeechController(Context context) {
        this.context = context;
        int voiceType = PrefsHelper.getVoiceType();
        // Voice types 0 to 2 map to named voices; any other value selects TYPE_DUYY.
        this.resourcePaths = new OfflineResource(voiceType == 0 ? "TYPE_MALE" :
                voiceType == 1 ? "TYPE_FEMALE" :
                        voiceType == 2 ? "TYPE_DUXY" : "TYPE_DUYY");


        LoggerProxy.printable(false);

        // 离线资源都可读时用混合模式，否则只用在线合成
        boolean isMix = false;
        String[] filePaths = new String[]{resourcePaths.textModelFile, resourcePaths.speechModelFile};
        // Mixed mode needs every listed file to be readable; the first unreadable one ends the
        // loop with isMix false. When both paths name the text model, that single file decides.
        for (String path : filePaths) {
            File f = new File(path);
            if (!f.canRead()) {
                isMix = false;
                break;
            }
            isMix = true;
        }

        ttsMode = isMix ? TtsMode.MIX : TtsMode.ONLINE;

        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(new SynthesizerListener());

        // Credentials and speed come from preferences, with built-in defaults when a key is
        // absent.
        String appId = PreferenceStore.getInstance().prefs.getString("key_baidu_appid", "YOUR_BAIDU_APP_ID");
        String appKey = PreferenceStore.getInstance().prefs.getString("key_baidu_appkey", "YOUR_BAIDU_API_KEY");
        String secretKey = PreferenceStore.getInstance().prefs.getString("key_baidu_appsecret", "YOUR_BAIDU_SECRET_KEY");

        synthesizer.setAppId(appId);
        synthesizer.setApiKey(appKey, secretKey);
        speed = PreferenceStore.getInstance().prefs.getInt("key_voice_speed", 5);

        if (isMix) {
            // Authorization is requested only in mixed mode. On failure the constructor returns
            // here, so no speech parameters are set and initTts is not called; initFailed then
            // steers onError.
            AuthInfo authInfo = synthesizer.auth(ttsMode);
            if (!authInfo.isSuccess()) {
                String errorMsg = authInfo.getTtsError().getDetailMessage();
                initFailed = true;
            } else {
                initFailed = false;
            }
            if (initFailed) {
                return;
            }
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, resourcePaths.textModelFile);
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, resourcePaths.speechModelFile);

        }
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, speakerCode());
        // 设置合成的音量
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, speed + "");
        // 设置合成的语调
        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        synthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        synthesizer.initTts(ttsMode);
    }

    /**
     * Maps the stored voice type to the engine's speaker value; types outside 0 to 3 give "3".
     */
    public final String speakerCode() {
        int voice = PrefsHelper.getVoiceType();
        switch (voice) {
            case 0:
                return "1";
            case 1:
                return "0";
            case 2:
                return "3";
            case 3:
                return "4";
            default:
                return "3";
        }
    }

    /**
     * Keeps paragraphs, bags and offsets so that resume can continue from currentIndex.
     */
    public void pause() {
        speaking = false;
        readConfig.setCanKeyTurn(true);
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.pause();
        }
    }

    public void resume() {
        speaking = true;
        // With nothing split or no spoken paragraph, finish is reported at once instead of
        // speaking.
        if (paragraphs.isEmpty() || bags.isEmpty()) {
            PlaybackCallback cb = callback;
            if (cb != null) {
                ((PlaybackService) cb).onFinished();
            }
            return;
        }
        // The restarted paragraph raises onSpeechStart again on a fresh listener, which adds its
        // length back, so it is subtracted first to keep the offset unchanged.
        charOffset -= paragraphs.get(currentIndex).length();

        // currentIndex is a paragraph index; the batch restarts at the bag with that utterance id.
        int from = 0;
        while (Integer.parseInt(bags.get(from).getUtteranceId()) < currentIndex) from++;
        // subList returns a view backed by bags, so clearing bags in a later start affects this
        // list too.
        pendingBags = bags.subList(from, bags.size());
        if (!containsReadable(text)) {
            PlaybackCallback cb = callback;
            if (cb != null) {
                ((PlaybackService) cb).onFinished();
            }
            return;
        }

        applySpeechParams();
        synthesizer.batchSpeak(pendingBags);
    }

    public void start() {
        // Null or empty text is ignored; otherwise every list and the offset are reset before
        // splitting.
        if (TextUtils.isEmpty(text)) return;
        speaking = true;
        synthesizer.stop();
        SoundService.sendPause(context, false);
        currentIndex = 0;
        // Offsets count from the start of the text spoken: the reader highlights within the page.
        charOffset = 0;
        bags.clear();
        paragraphs.clear();
        emptyParagraphs.clear();
        // When LanguageUtils.isSimplified is false the text is converted, and the converted text
        // replaces the static field, so paragraph lengths follow it.
        if (!LanguageUtils.isSimplified()) {
            text = ChineseConverter.convert(text);
        }
        int i = 0;
        String[] split = text.split("\n");
        for (String para : split) {
            paragraphs.add(para);
            // Listed brackets, currency signs and symbols are stripped, then all whitespace; a
            // paragraph left empty counts as blank even if it held symbols.
            String trim = Pattern.compile("[`~@#$%^&*()|{}\\[\\].<>/~@#￥%……&*（）——|{}【】]").matcher(para).replaceAll("").trim();
            String all = "";
            if (trim != null) {
                all = Pattern.compile("\\s*|\t|\r|\n").matcher(trim).replaceAll("");
            }
            if (TextUtils.isEmpty(all)) {
                // Blank paragraphs before the first spoken one have no earlier utterance to carry
                // them, so their length goes straight into the offset.
                if (bags.isEmpty()) {//第一個段落是空的 直接累加文字偏移
                    charOffset += para.length();
                } else {
                    emptyParagraphs.add(i);
                }
            }else {
                SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
                bag.setText(all);
                // The paragraph index becomes the utterance id, which ties speech events back to
                // paragraphs and emptyParagraphs.
                bag.setUtteranceId(i + "");
                bags.add(bag);
            }
            i++;
        }

        // Readability is tested on the whole text after the bags are built; text without a letter
        // or ideograph reports finish without speaking.
        if (!containsReadable(text)) {
            PlaybackCallback cb = callback;
            if (cb != null) {
                ((PlaybackService) cb).onFinished();
            }
            return;
        }

        applySpeechParams();
        synthesizer.stop();
        synthesizer.batchSpeak(bags);

    }

    /**
     * Before each batch, sets the current speaker and static speed again and reloads both model
     * files, so changes made since construction are used.
     */
    public void applySpeechParams() {
        String loadSpeaker = speakerCode();
        String loadSpeed = String.valueOf(speed);
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, loadSpeaker);
        synthesizer.loadModel(this.resourcePaths.speechModelFile, this.resourcePaths.textModelFile);
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, loadSpeed);
        // A fresh listener for the batch, so its first paragraph is not taken for a repeated start.
        synthesizer.setSpeechSynthesizerListener(new SynthesizerListener());
    }

    /**
     * Receives finish and error reports; each use casts it to PlaybackService.
     */
    public void setListener(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * Has no methods; its implementation is reached only through the cast to PlaybackService.
     */
    public interface PlaybackCallback {

    }
}
