/*
 * Receives broadcasts and compares their action with the audio-becoming-noisy action, but does
 * nothing for that action or any other.
 */
package com.garsatra.books.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class NoisyAudioReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            // Audio becoming noisy is currently ignored.
        }
    }
}
