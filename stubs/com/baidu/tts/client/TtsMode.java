// Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): synthesis modes.
package com.baidu.tts.client;

public enum TtsMode {
    MIX, ONLINE
}
