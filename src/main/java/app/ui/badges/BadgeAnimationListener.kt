/*
 * Lottie failure listener that hides both the static badge image and the animation view when
 * loading an animation fails. The mode gives the type of the stored binding: a vote item for 0, a
 * badge item for 1, and the profile header for any other value.
 */
package app.ui.badges

import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemProfileBadgeBinding
import com.oblelio.anixart.databinding.ItemProfileHeaderTopBinding
import com.oblelio.anixart.databinding.ItemProfileVoteBinding
import com.oblelio.anixart.utils.hide

class BadgeAnimationListener(
    private val binding: ViewBinding,
    private val mode: Int
) : LottieListener<Throwable> {

    override fun onResult(value: Throwable?) {
        when (mode)
        {
            0 -> {
                // If the mode and the binding type do not match, this cast throws
                // ClassCastException before any view is hidden.
                val badgeBinding = binding as ItemProfileVoteBinding
                badgeBinding.ivBadge.hide()
                badgeBinding.ivBadgeAnim.hide()
            }
            1 -> {
                val badgeBinding = binding as ItemProfileBadgeBinding
                badgeBinding.icon.hide()
                badgeBinding.iconAnim.hide()
            }
            else -> {
                val badgeBinding = binding as ItemProfileHeaderTopBinding
                badgeBinding.ivBadge.hide()
                badgeBinding.ivBadgeAnim.hide()
            }
        }
    }
}
