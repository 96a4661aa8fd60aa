package com.garsatra.books.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

class MediaButtonEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        if (!dispatchMediaKey(context, intent, "onReceive")) {
            return
        }

        // Only an ordered broadcast can be aborted; aborting it keeps lower-priority receivers
        // from handling the same key.
        if (isOrderedBroadcast) {
            abortBroadcast()
        }
    }

    companion object {
        /**
         * Forwards the key code of a media button press as an "ACTION_BLUETOOTH" broadcast.
         * Returns false only for a media button intent without a key event.
         */
        @JvmStatic
        fun dispatchMediaKey(context: Context, intent: Intent, logSource: String): Boolean {
            val action = intent.action
            if (Intent.ACTION_MEDIA_BUTTON == action) {
                val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
                val keyCode = event.keyCode
                // Only ACTION_DOWN is forwarded, so each press is forwarded once, not again on
                // release.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    context.sendBroadcast(
                        Intent("ACTION_BLUETOOTH").putExtra(
                            "keycode",
                            keyCode
                        )
                    )
                }
            }

            // Intents with any other action also return true.
            return true
        }
    }
}
