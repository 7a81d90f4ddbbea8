/*
 * Takes the Throwable result of a Lottie listener and calls hide() on both the badge and badgeAnim
 * views of an article header item binding.
 */
package article.badge

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemArticleHeaderBinding
import com.oblelio.anixart.utils.hide

// Called when the badge animation fails to load
class ArticleHeaderBadgeListener(val binding: ItemArticleHeaderBinding, val kind: Int) :
    LottieListener<Throwable> {
    override fun onResult(e: Throwable?) {
        // Every kind, 0 or any other, makes the same two calls, and e is never read.
        when (kind) {
            0 -> {
                binding.badge.hide()
                binding.badgeAnim.hide()
            }

            else -> {
                binding.badge.hide()
                binding.badgeAnim.hide()
            }
        }
    }
}
