/*
 * Hides both the static and animated badge views when the badge animation reports an error. Every
 * mode does the same, and the error value itself is never read.
 */
package app.profile.click

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemProfileBinding
import com.oblelio.anixart.utils.hide

class ProfileBadgeErrorListener(private val binding: ItemProfileBinding, private val mode: Int) :
    LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        when (mode) {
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
