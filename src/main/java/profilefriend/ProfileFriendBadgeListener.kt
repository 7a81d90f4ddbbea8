/*
 * Receives a Throwable from Lottie for a friend list item and hides both the static and the
 * animated badge views; both branches act the same, so the variant value changes nothing.
 */
package profilefriend

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemProfileFriendBinding
import com.oblelio.anixart.utils.hide

class ProfileFriendBadgeListener(
    val binding: ItemProfileFriendBinding,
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
