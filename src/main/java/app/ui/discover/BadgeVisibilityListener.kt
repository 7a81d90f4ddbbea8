/*
 * Handles a Throwable delivered by Lottie by hiding both the static and the animated badge views
 * of a discover comment item; the result is the same for every kind value.
 */
package app.ui.discover

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemDiscoverCommentBinding
import com.oblelio.anixart.utils.hide

class BadgeVisibilityListener(private val binding: ItemDiscoverCommentBinding, private val kind: Int) :
    LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        when (kind) {
            0 -> {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
            else -> {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        }
    }
}
