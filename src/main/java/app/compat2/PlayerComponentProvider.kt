/*
 * Supplies ExoPlayer components and handles player popup menu clicks, with the behaviour chosen by
 * the mode given at construction. As a Supplier, it returns a media source factory for mode 0, a
 * track selector for mode 1 and the bandwidth meter for any other mode. As a menu listener, mode 3
 * treats the clicked item as a quality choice and any other mode as a playback speed choice. Both
 * choices write into the activity's fields and its control binding.
 */
package app.compat2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.common.base.Supplier
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import com.oblelio.anixart.utils.Quality
import app.helpers.AppHelpers

class PlayerComponentProvider(
    private val activity: SwiftPlayerActivity,
    private val mode: Int
) : Supplier<Any?>, PopupMenu.OnMenuItemClickListener
{

    override fun get(): Any
    {
        // Modes 0 and 1 build a new object on each call, while any other mode returns
        // DefaultBandwidthMeter's shared singleton.
        when (mode)
        {
            0 -> return DefaultMediaSourceFactory(activity)
            1 -> return DefaultTrackSelector(activity)
            else -> return DefaultBandwidthMeter.getSingletonInstance(activity)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean
    {
        when(mode) {
            3 -> {
                // The item title is matched against the activity's available quality labels. A
                // title that is not in that list gives -1, and the click changes nothing.
                val index = activity.availableQualities.indexOf(item.title)

                if (index != -1) {
                    // selectedQuality holds the label's position in Quality.names, and
                    // selectedQualityIndex holds its position in availableQualities. The two
                    // differ when only some qualities are available.
                    activity.selectedQuality = Quality.names.indexOf(activity.availableQualities[index])
                    activity.selectedQualityIndex = index
                    // The position is recorded before applySelectedQuality runs, so it is taken
                    // from before the quality switch.
                    activity.resumePosition = activity.player.player.currentPosition

                    activity.controlBinding!!.tvQualSelected.text = item.title.toString()
                    activity.applySelectedQuality()
                }
            }

            else -> {
                // Each speed item maps to a speed and a saved index from 0 to 10. An unknown item
                // id falls back to 1.0x with index 3, the same pair as speed100.
                val (speed, index) = when (item.itemId)
                {
                    R.id.speed25 -> 0.25f to 0
                    R.id.speed50 -> 0.5f to 1
                    R.id.speed75 -> 0.75f to 2
                    R.id.speed100 -> 1.0f to 3
                    R.id.speed125 -> 1.25f to 4
                    R.id.speed150 -> 1.5f to 5
                    R.id.speed175 -> 1.75f to 6
                    R.id.speed200 -> 2.0f to 7
                    R.id.speed250 -> 2.5f to 8
                    R.id.speed300 -> 3.0f to 9
                    R.id.speed900 -> 9.0f to 10
                    else -> 1.0f to 3
                }

                activity.currentSpeed = speed
                AppHelpers.putIntPref(activity.presenter.prefs.preferences, "SELECTED_PLAYER_SPEED", index)

                with(activity.playerGestureController)
                {
                    playbackSpeed = speed
                    // While boosted, the applied speed is doubled: a 1.5x choice plays at 3.0x,
                    // but playbackSpeed keeps 1.5 as the base.
                    if (speedBoosted)
                        activity.applyPlaybackParameters(PlaybackParameters(playbackSpeed * 2))
                    else
                        activity.applyPlaybackParameters(PlaybackParameters(playbackSpeed))
                }

                activity.controlBinding!!.tvSpeedSelected.text = item.title.toString()
            }
        }

        // The click is reported as handled in every case, including a quality title that was not
        // found.
        return true
    }
}
