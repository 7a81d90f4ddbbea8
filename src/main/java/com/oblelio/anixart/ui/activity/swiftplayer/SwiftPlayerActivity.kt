/*
 * Plays video with ExoPlayer behind a PlayerView whose controls, gestures and popup menus are
 * wired in onCreate. Every start goes through startPlayback, which first releases the old player,
 * saving its position into resumePosition, then builds a new one that seeks there at currentSpeed.
 * playEpisode instead zeroes the position, and for addresses a Parser handles it reads the stream
 * on an IO thread before starting. The playerReleased flag keeps each player from being released
 * twice.
 */
package com.oblelio.anixart.ui.activity.swiftplayer

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.PopupMenu
import app.compat2.PlayerComponentProvider
import app.episodes.callable.EpisodeParserCallable
import app.player.listeners.PlayerControlClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.databinding.PlaybackControlBinding
import com.oblelio.anixart.databinding.PlaybackSeekIndicatorsBinding
import com.oblelio.anixart.databinding.PlaybackSpeedIndicatorBinding
import com.oblelio.anixart.parser.Parser
import com.oblelio.anixart.presentation.player.SwiftPlayerPresenter
import com.oblelio.anixart.presentation.player.SwiftPlayerView
import com.oblelio.anixart.ui.activity.swiftplayer.effects.AnixAnime4KEffect
import com.oblelio.anixart.utils.Quality
import androidx.media3.effect.GlEffect
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The built-in player: plays the video given as the intent's data with ExoPlayer. Given the
 * source's episodes (EPISODES_VALUE, EPISODE_INDEX_VALUE) it moves on to the next one.
 */
@AndroidEntryPoint
class SwiftPlayerActivity : Hilt_SwiftPlayerActivity(), SwiftPlayerView {
    /**
     * Lazy, so the presenter is built only when moxyPresenter first asks for it.
     */
    @Inject
    lateinit var presenterProvider: Lazy<SwiftPlayerPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var playerView: PlayerView
    var controlBinding: PlaybackControlBinding? = null
    lateinit var playerGestureController: PlayerGestureController

    /** The playing player with its audio focus; set by startPlayback. */
    lateinit var player: AudioFocusWrapper

    /**
     * Stays true from the first startPlayback on, even after the player is released; it says the
     * property is set, not that anything plays.
     */
    val isPlayerInitialized: Boolean
        get() = ::player.isInitialized

    /**
     * Where playback starts, in ms; kept across recreation.
     */
    var resumePosition = 0L

    var controlsLocked = false
    var rotationPending = false
    /** Whether playback ran when a dialog over the player paused it. */
    var wasPlaying = false
    var currentSpeed = 1.0f

    /** Quality names (of Quality.names) the video offers, with their addresses at the same index. */
    val availableQualities = ArrayList<String>()
    val qualityUrls = ArrayList<String>()
    /**
     * Index into Quality.names for the label, while selectedQualityIndex indexes qualityUrls; -1
     * means none chosen, which applySelectedQuality ignores.
     */
    var selectedQuality = -1
    var selectedQualityIndex = -1

    /** The enhancement chosen in the player's settings; null plays the video as it is. */
    var videoEnhancement: GlEffect? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_swift_player)
        playerView = findViewById(R.id.playerView)
        // Restored before startPlayback runs at the end of onCreate, so a recreated player seeks
        // back to where it was.
        resumePosition = savedInstanceState?.getLong("RESUME_POSITION", 0L) ?: 0L

        // Episodes reach the presenter only on first creation; after recreation the retained
        // presenter already holds them.
        val episodes = intent.getSerializableExtra(EPISODES_VALUE) as ArrayList<Episode>?
        if (episodes != null && savedInstanceState == null) {
            presenter.setEpisodes(episodes, intent.getIntExtra(EPISODE_INDEX_VALUE, 0), 2)
        }

        val controls = PlaybackControlBinding.bind((playerView.findViewById<ViewGroup>(R.id.exo_controller)).getChildAt(0))
        controlBinding = controls
        val seekIndicators = PlaybackSeekIndicatorsBinding.bind(findViewById(R.id.seekIndicators))
        val speedIndicator = PlaybackSpeedIndicatorBinding.bind(findViewById(R.id.speedIndicator))
        currentSpeed = speedFor(presenter.prefs.preferences.getInt("SELECTED_PLAYER_SPEED", 3))
        playerGestureController = PlayerGestureController(this, controls, seekIndicators, speedIndicator, this, currentSpeed)
        // The gesture controller takes the view's touches, and startPlayback also adds it as a
        // listener of each player.
        playerView.setOnTouchListener(playerGestureController)

        controls.pipMode.setOnClickListener(PlayerControlClickListener(this, 0))
        controls.resizeMode.setOnClickListener(PlayerControlClickListener(this, 1))
        controls.lockController.setOnClickListener(PlayerControlClickListener(this, 2))
        controls.unlockController.setOnClickListener(PlayerControlClickListener(this, 3))
        controls.fastRewind.setOnClickListener(PlayerControlClickListener(this, 4))
        controls.close.setOnClickListener(PlayerControlClickListener(this, 5))
        controls.next.setOnClickListener { presenter.playNext() }
        controls.previous.setOnClickListener { presenter.playPrevious() }
        controls.spnSpeed.setOnClickListener {
            val menu = PopupMenu(this, controls.spnSpeed)
            menu.menuInflater.inflate(R.menu.player_speed, menu.menu)
            menu.setOnMenuItemClickListener(PlayerComponentProvider(this, 2))
            menu.show()
        }
        controls.spnQuality.setOnClickListener {
            val menu = PopupMenu(this, controls.spnQuality)
            // Items are added in list order, so an item's position matches its index in
            // availableQualities.
            availableQualities.forEach { menu.menu.add(it) }
            menu.setOnMenuItemClickListener(PlayerComponentProvider(this, 3))
            menu.show()
        }

        // Without data there is nothing to play; the activity closes before any player exists, so
        // onSaveInstanceState falls back to resumePosition and releasePlayer does nothing.
        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }
        startPlayback(uri)
    }

    /**
     * Maps a speed index to its factor: 0 gives 0.25, 3 gives 1.0 and 10 gives 9.0; any index
     * outside 0 to 10 falls back to 1.0.
     */
    private fun speedFor(index: Int): Float =
        floatArrayOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 2.5f, 3.0f, 9.0f).getOrElse(index) { 1.0f }

    fun startPlayback(uri: Uri) {
        // Releasing first copies the old position into resumePosition, which the seek below
        // reuses, so a quality switch continues where it stopped.
        releasePlayer()
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = AudioFocusWrapper(this, exoPlayer)
        playerReleased = false
        playerView.player = exoPlayer
        exoPlayer.addListener(playerGestureController)
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.seekTo(resumePosition)
        exoPlayer.playbackParameters = PlaybackParameters(currentSpeed)
        exoPlayer.prepare()
        // Playback begins only if the audio focus is granted; otherwise the player stays prepared
        // but paused.
        player.play()
        controlBinding?.tvSpeedSelected?.text = "${currentSpeed}x"
    }

    // The wrapper outlives its released player until the next start, so releasing twice is skipped.
    private var playerReleased = false

    /**
     * Skipped before the first start or when the current player is already released; otherwise it
     * keeps the position, detaches the gesture controller, and releases the player along with its
     * audio focus.
     */
    fun releasePlayer() {
        if (isPlayerInitialized && !playerReleased) {
            playerReleased = true
            resumePosition = player.player.currentPosition
            player.player.removeListener(playerGestureController)
            player.release()
        }
    }

    /**
     * Reads the current player; before the first startPlayback the lateinit property is unset and
     * this throws.
     */
    fun currentPosition(): Long = player.player.currentPosition

    /** How long the controls stay shown after a touch; 0 keeps them until the next reset. */
    fun resetControllerTimeout(timeoutMs: Int) {
        playerView.controllerShowTimeoutMs = timeoutMs
    }

    fun applyPlaybackParameters(parameters: PlaybackParameters) {
        if (isPlayerInitialized) player.player.playbackParameters = parameters
    }

    /**
     * Goes on from resumePosition in the quality chosen from availableQualities.
     */
    fun applySelectedQuality() {
        // A selectedQualityIndex of -1 or past the end of qualityUrls stops here with nothing
        // changed.
        val url = qualityUrls.getOrNull(selectedQualityIndex) ?: return
        controlBinding?.tvQualSelected?.text = Quality.names.getOrNull(selectedQuality)
        // startPlayback saves the current position first, so the new quality continues from there.
        startPlayback(Uri.parse(url))
    }

    /**
     * Index 0 turns the enhancement off; any other index picks the Anime4K shader. The choice is
     * kept for the next start.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyVideoEnhancement(index: Int, value: Float, extra: Float, name: String?) {
        videoEnhancement = if (index > 0) AnixAnime4KEffect() else null
        // Stored in the same preferences that hold the saved speed index.
        presenter.prefs.preferences.edit().putInt("VIDEO_ENHANCEMENT_INDEX", index).apply()
    }

    private var parseDisposable: Disposable? = null

    /**
     * An episode without a url is ignored. Of the parsed streams map, the first value plays; an
     * empty map plays nothing, and a parse error is only printed.
     */
    override fun playEpisode(episode: Episode) {
        val url = episode.url ?: return
        // Disposing a pending parse keeps an older episode's stream from starting after this one.
        parseDisposable?.dispose()
        releasePlayer()
        // Zeroed after releasePlayer, which fills it with the old position. The releasePlayer
        // inside startPlayback is then skipped because playerReleased is already set, so the zero
        // survives.
        resumePosition = 0L
        controlBinding?.tvEpisodeName?.text = episode.name
        // Addresses with no matching parser play as they are.
        if (Parser.parserFor(url) == null) {
            startPlayback(Uri.parse(url))
            return
        }
        // A player page is read into its stream first.
        parseDisposable = Observable.fromCallable(EpisodeParserCallable(episode, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ streams -> (streams as Map<*, *>).values.firstOrNull()?.let { startPlayback(Uri.parse(it.toString())) } }, { it.printStackTrace() })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Prefers the player's position and falls back to the restored or zero value when no
        // player was made.
        outState.putLong("RESUME_POSITION", if (isPlayerInitialized) player.player.currentPosition else resumePosition)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Disposed first so that a parse finishing after destroy can't start a player.
        parseDisposable?.dispose()
        releasePlayer()
        super.onDestroy()
    }

    companion object {
        const val EPISODES_VALUE = "EPISODES_VALUE"
        const val EPISODE_INDEX_VALUE = "EPISODE_INDEX_VALUE"
    }
}
