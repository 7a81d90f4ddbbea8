/*
 * Turns touches on the player view into playback actions and keeps the player controls in step
 * with the player's state. onTouch passes every event to a GestureDetector, which calls back into
 * this class for double taps, scrolls and confirmed single taps. onTouch itself starts a delayed
 * hold task on press and, on release, cancels it, ends any speed boost and applies a pending swipe
 * seek. Double-tap seeks build up in the tap-series fields, and swipe seeks build up in
 * seekOffsetMs until release. Every delayed task runs on the main looper, either through the two
 * handler fields or through a fresh main-looper handler.
 */
package com.oblelio.anixart.ui.activity.swiftplayer

import app.actions.TaskRunnable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.PlaybackControlBinding
import com.oblelio.anixart.databinding.PlaybackSeekIndicatorsBinding
import com.oblelio.anixart.databinding.PlaybackSpeedIndicatorBinding
import com.oblelio.anixart.utils.ui.ScreenSide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import app.player.listeners.PlaybackSpeedRunnable

/**
 * playbackSpeed is the normal speed that hideSpeedIndicator puts back when a speed boost ends.
 */
class PlayerGestureController(
    val activity: SwiftPlayerActivity,
    val playerBinding: PlaybackControlBinding,
    val seekIndicatorsBinding: PlaybackSeekIndicatorsBinding,
    val speedIndicatorBinding: PlaybackSpeedIndicatorBinding,
    context: SwiftPlayerActivity,
    var playbackSpeed: Float,
) : Player.Listener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {
    /**
     * Signed swipe-seek offset in milliseconds, set by onScroll and applied on ACTION_UP. Zero
     * means there is no pending swipe seek.
     */
    var seekOffsetMs = 0L
    /**
     * Set by every double-tap seek and cleared when playback ends. While it is true, single taps
     * do not toggle the controller.
     */
    var seekPending = false
    /**
     * hideSpeedIndicator and the release path only act while this is true. Both clear it through
     * hideSpeedIndicator.
     */
    var speedBoosted = false
    /**
     * Cleared on every press and set once a horizontal swipe passes the 100 px threshold.
     */
    var isScrolling = false

    /**
     * The last hide task posted for each side's seek indicator, kept so a newer tap can remove it
     * before posting its own.
     */
    var leftSeekHider: TaskRunnable? = null
    var rightSeekHider: TaskRunnable? = null

    /**
     * State of the current double-tap series: the tap count, the playback position when the series
     * began, the time of the latest tap and the side it was on.
     */
    var tapCount = 0
    var seekBaseMs = 0L
    var lastTapTime = 0L
    var lastSide = ""

    /**
     * The hold task posted 500 ms after a press. A release or a horizontal swipe removes it before
     * it runs.
     */
    var pendingHoldTask: PlaybackSpeedRunnable? = null

    /**
     * removeCallbacks only removes tasks from the handler that posted them. Hold tasks must
     * therefore go through delayHandler and seek-indicator hiders through mainHandler.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())
    /**
     * The double-tap listener has to be set here, or onDoubleTap and onSingleTapConfirmed are
     * never called.
     */
    val gestureDetector = GestureDetector(context, this).apply {
        setOnDoubleTapListener(this@PlayerGestureController)
    }

    /**
     * The detector runs first, so onScroll has already updated seekOffsetMs before the ACTION_UP
     * branch reads it. Returning true consumes every event.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                isScrolling = false
                if (!activity.controlsLocked) {
                    val runnable = PlaybackSpeedRunnable(this, 2)
                    delayHandler.postDelayed(runnable, 500L)
                    pendingHoldTask = runnable
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pendingHoldTask?.let {
                    delayHandler.removeCallbacks(it)
                    pendingHoldTask = null
                }

                if (speedBoosted) hideSpeedIndicator()

                // The offset is added to the current position with no clamping here. For example,
                // a position of 60000 plus an offset of +36000 seeks to 96000.
                if (!activity.controlsLocked && Math.abs(seekOffsetMs) > 0L) {
                    val targetSeekMs = activity.currentPosition() + seekOffsetMs
                    activity.player.seekTo(targetSeekMs)
                    activity.player.setPlayWhenReady(true)

                    playerBinding.scrollTime.visibility = View.GONE
                    playerBinding.navButtons.run { visibility = View.GONE; animate().alpha(0f).setDuration(450L).start() }
                    playerBinding.progressBar.run { visibility = View.VISIBLE; animate().alpha(1f).setDuration(450L).start() }

                    // Clearing the offset makes sure a later release does not repeat this seek.
                    seekOffsetMs = 0L
                    Handler(Looper.getMainLooper()).postDelayed(PlaybackSpeedRunnable(this, 3), 100L)
                }
                // This task is posted after every release or cancel, whether or not a seek
                // happened.
                delayHandler.postDelayed(PlaybackSpeedRunnable(this, 4), 100L)
            }
        }
        return true
    }

    /**
     * Returns false only while the controls are locked. Otherwise it returns true, including for
     * taps in the middle.
     */
    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        if (activity.controlsLocked) return false

        activity.resetControllerTimeout(0)
        val view = activity.playerView
        val width = view.getWidth()
        val now = System.currentTimeMillis()
        // Left and right 35% of the view seek, the middle does nothing
        val x = motionEvent.x.toDouble()
        // With a width of 1000, x = 300 is LEFT, x = 700 is RIGHT and x = 500 is CENTER.
        val side = when {
            x < 0.35 * width -> ScreenSide.LEFT
            x > width * 0.65 -> ScreenSide.RIGHT
            else -> ScreenSide.CENTER
        }

        if (side == ScreenSide.CENTER) return true
        playerBinding.navButtonsContainer.run { visibility = View.GONE }

        // A tap continues the series if it lands within 800 ms of the previous tap on the same
        // side. An empty lastSide only happens before the first series. lastTapTime moves with
        // each tap, so the window is measured from the latest tap.
        if (now - lastTapTime < 800 && (lastSide.isEmpty() || lastSide == side.name)) {
            tapCount++
            lastTapTime = now
        } else {
            tapCount = 1
            lastTapTime = now
            lastSide = side.name
            seekBaseMs = activity.currentPosition()
        }
        // The step grows by 10 s with each tap and is applied to seekBaseMs, not to the current
        // position. For example, a series that starts at 120000 reaches 150000 on the third right
        // tap.
        val step = 10000L * tapCount
        val targetSeekMs = when (side) {
            ScreenSide.LEFT -> {
                leftSeekHider?.let { mainHandler.removeCallbacks(it) }
                // Clamped at 0. A base of 15000 with two taps gives max(0, -5000) = 0, while the
                // indicator still shows the full 20 s step.
                max(0L, seekBaseMs - step).also {
                    showSeekIndicator(
                        indicator = seekIndicatorsBinding.leftSeekIndicator,
                        ripple = seekIndicatorsBinding.leftRippleView,
                        offsetMs = step,
                    )
                }
            }
            ScreenSide.RIGHT -> {
                rightSeekHider?.let { mainHandler.removeCallbacks(it) }
                // Clamped to the player's reported duration, so a right seek never goes past the
                // end.
                min(activity.player.player.getDuration(), seekBaseMs + step).also {
                    showSeekIndicator(
                        indicator = seekIndicatorsBinding.rightSeekIndicator,
                        ripple = seekIndicatorsBinding.rightRippleView,
                        offsetMs = step,
                    )
                }
            }
            // CENTER already returned above, so this branch only keeps the when exhaustive.
            ScreenSide.CENTER -> activity.currentPosition()
        }
        seekPending = true
        activity.player.seekTo(targetSeekMs)

        // One task is posted per double tap, and earlier ones are not removed.
        mainHandler.postDelayed(PlaybackSpeedRunnable(this, 1), 900L)
        return true
    }

    /**
     * Chooses the label by the indicator's id and shows the total step in whole seconds, so 30000
     * becomes "+30".
     */
    fun showSeekIndicator(indicator: View, ripple: View, offsetMs: Long) {
        val seconds = offsetMs / 1000
        val isLeft = indicator.id == R.id.leftSeekIndicator
        val durationText = if (isLeft) seekIndicatorsBinding.leftSeekDurationText
            else seekIndicatorsBinding.rightSeekDurationText
        durationText.text = "${if (isLeft) "-" else "+"}$seconds секунд"
        indicator.visibility = View.VISIBLE
        indicator.alpha = 1f
        ripple.isPressed = true

        // The hider for a side replaces and removes the previous one, so only the latest runs, 800
        // ms after the last tap. An indicator with neither id gets a hider that is never posted.
        val hider = TaskRunnable(ripple, indicator, this, 8)
        val handler = mainHandler
        if (isLeft) {
            leftSeekHider?.let { handler.removeCallbacks(it) }
            leftSeekHider = hider
            handler.postDelayed(hider, 800L)
        } else if (indicator.id == R.id.rightSeekIndicator) {
            rightSeekHider?.let { handler.removeCallbacks(it) }
            rightSeekHider = hider
            handler.postDelayed(hider, 800L)
        }
    }

    /**
     * Uses the total displacement from the down event, not the incremental distances. Always
     * returns false.
     */
    override fun onScroll(
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (motionEvent != null) {
            val deltaY = motionEvent2.y - motionEvent.y
            val deltaX = motionEvent2.x - motionEvent.x
            // The swipe counts only when it is more horizontal than vertical and longer than 100
            // px.
            if (abs(deltaX) > abs(deltaY) && Math.abs(deltaX) > 100) {
                isScrolling = true
                pendingHoldTask?.let {
                    delayHandler.removeCallbacks(it)
                    pendingHoldTask = null
                }
                if (speedBoosted) hideSpeedIndicator()
                if (!activity.controlsLocked) {
                    val view: PlayerView = activity.playerView
                    // Seek offset grows quadratically with the swipe distance in percent of the view width
                    val percent = (deltaX / view.getWidth() * 100).toInt()
                    val seekSeconds = percent.toDouble().pow(2.0).toLong() / 25
                    // The sign is applied after squaring, because the square loses the direction.
                    val sign = if (percent < 0) -1 else 1
                    // Playback pauses while the offset is shown, and the release path resumes it.
                    seekOffsetMs = TimeUnit.SECONDS.toMillis(seekSeconds * sign)
                    if (seekOffsetMs != 0L) {
                        activity.resetControllerTimeout(0)
                        playerBinding.scrollTime.visibility = View.VISIBLE
                        playerBinding.navButtons.visibility = View.GONE
                        playerBinding.progressBar.visibility = View.GONE
                        activity.player.setPlayWhenReady(false)
                        val signText = if (seekOffsetMs > 0L) "+" else "-"
                        // Formatting in UTC makes the offset read as a plain duration, so 36000
                        // shows as "+00:36".
                        val formatter = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
                        val formatted = formatter.format(Date(Math.abs(seekOffsetMs)))
                        playerBinding.scrollTime.text = "$signText$formatted"
                        return false
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } else {
                // Dragging back under the threshold cancels the pending swipe seek.
                if (seekOffsetMs != 0L) {
                    seekOffsetMs = 0L
                    playerBinding.scrollTime.visibility = View.GONE
                    // Resumes playback and restores the controller's 5000 ms timeout that the
                    // swipe set to 0.
                    activity.player.setPlayWhenReady(true)
                    activity.resetControllerTimeout(5000)
                }
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Puts back the stored normal speed, then fades the indicator out while sliding it up 50 px
     * over 200 ms. The end-action task runs after the animation finishes.
     */
    fun hideSpeedIndicator() {
        if (speedBoosted) {
            speedBoosted = false
            activity.applyPlaybackParameters(PlaybackParameters(this.playbackSpeed))
            speedIndicatorBinding.rootLayout.animate()
                .alpha(0f)
                .translationY(-50f)
                .setDuration(200L)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction(PlaybackSpeedRunnable(this, 0))
                .start()
        }
    }

    /**
     * The remaining gesture callbacks are not used. onDown and onSingleTapUp return true, and the
     * others return false or do nothing.
     */
    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean = false
    override fun onDown(motionEvent: MotionEvent): Boolean = true
    override fun onFling(motionEvent: MotionEvent?, motionEvent2: MotionEvent, f2: Float, f3: Float): Boolean = false
    override fun onLongPress(motionEvent: MotionEvent) {
    }
    override fun onShowPress(motionEvent: MotionEvent) {
    }
    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean = true

    /**
     * The player callbacks from here down are empty apart from onPlayerStateChanged.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onCues(list: List<Cue>) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(state: Int) {}

    override fun onPlayerError(playbackException: PlaybackException) {
    }

    override fun onPlayerErrorChanged(playbackException: PlaybackException?) {
    }

    /**
     * Buffering hides the navigation buttons and shows the progress bar, and ready does the
     * reverse. Ended also saves progress, then plays the next item or closes the activity.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                playerBinding.navButtons.run { visibility = View.GONE; animate().alpha(0.0f).setDuration(450L).start() }
                playerBinding.progressBar.run { visibility = View.VISIBLE; animate().alpha(1f).setDuration(450L).start() }
            }
            Player.STATE_READY -> {
                playerBinding.progressBar.run { visibility = View.GONE; animate().alpha(0f).setDuration(450L).start() }
                playerBinding.navButtons.run { visibility = View.VISIBLE; animate().alpha(1f).setDuration(450L).start() }
            }
            Player.STATE_ENDED -> {
                playerBinding.progressBar.run { visibility = View.GONE; animate().alpha(0f).setDuration(450L).start() }
                playerBinding.navButtons.run {
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(450L).start()
                    // Progress is saved with the full duration before resumePosition is reset to 0.
                    // After that, playback either moves to the next episode or closes the
                    // activity.
                    seekPending = false
                    activity.presenter.saveProgress(activity.player.player.getDuration(), activity.player.player.getCurrentPosition())
                    activity.resumePosition = 0L
                    // Moves on to the next item only when the AUTO_PLAY preference is set (default
                    // false) and the UI logic reports a next item.
                    if (activity.presenter.prefs.preferences.getBoolean("AUTO_PLAY", false) && activity.presenter.uiLogic.hasNext()) {
                        activity.presenter.playNext()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
        // This flag is added while playWhenReady is true and cleared otherwise, on every state
        // change, including ones none of the branches above handle.
        val window = activity.getWindow()
        if (playWhenReady) {
            window.addFlags(128)
        } else {
            window.clearFlags(128)
        }
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(i: Int) {
    }

    override fun onShuffleModeEnabledChanged(z: Boolean) = Unit

    /**
     * Called only once the detector rules out a double tap, so double-tap seeks never reach here.
     * It toggles the controller unless a double-tap seek is pending.
     */
    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        if (!seekPending) {
            val playerView = activity.playerView
            if (playerView.isControllerVisible) {
                playerView.hideController()
            } else {
                playerView.showController()
            }
        }
        return true
    }

    override fun onSkipSilenceEnabledChanged(z: Boolean) {
    }

    override fun onSurfaceSizeChanged(i: Int, i2: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, i: Int) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(f: Float) {
    }
}
