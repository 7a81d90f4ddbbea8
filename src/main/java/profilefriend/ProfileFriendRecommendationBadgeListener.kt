/*
 * Receives a Throwable from Lottie for a friend recommendation item and hides its static and
 * animated badge views; every variant value takes the same action.
 */
package profilefriend

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemProfileFriendRecommendationBinding
import com.oblelio.anixart.utils.hide

class ProfileFriendRecommendationBadgeListener(
    val binding: ItemProfileFriendRecommendationBinding,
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
