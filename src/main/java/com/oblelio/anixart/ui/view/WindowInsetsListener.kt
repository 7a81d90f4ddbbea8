/*
 * Handles window insets for two kinds of target, chosen by kind. Kind 0 pads an ImageOverlayView's
 * top bar below the status bar. Any other value treats the target as an EmbedActivity and calls
 * its showControls(3500) while the system bars are visible.
 */
package com.oblelio.anixart.ui.view

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.oblelio.anixart.ui.activity.embed.EmbedActivity

class WindowInsetsListener(val target: KeyEvent.Callback, val kind: Int) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            setStatusBarPadding -> {
                ImageOverlayView.defaultIndex
                val view = target as ImageOverlayView
                // API 30 and later read the status bar inset by type, and older releases fall back
                // to the top system window inset.
                val topInset =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) insets.getInsets(
                        WindowInsets.Type.statusBars()
                    ).top else insets.systemWindowInsetTop
                view.binding.topBar.setPadding(0, topInset, 0, 0)
            }

            else -> {
                val activity = target as EmbedActivity
                val bars = WindowInsetsCompat.toWindowInsetsCompat(insets)
                // isInPictureInPictureMode exists only from API 24, hence the version check, and
                // no call is made while the activity is in picture-in-picture.
                if (bars.isVisible(WindowInsetsCompat.Type.systemBars()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !activity.isInPictureInPictureMode())
                    activity.showControls(3500)
            }
        }
        // The insets are returned as received.
        return insets
    }

    companion object {
        const val setStatusBarPadding: Int = 0
    }
}
