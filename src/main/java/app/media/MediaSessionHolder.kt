/*
 * Process-wide holder for the media session, audio manager and media-button component and
 * receiver. Each field starts null and can be reassigned at any time, so readers must null-check
 * it.
 */
package app.media

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat

internal object MediaSessionHolder {
    var mediaSession: MediaSessionCompat? = null
    var audioManager: AudioManager? = null
    var mediaButtonComponent: ComponentName? = null
    var mediaButtonReceiver: BroadcastReceiver? = null
}
