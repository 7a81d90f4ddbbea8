/*
 * Handles one player-screen button on SwiftPlayerActivity, chosen by the action code. The buttons
 * are picture-in-picture, rotation or resize-mode cycling, locking and unlocking the controls,
 * skipping forward, and closing. Most branches set the controller timeout to 5000 ms, so the
 * controls stay up after a tap. The lock and unlock branches change the same views in opposite
 * directions. Both leave orientation alone when the ONLY_HORIZONTAL_ORIENTATION preference is set.
 */
package app.player.listeners

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.util.Rational
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import app.platform2.ApiCompat

class PlayerControlClickListener(private val activity: SwiftPlayerActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Picture-in-Picture mode
            0 -> {
                // Requests picture-in-picture through ApiCompat with a fixed 16:9 window, whatever
                // the video's own size.
                val params = ApiCompat.newPictureInPictureParamsBuilder()
                    .setAspectRatio(Rational(16, 9))
                    .build()
                
                ApiCompat.enterSwiftPlayerPictureInPictureMode(activity, params)
            }

            // Rotate to landscape, or cycle the resize mode in landscape
            1 -> {
                activity.playerView.controllerShowTimeoutMs = 5000
                // In portrait the tap only rotates. It sets fit mode and requests landscape, with
                // the sensor choosing which side. After 4000 ms it clears rotationPending, unless
                // the activity has been destroyed by then.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    activity.controlBinding!!.resizeMode.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_player_fill))
                    Handler().postDelayed({
                        if (!activity.isDestroyed) activity.rotationPending = false
                    }, 4000)
                } else {
                    // In landscape the mode cycles from FIT to FILL to ZOOM and back to FIT. Each
                    // icon is the one matching the mode the next tap brings. Any other resize mode
                    // is left unchanged.
                    when (activity.playerView.resizeMode) {
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> {
                            activity.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                            activity.controlBinding!!.resizeMode.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_player_fill))
                        }
                        AspectRatioFrameLayout.RESIZE_MODE_FILL -> {
                            activity.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            activity.controlBinding!!.resizeMode.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_player_fit))
                        }
                        AspectRatioFrameLayout.RESIZE_MODE_FIT -> {
                            activity.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            activity.controlBinding!!.resizeMode.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_player_crop))
                        }
                    }
                    activity.playerView.controllerShowTimeoutMs = 5000
                }
            }

            // Hide the controls and keep the current orientation
            2 -> {
                activity.run {
                    controlBinding!!.rootLayout.setBackgroundResource(0)
                    controlBinding!!.controlLayout.visibility = View.GONE
                    controlBinding!!.lockView.visibility = View.VISIBLE
                    // With ONLY_HORIZONTAL_ORIENTATION set, orientation is not touched. Otherwise
                    // it is pinned to the current side, and the sensor can still flip it upside
                    // down.
                    if (!presenter.prefs.preferences.getBoolean("ONLY_HORIZONTAL_ORIENTATION", false)) {
                        activity.requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        } else {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                    }
                    controlsLocked = true
                    playerView.controllerShowTimeoutMs = 5000
                }
            }

            // Show the controls again and follow the sensor orientation
            3 -> {
                activity.run {
                    // Puts back the translucent black background (alpha 0x60) that the lock branch
                    // cleared. Unless the preference is set, the sensor chooses the orientation
                    // again.
                    controlBinding!!.rootLayout.setBackgroundColor(0x60000000)
                    controlBinding!!.lockView.visibility = View.GONE
                    controlBinding!!.controlLayout.visibility = View.VISIBLE
                    if (!presenter.prefs.preferences.getBoolean("ONLY_HORIZONTAL_ORIENTATION", false)) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                    controlsLocked = false
                    playerView.controllerShowTimeoutMs = 5000
                }
            }

            // Skip forward by the configured rewind time
            4 -> {
                // PLAYER_REWIND_TIME is in seconds and defaults to 85, and it is converted to
                // milliseconds. From 60000 ms with the default, the seek goes to 145000 ms.
                activity.player.seekTo(activity.player.player.currentPosition + activity.presenter.prefs.preferences.getInt("PLAYER_REWIND_TIME", 85) * 1000)
                activity.playerView.controllerShowTimeoutMs = 5000
            }

            // Go back
            else -> {
                // Any code other than 0 to 4 ends up here, so an unknown code closes the screen
                // after releasing the player.
                activity.releasePlayer()
                activity.finish()
            }
        }
    }
}
