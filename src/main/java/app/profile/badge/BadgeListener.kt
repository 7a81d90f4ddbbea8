/*
 * Hides both the static and animated badge views of a profile comment item when the Lottie
 * listener reports a result.
 */
package app.profile.badge

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemProfileCommentBinding
import com.oblelio.anixart.utils.hide

// Called when the badge animation fails to load
class BadgeListener(val filter: ItemProfileCommentBinding, val toggle: Int) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        // Both branches do the same, so toggle's value makes no difference here.
        when (toggle) {
            0 -> {
                hide(filter.ivBadge)
                hide(filter.ivBadgeAnim)
            }
            else -> {
                hide(filter.ivBadge)
                hide(filter.ivBadgeAnim)
            }
        }
    }
}
