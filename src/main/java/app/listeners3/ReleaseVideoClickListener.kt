/*
 * Serves the buttons of a bottom sheet about a release video, chosen by mode. Mode 0 opens the
 * video's release screen, mode 1 opens the video URL in an external app, and any other value
 * copies the URL to the clipboard and shows a toast. Each branch ends by cancelling the sheet
 * passed in.
 */
package app.listeners3

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.R
import com.oblelio.anixart.fragnav.FragNavController
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo

class ReleaseVideoClickListener(
    val activity: MainActivity,
    val video: OnBottomSheetReleaseVideo,
    val dialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The double non-null assertions require the event to carry a video with a
                // release; otherwise this throws before the sheet is cancelled.
                activity.fragNavController.pushFragment(
                    ReleaseFragment.newInstance(
                        video.releaseVideo!!.release!!.id
                    )
                )
                dialog.cancel()
            }

            1 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(video.releaseVideo!!.url)
                )
                // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW
                // for this URL. In that case the sheet is still cancelled.
                try {
                    activity.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                }
                dialog.cancel()
            }

            else -> {
                // The URL is stored as a plain-text clip labelled data, and it becomes the
                // clipboard's primary clip in place of whatever was there before.
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("data", video.releaseVideo!!.url)
                clipboard.setPrimaryClip(clip)

                DialogUtils.showToast(
                    activity,
                    activity.getString(R.string.copied),
                    Toast.LENGTH_SHORT
                )

                dialog.cancel()
            }
        }
    }
}
