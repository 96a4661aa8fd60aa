// Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the result of SpeechSynthesizer.auth.
package com.baidu.tts.auth;

public class AuthInfo {
    private final TtsError ttsError;

    /** A null error means success. */
    public AuthInfo(String errorMessage) {
        this.ttsError = errorMessage == null ? null : new TtsError(errorMessage);
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }

    public static class TtsError {
        private final String detailMessage;

        TtsError(String detailMessage) {
            this.detailMessage = detailMessage;
        }

        public String getDetailMessage() {
            return detailMessage;
        }
    }
}
