package com.oblelio.anixart.ui.activity.swiftplayer

import android.content.Context
import android.media.AudioManager
import app.player.listeners.AudioFocusListener
import com.google.android.exoplayer2.ExoPlayer

/**
 * The player with the audio focus it needs: playing asks for the focus, and a loss of it pauses
 * (AudioFocusListener).
 */
class AudioFocusWrapper(context: Context, val player: ExoPlayer) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = AudioFocusListener(this)

    /** Set when a transient loss paused playback, so that regaining the focus resumes it. */
    var resumeOnFocusGain = false

    @Suppress("DEPRECATION")
    fun play() {
        val result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) player.playWhenReady = true
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) play() else player.playWhenReady = false
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    @Suppress("DEPRECATION")
    fun onFocusLost() {
        resumeOnFocusGain = false
        player.playWhenReady = false
        audioManager.abandonAudioFocus(focusListener)
    }

    @Suppress("DEPRECATION")
    fun release() {
        audioManager.abandonAudioFocus(focusListener)
        player.release()
    }
}
