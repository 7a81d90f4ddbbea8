/*
 * When the dialog is cancelled, playback restarts from the beginning: the resume position is
 * zeroed before startPlayback, and a null uri throws.
 */
package app.player.listeners

import android.content.DialogInterface
import android.net.Uri
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity

class SwiftPlayerCancelListener(private val activity: SwiftPlayerActivity, private val uri: Uri?) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        activity.resumePosition = 0L
        activity.startPlayback(uri!!)
    }
}
