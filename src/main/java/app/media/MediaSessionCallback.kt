/*
 * Session callback that hands every media-button intent to
 * MediaButtonEventReceiver.dispatchMediaKey, tagged with the callback's name, and returns its
 * result as the handled flag; seek requests do nothing.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.garsatra.books.bluetooth.MediaButtonEventReceiver

internal class MediaSessionCallback(val context: Context) : MediaSessionCompat.Callback() {
    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        return MediaButtonEventReceiver.dispatchMediaKey(context, mediaButtonEvent, "onMediaButtonEvent")
    }

    override fun onSeekTo(pos: Long) {
    }
}
