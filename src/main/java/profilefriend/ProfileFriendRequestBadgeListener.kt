/*
 * Receives a Throwable from Lottie for a friend request item and hides its static and animated
 * badge views; the two branches are identical, so any variant gives this result.
 */
package profilefriend

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemProfileFriendRequestBinding
import com.oblelio.anixart.utils.hide

class ProfileFriendRequestBadgeListener(
    val binding: ItemProfileFriendRequestBinding,
    val variant: Int,
) : LottieListener<Throwable> {
    override fun onResult(o: Throwable?) {
        when (variant) {
            0 -> {
                hide(binding.ivBadge)
                hide(binding.ivBadgeAnim)
            }
            else -> {
                hide(binding.ivBadge)
                hide(binding.ivBadgeAnim)
            }
        }
    }
}
