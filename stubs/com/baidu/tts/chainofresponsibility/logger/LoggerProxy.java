// Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the SDK's log switch; it logs nothing.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    public static void printable(boolean printable) {
    }
}
