package app.embed.handlers

import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.utils.hide

/**
 * Embed progress updater. Updates the time bar, hides the loading views
 * and applies a pending playback speed change.
 */
class EmbedProgressUpdater(private val activity: EmbedActivity, private val position: Long, private val duration: Long, private val bufferedPosition: Float) : Runnable {
    override fun run() {
        // The buffered position arrives as a Float and is truncated to Long, so 12.9 becomes 12.
        activity.binding.controls.timeBar.setPosition(position); activity.binding.controls.timeBar.setDuration(duration); activity.binding.controls.timeBar.setBufferedPosition(bufferedPosition.toLong())
        hide(activity.binding.controls.loadingProgress); hide(activity.binding.loadingView); activity.presenter.uiLogic.isReady = true
        // The flag is cleared before applyPlaybackSpeed(), so each pending speed change is applied
        // once, on the next progress update.
        if (activity.presenter.uiLogic.isSelectionPending) { activity.presenter.uiLogic.isSelectionPending = false; activity.applyPlaybackSpeed() }
    }
}
