/*
 * Shows a YouTube or VK video inside a WebView, picked by the "SERVICE_VALUE" extra, and draws
 * native controls over it. An HTML asset is filled in with String.format and loaded. Playback is
 * then driven by running page functions such as playVideo, pauseVideo, seekTo and
 * setPlaybackSpeed. The page reports back through the @JavascriptInterface methods, exposed as
 * "YoutubeProxy", which write position, duration, buffered position and play state into
 * presenter.uiLogic; updateProgress reads that shared state to redraw the time texts and time bar.
 * The presenter's currentPositionPolling runnable is posted or removed as isPlaying changes, while
 * this activity's own handler only schedules auto-hiding of the controls.
 */
package com.oblelio.anixart.ui.activity.embed

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Rational
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.TimeBar
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ActivityEmbedBinding
import com.oblelio.anixart.presentation.main.embed.EmbedPresenter
import com.oblelio.anixart.presentation.main.embed.EmbedView
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

import dagger.Lazy

import java.io.ByteArrayOutputStream
import java.util.Locale

import javax.inject.Inject

import moxy.ktx.moxyPresenter

class EmbedActivity : Hilt_EmbedActivity(), EmbedView {
    @Inject
    lateinit var presenterProvider: Lazy<EmbedPresenter>
    /**
     * The factory runs only when moxy asks for a presenter; its uiLogic holds all playback state
     * read and written here.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    lateinit var binding: ActivityEmbedBinding

    /**
     * Filled from the intent extras in onCreate, empty when an extra is missing.
     */
    private lateinit var service: String
    private lateinit var embed: String

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so removeCallbacks can cancel the same instance before a new delay is
     * posted, leaving at most one pending hide from showControls.
     */
    private val hideControlsRunnable = Runnable { hideControls() }

    /**
     * Chooses which control layout showControls displays and whether the auto-hide timeout is 9000
     * or 5000 ms.
     */
    var fullscreen = false


    /**
     * Cancels any pending auto-hide, clears the dimming background that showControls sets, and
     * hides both layouts and the system bars; the bars can come back briefly by swipe.
     */
    fun hideControls() {
        handler.removeCallbacks(hideControlsRunnable)
        binding.controls.touchOverlay.setBackgroundResource(0)
        binding.controls.controlsLayout.hide()
        binding.controls.fullscreenControlsLayout.hide()
        val window = window
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun pauseVideo() {
        // A second call does nothing, so polling is only touched on a real change from playing to
        // paused.
        if (!presenter.uiLogic.isPlaying) return

        binding.webView.evaluateJavascript("pauseVideo();", null)
        presenter.uiLogic.isPlaying = false
        // isPlaying is already false here, so inside updatePositionPolling playing=true and the
        // current state is false, which takes the branch that removes the polling runnable.
        updatePositionPolling(true)
    }

    /**
     * timeout is in milliseconds; 0 or less leaves the controls up with no auto-hide, as
     * onPlayerError uses.
     */
    fun showControls(timeout: Int) {
        handler.removeCallbacks(hideControlsRunnable)

        if (timeout > 0)
            handler.postDelayed(hideControlsRunnable, timeout.toLong())

        if (fullscreen) {
            binding.controls.controlsLayout.hide()
            binding.controls.fullscreenControlsLayout.show()
        } else {
            // Translucent dim behind the inline controls, removed again by hideControls.
            binding.controls.touchOverlay.setBackgroundColor(0x60000000)
            binding.controls.controlsLayout.show()
            binding.controls.fullscreenControlsLayout.hide()
        }

        val window = window
        WindowInsetsControllerCompat(window, window.decorView)
            .show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmbedBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val intent = intent
        if (intent != null) {
            service = intent.getStringExtra("SERVICE_VALUE")?: ""
            embed = intent.getStringExtra("EMBED_VALUE")?: ""
        }

        // Presenter state is restored before the isInitialized check below reads uiLogic, so a
        // recreated activity does not reload the player.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
            binding.webView.restoreState(savedInstanceState)
        }


        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Lets content draw behind the system bars; the status bar is also hidden and made
        // transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window, window.decorView
        ).hide(WindowInsetsCompat.Type.statusBars())

        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            view.onApplyWindowInsets(insets)
        }
        window.statusBarColor = 0x00000000

        binding.controls.backButton.setOnClickListener {
            finish()
        }

        binding.aspectRatioLayout.let { view ->
            view.resizeMode = 0
            // Same 16:9 ratio as the picture-in-picture params.
            view.setAspectRatio(16f / 9f)
        }

        binding.controls.playPauseButton.setOnClickListener {
            if (presenter.uiLogic.isPlaying) {
                pauseVideo()
            } else {
                playVideo()
            }
        }

        binding.controls.controlsClickArea.setOnClickListener {
            showControls(if (fullscreen) 9000 else 5000)
        }

        // Returning false leaves the touch unconsumed for views beneath. On ACTION_DOWN the check
        // is deferred with handler.post; if controls are showing then, the video pauses and the
        // hide timer restarts.
        binding.controls.touchOverlay.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                handler.post {
                    if (binding.controls.controlsLayout.visibility == View.VISIBLE || (fullscreen && binding.controls.fullscreenControlsLayout.visibility == View.VISIBLE)) {
                        pauseVideo()
                        showControls(if (fullscreen) 9000 else 5000)
                    }
                }
            false
        }

        binding.controls.episodesButton.hide()
        binding.controls.skipButton.hide()
        binding.controls.qualityButton.hide()

        // PictureInPictureParams needs API 26, so the button is only wired and shown from there
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pipButton = binding.controls.pipButton
            pipButton.setOnClickListener {
                val params = PictureInPictureParams.Builder().setAspectRatio(
                    Rational(16, 9)
                ).build()

                enterPictureInPictureMode(params)
            }
            pipButton.show()
        }

        binding.controls.settingsButton.hide()

        // Any navigation the page requests goes to Common.openUrl, and returning true stops the
        // WebView from loading it itself.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                Common.openUrl(view.context, request.url.toString())
                return true
            }
        }
        binding.webView.webChromeClient= WebChromeClient()

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Lets page script start playback without a user tap.
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, false)

        // Methods marked @JavascriptInterface are called by WebView on a background thread, which
        // is why they post UI work to the main thread.
        binding.webView.addJavascriptInterface(this, "YoutubeProxy")

        binding.controls.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                // While true, updateProgress leaves the time bar alone so the drag is not
                // overwritten.
                presenter.uiLogic.isScrubbing = true
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                presenter.uiLogic.isScrubbing = false
                seekTo(position)
            }
        })

        binding.controls.loadingProgress.show()

        val uiLogic = presenter.uiLogic
        // The player is loaded only once per presenter state
        if (!uiLogic.isInitialized) {
            // Index 3 is speed100 in speedMenuIds, i.e. 1.0x.
            uiLogic.speedIndex = 3
            if (service == "youtube") {
                // Extracts the video id from a YouTube link
                val result = Regex("(?:https?://)?(?:www\\.)?(?:(?:youtu\\.be/)|(?:youtube\\.com)/(?:v/|u/\\w/|embed/|watch))(?:(?:\\?v=)?([^#&?=]*))?((?:[?&]\\w*=\\w*)*)")
                    .find(embed)
                val videoId = result?.groupValues?.get(1)
                val uri = Uri.parse(embed)
                // A missing or non-numeric value becomes null.
                val start = uri.getQueryParameter("start")?.toLongOrNull()
                val end = uri.getQueryParameter("end")?.toLongOrNull()
                uiLogic.startTime = start
                uiLogic.endTime = end
                presenter.viewState.handleYoutubeService(videoId)
            } else if (service == "vk") {
                presenter.viewState.handleVkService(embed)
            }
        }

        // Array positions are the speedIndex values; applyPlaybackSpeed maps them to rates, e.g. 3
        // → 1.0f and 7 → 2.0f.
        val speedMenuIds = arrayOf(
            R.id.speed25,
            R.id.speed50,
            R.id.speed75,
            R.id.speed100,
            R.id.speed125,
            R.id.speed150,
            R.id.speed175,
            R.id.speed200,
            R.id.speed250,
            R.id.speed300
        )

        val menu = PopupMenu(this, binding.controls.speedLayout)
        val inflater = menu.menuInflater
        val popupMenu = menu.menu
        inflater.inflate(R.menu.player_speed, popupMenu)
        // With the 2.5x and 3x items removed, the menu cannot yield index 8 or 9.
        popupMenu.removeItem(R.id.speed250)
        popupMenu.removeItem(R.id.speed300)

        menu.setOnMenuItemClickListener { item ->
            val index = speedMenuIds.indexOf(item.itemId)
            if (index != -1) {
                presenter.uiLogic.speedIndex = index
                binding.controls.speedText.text = item.title
                applyPlaybackSpeed()
            }
            true
        }

        // Menu position equals speedIndex for 0 to 7 because only the last two items were removed.
        binding.controls.speedText.text = popupMenu.getItem(presenter.uiLogic.speedIndex).toString()
        binding.controls.speedLayout.setOnClickListener {
            // Used in place of menu.show() to force icons and align the popup to the end.
            val menuPopupHelper = MenuPopupHelper(this, menu.menu as MenuBuilder, binding.controls.speedLayout)
            menuPopupHelper.setForceShowIcon(true)
            menuPopupHelper.setGravity(Gravity.END)
            menuPopupHelper.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.webView.saveState(outState)
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Leaving the app, such as by pressing home, enters picture-in-picture on API 26+ with the
     * same 16:9 ratio.
     */
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder().setAspectRatio(
                Rational(16, 9)
            ).build()

            enterPictureInPictureMode(params)
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The controls are of no use in the small window.
        if (isInPictureInPictureMode) {
            binding.controls.controlsLayout.hide()
            binding.controls.fullscreenControlsLayout.hide()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onStart() {
        super.onStart()
        if (presenter.uiLogic.isPlaying) {
            // Removing first keeps only one pending copy of the polling runnable when polling
            // resumes 500 ms after returning to the foreground.
            presenter.handler.removeCallbacks(presenter.currentPositionPolling)
            presenter.handler.postDelayed(presenter.currentPositionPolling, 500L)
        }
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(hideControlsRunnable)
        // Both presenter runnables stop while hidden; onStart re-posts only the polling one.
        presenter.handler.removeCallbacks(presenter.currentPositionPolling)
        presenter.handler.removeCallbacks(presenter.currentPositionUpdate)
    }


    /**
     * Callers pass the previous play state after isPlaying has been updated. playVideo passes
     * false with isPlaying now true, which posts polling after 500 ms; pauseVideo passes true with
     * isPlaying now false, which removes it. Equal values do nothing.
     */
    fun updatePositionPolling(playing: Boolean) {
        val wasPlaying = presenter.uiLogic.isPlaying
        if (!playing && wasPlaying) {
            presenter.handler.postDelayed(presenter.currentPositionPolling, 500L)
        } else if (playing && !wasPlaying) {
            presenter.handler.removeCallbacks(presenter.currentPositionPolling)
        }
    }

    /**
     * Runs pollPosition() in the page; WebView hands the script result to the callback as a JSON
     * string, and a null function means no callback.
     */
    override fun requestPosition(function: ((String) -> Unit)?) {
        binding.webView.evaluateJavascript(
            "pollPosition();",
            function?.let { ValueCallback<String>(it) })
    }


    fun playVideo() {
        if (presenter.uiLogic.isPlaying) return

        // Example: duration 120 and position 120 count as finished, so playback restarts with
        // seekTo(0, true) and WebPlayerStateCallback refreshes the progress once the script
        // returns.
        val isFinished = presenter.uiLogic.duration > 0 &&
                presenter.uiLogic.position >= presenter.uiLogic.duration

        binding.webView.evaluateJavascript(
            if (isFinished) "seekTo(0, true);" else "playVideo();",
            if (isFinished) ValueCallback<String>(WebPlayerStateCallback(this)) else null
        )

        presenter.uiLogic.isPlaying = true
        updatePositionPolling(false)
    }

    override fun updateProgress() {
        // Values are treated as seconds and negatives are clamped to 0.
        val position = presenter.uiLogic.position.coerceAtLeast(0L)
        val duration = presenter.uiLogic.duration.coerceAtLeast(0L)
        // timeLeft holds the duration split into minutes and seconds. Example: 3725 gives [62, 5],
        // and since 62 ≥ 60 the text is "01:02:05"; a position of 95 gives [1, 35] and "01:35".
        val timeLeft = longArrayOf(duration / 60L, duration % 60L)
        val timeSpent = longArrayOf(position / 60L, position % 60L)
        binding.controls.positionText.text = if (timeSpent[0] >= 60L) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                timeSpent[0] / 60L,
                timeSpent[0] % 60L,
                timeSpent[1]
            )
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", timeSpent[0], timeSpent[1])
        }
        binding.controls.durationText.text = if (timeLeft[0] >= 60L) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                timeLeft[0] / 60L,
                timeLeft[0] % 60L,
                timeLeft[1]
            )
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", timeLeft[0], timeLeft[1])
        }
        // The texts still update during a drag, but the time bar is left to the user.
        if (presenter.uiLogic.isScrubbing) return

        val bufferedPosition = presenter.uiLogic.bufferedPosition
        binding.controls.timeBar.setPosition(position)
        binding.controls.timeBar.setDuration(duration)
        // The Float buffered position is truncated to whole units.
        binding.controls.timeBar.setBufferedPosition(bufferedPosition.toLong())
    }

    /**
     * A playing video is paused, then sought and resumed 100 ms later; a paused one is sought at
     * once. The new position shows immediately through updateProgress.
     */
    fun seekTo(position: Long) {
        val wasPlaying = presenter.uiLogic.isPlaying
        if (wasPlaying) pauseVideo()
        presenter.uiLogic.position = position
        if (!wasPlaying) {
            binding.webView.evaluateJavascript("seekTo($position, true);", null)
        } else {
            // A new main-looper Handler is used, so none of the removals in onStop target it.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.webView.evaluateJavascript("seekTo($position, true);", null)
                playVideo()
            }, 100L)
        }
        updateProgress()
    }

    override fun handleYoutubeService(videoId: String?) {
        // Reads the whole asset into memory in 10 KB chunks; constrainOnce makes the sequence
        // single-pass.
        assets.open("player_youtube.html").use { inputStream ->
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(10240)
                generateSequence {
                    val read = inputStream.read(buffer)
                    if (read != -1) read else null
                }.constrainOnce().forEach { length -> outputStream.write(buffer, 0, length) }

                val start = presenter.uiLogic.startTime
                val end = presenter.uiLogic.endTime
                // The whole page goes through String.format, so any literal percent sign in the
                // template must be written as %%. The id is HTML-encoded, and the base URL gives
                // the page a youtube.com origin.
                binding.webView.loadDataWithBaseURL(
                    null,
                    String.format(
                        Locale.getDefault(),
                        outputStream.toString("UTF-8"),
                        videoId?.let { TextUtils.htmlEncode(it) },
                        start,
                        end
                    ),
                    "text/html",
                    "UTF-8",
                    "https://youtube.com"
                )

                // Shows the start offset on the bar before the page reports a position.
                if (start != null) {
                    presenter.uiLogic.position = start
                    updateProgress()
                }
            }
        }
    }

    /**
     * The speed, rewind, forward and play/pause controls are hidden, and only the HTML-encoded
     * embed string is passed into player_default.html.
     */
    override fun handleVkService(embed: String) {
        binding.controls.speedLayout.hide()
        binding.controls.forwardButton.hide()
        binding.controls.playPauseButton.hide()
        binding.controls.rewindButton.hide()

        assets.open("player_default.html").use { inputStream ->
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(10240)
                generateSequence {
                    val read = inputStream.read(buffer)
                    if (read != -1) read else null
                }.constrainOnce().forEach { length -> outputStream.write(buffer, 0, length) }

                binding.webView.loadDataWithBaseURL(
                    null,
                    String.format(Locale.getDefault(), outputStream.toString("UTF-8"), TextUtils.htmlEncode(embed)),
                    "text/html",
                    "UTF-8",
                    "https://vk.com"
                )
                // Called directly after loading, so the bar gets the current uiLogic values
                // without waiting for the page.
                onPlayerLoaded()
            }
        }
    }

    override fun applyPlaybackSpeed() {
        // Does nothing while speed control is turned off in uiLogic.
        if (!presenter.uiLogic.isSpeedEnabled) return

        // Index 3 and every unlisted index fall to 1.0f; the Float prints as e.g. "0.25" or "2.0"
        // in the script.
        val speed = when (presenter.uiLogic.speedIndex) {
            0 -> 0.25f
            1 -> 0.5f
            2 -> 0.75f
            4 -> 1.25f
            5 -> 1.5f
            6 -> 1.75f
            7 -> 2.0f
            else -> 1.0f
        }

        binding.webView.evaluateJavascript("setPlaybackSpeed($speed);", null)
    }

    @JavascriptInterface
    fun onPlayerError(errorCode: String) {
        // Runs on the WebView's background thread; the UI work is posted to the main handler, and
        // the controls stay up with no timeout.
        println("[YOUTUBE ERROR] $errorCode")
        handler.post {
            binding.controls.loadingProgress.hide()
            showControls(0)
        }
    }

    @JavascriptInterface
    fun onPlayerLoaded() {
        // Values are read on the calling thread, then applied to the views on the UI thread.
        val position = presenter.uiLogic.position
        val bufferedPosition = presenter.uiLogic.bufferedPosition
        val duration = presenter.uiLogic.duration
        runOnUiThread {
            binding.controls.timeBar.setPosition(position)
            binding.controls.timeBar.setDuration(duration)
            binding.controls.timeBar.setBufferedPosition(bufferedPosition.toLong())
        }
    }

    @JavascriptInterface
    fun onPlayerNotifyBufferedPosition(bufferedPosition: Float) {
        // Called from page script; the value is drawn on the next updateProgress or
        // onPlayerLoaded.
        presenter.uiLogic.bufferedPosition = bufferedPosition
    }

    @JavascriptInterface
    fun onPlayerNotifyCurrentPosition(currentPosition: Int) {
        // Stored in the seconds units that updateProgress formats.
        presenter.uiLogic.position = currentPosition.toLong()
    }

    @JavascriptInterface
    fun onPlayerNotifyDuration(duration: Int) {
        // Also decides, in playVideo, whether playback has reached the end.
        presenter.uiLogic.duration = duration.toLong()
    }

    @JavascriptInterface
    fun onPlayerStateChange(stateName: String) {
        // A non-numeric state string makes toInt throw NumberFormatException.
        val state = stateName.toInt()
        val wasPlaying = presenter.uiLogic.isPlaying

        // States 1 and 3 count as playing, so buffering still counts as playing.
        presenter.uiLogic.isPlaying = state == 1 || state == 3
        // Example: playing, then state 2 arrives; isPlaying becomes false and true is passed, so
        // polling is removed. From paused, state 1 passes false with isPlaying true, so polling is
        // posted.
        updatePositionPolling(wasPlaying)

        // YouTube player states mapped to ExoPlayer playback states
        val playbackState = when (state) {
            -1 -> Player.STATE_IDLE
            0 -> Player.STATE_ENDED
            1 -> Player.STATE_READY
            // State 2 maps to READY but with playWhenReady false, so the button shows as not
            // playing.
            2 -> Player.STATE_READY
            3 -> Player.STATE_BUFFERING
            else -> Player.STATE_IDLE
        }
        val playWhenReady = state == 1 || state == 3

        // Views may only be touched on the main thread, so the update is posted from this binder
        // thread.
        handler.post {
            if (playbackState == Player.STATE_BUFFERING) {
                binding.controls.loadingProgress.show()
            } else {
                binding.controls.loadingProgress.hide()
            }
            binding.controls.playPauseButton.isSelected = playWhenReady
        }
    }
}
