/*
 * When the rating dialog is dismissed, it hides the dialog's audio icon and releases the
 * MediaPlayer, so that player cannot be played again.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.media.MediaPlayer
import com.oblelio.anixart.databinding.DialogRatingScoreBinding
import com.oblelio.anixart.utils.hide

class RatingDismissListener(
    val binding: DialogRatingScoreBinding,
    val player: MediaPlayer
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        binding.iconAudio.hide()
        player.release()
    }
}
