package com.oblelio.anixart.ui.activity.swiftplayer

import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.oblelio.anixart.presentation.player.SwiftPlayerPresenter
import com.oblelio.anixart.presentation.player.SwiftPlayerView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The built-in player: plays the video given as the intent's data with ExoPlayer.
 */
@AndroidEntryPoint
class SwiftPlayerActivity : Hilt_SwiftPlayerActivity(), SwiftPlayerView {
    @Inject
    lateinit var presenterProvider: Lazy<SwiftPlayerPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var playerView: PlayerView
    var exoPlayer: ExoPlayer? = null

    /**
     * Where playback starts, in ms; kept across recreation.
     */
    var resumePosition = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView = PlayerView(this)
        setContentView(playerView)
        resumePosition = savedInstanceState?.getLong("RESUME_POSITION", 0L) ?: 0L

        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }
        startPlayback(uri)
    }

    fun startPlayback(uri: Uri) {
        releasePlayer()
        val player = ExoPlayer.Builder(this).build()
        exoPlayer = player
        playerView.player = player
        player.setMediaItem(MediaItem.fromUri(uri))
        player.seekTo(resumePosition)
        player.prepare()
        player.playWhenReady = true
    }

    fun releasePlayer() {
        exoPlayer?.let {
            resumePosition = it.currentPosition
            it.release()
        }
        exoPlayer = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("RESUME_POSITION", exoPlayer?.currentPosition ?: resumePosition)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }
}
