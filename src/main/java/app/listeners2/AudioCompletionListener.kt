/*
 * Hides an audio icon once playback ends. Kind 0 reads target as a blog-creation dialog fragment
 * and also frees its player. Any other kind reads target as a rating-score binding.
 */
package app.listeners2

import android.media.MediaPlayer
import com.oblelio.anixart.databinding.DialogBlogCreateBinding
import com.oblelio.anixart.databinding.DialogRatingScoreBinding
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment
import com.oblelio.anixart.utils.hide

class AudioCompletionListener(
    val target: Any,
    val kind: Int
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: android.media.MediaPlayer?) {
        when (kind) {
            0 -> {
                val fragment = target as BlogCreateDialogFragment
                hide((fragment.binding!! as DialogBlogCreateBinding).iconAudio)
                // The finished player is released here, and the fragment's reference is then
                // cleared so that it no longer points at a released player.
                mp!!.release()
                fragment.mediaPlayer = null
            }

            else -> {
                hide((target as DialogRatingScoreBinding).iconAudio)
            }
        }
    }
}
