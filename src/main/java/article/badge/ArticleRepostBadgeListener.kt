/*
 * Takes the Throwable result of a Lottie listener and calls hide() on both the ivBadge and
 * ivBadgeAnim views of an article repost item binding.
 */
package article.badge

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.databinding.ItemArticleRepostBinding
import com.oblelio.anixart.utils.hide

// Called when the badge animation fails to load
class ArticleRepostBadgeListener(val binding: ItemArticleRepostBinding, val kind: Int) :
    LottieListener<Throwable> {
    override fun onResult(e: Throwable?) {
        // Every kind, 0 or any other, makes the same two calls, and e is never read.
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
