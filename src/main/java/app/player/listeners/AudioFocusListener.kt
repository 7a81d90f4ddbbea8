/*
 * Reacts to audio focus changes on the wrapper's player. A full loss is handed to the wrapper, a
 * transient loss pauses playback, ducking lowers the volume, and a gain resumes playback. The
 * wrapper's resumeOnFocusGain flag carries the play state from a transient loss to the next gain.
 */
package app.player.listeners

import android.media.AudioManager
import com.oblelio.anixart.ui.activity.swiftplayer.AudioFocusWrapper

class AudioFocusListener(private val wrapper: AudioFocusWrapper) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        val player = wrapper.player
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> wrapper.onFocusLost()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                wrapper.resumeOnFocusGain = player.playWhenReady
                player.playWhenReady = false
            }
            // Ducks only while playing; the 0.2 volume is set back to 1.0 on gain.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (player.playWhenReady) {
                player.volume = 0.2f
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resumes at full volume if playback was on before a transient loss or is still on
                // after ducking; the flag is cleared either way.
                if (wrapper.resumeOnFocusGain || player.playWhenReady) {
                    player.playWhenReady = true
                    player.volume = 1.0f
                }
                wrapper.resumeOnFocusGain = false
            }
        }
    }
}
