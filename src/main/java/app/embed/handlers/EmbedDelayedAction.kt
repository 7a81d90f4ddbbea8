package app.embed.handlers

import com.oblelio.anixart.ui.activity.embed.EmbedActivity

/**
 * Embed action that either starts playback through JavaScript
 * or hides the system UI.
 */
class EmbedDelayedAction(private val activity: EmbedActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // playbackStarted limits the playVideo() call to one per ui logic, so later runs do
            // nothing.
            0 -> if (!activity.presenter.uiLogic.isPlaybackStarted) { activity.binding.webView.evaluateJavascript("playVideo();", null); activity.presenter.uiLogic.isPlaybackStarted = true; activity.updatePositionPolling(false) }
            else -> activity.hideControls()
        }
    }
}
