/*
 * Renders a reposted article's header card through view binding: channel avatar, title, optional
 * media badge, verified mark and date. The single-argument bind fills every view and sets two
 * click handlers that forward to an ArticleBlockModelsListener. The model-diff bind re-sets those
 * handlers, compares against the previously bound model and passes integer codes for the changed
 * fields to the payload bind, which refreshes only those views.
 */
package com.oblelio.anixart.ui.model.main.articles

import article.badge.ArticleRepostBadgeListener
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleRepostBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

@EpoxyModelClass
abstract class ArticleRepostModel(@LayoutRes layoutId: Int) :
    ViewBindingModel<ItemArticleRepostBinding>(layoutId) {

    @JvmField
    @EpoxyAttribute
    var isSubscribed: Boolean = false

    @JvmField
    @EpoxyAttribute
    var channelId: Long = 0L

    @JvmField
    @EpoxyAttribute
    var articleId: Long = 0L

    @EpoxyAttribute
    lateinit var channelTitle: String

    @JvmField
    @EpoxyAttribute
    var avatarUrl: String? = null

    @JvmField
    @EpoxyAttribute
    var mediaId: Long? = null

    @JvmField
    @EpoxyAttribute
    var description: String? = null

    @JvmField
    @EpoxyAttribute
    var mediaType: Int? = null

    @JvmField
    @EpoxyAttribute
    var mediaUrl: String? = null

    @JvmField
    @EpoxyAttribute
    var showBadge = false

    @JvmField
    @EpoxyAttribute
    var createdAt = 0L

    /**
     * Must be assigned before bind, because both click lambdas read it; as a hashed attribute it
     * takes part in the model's equality.
     */
    @EpoxyAttribute
    lateinit var listener: ArticleBlockModelsListener

    override fun bind(binding: ItemArticleRepostBinding) {
        val ctx = binding.root

        loadImage(avatarUrl, binding.channelAvatar)
        binding.channelTitle.text = channelTitle

        // The badge is shown only with a media id and a non-empty URL. mediaType 0 loads a static
        // image; any other value, null included, plays an animation from the URL.
        if (mediaId != null && !mediaUrl.isNullOrEmpty()) {
            if (mediaType == 0) {
                hide(binding.ivBadgeAnim)
                show(binding.ivBadge)
                loadImage(mediaUrl, binding.ivBadge)
            } else {
                hide(binding.ivBadge)
                show(binding.ivBadgeAnim)
                // Built with 0 on the full bind and with 1 on the payload path.
                binding.ivBadgeAnim.setFailureListener(ArticleRepostBadgeListener(binding, 0))
                binding.ivBadgeAnim.setAnimationFromUrl(mediaUrl)
            }
        } else {
            hide(binding.ivBadge)
            hide(binding.ivBadgeAnim)
        }

        setVisible(binding.channelVerified, showBadge, false)
        binding.date.text = Time.formatDate(ctx.context, createdAt)

        // The container reports a subscription change and the root reports an article click, each
        // with the values held when tapped.
        binding.container.onClick { listener.onSubscriptionChanged(channelId, isSubscribed) }
        binding.root.onClick { listener.onArticleClick(articleId) }
    }

    /**
     * The handlers are re-attached before any comparison, so clicks use this model's ids and
     * listener even when no field differs. Codes: 0 title, 1 avatar, 2 any of media id, URL or
     * type, 3 verified badge, 4 date. Example: only createdAt changed, so payloads is [4] and only
     * the date text is reformatted.
     */
    override fun bind(binding: ItemArticleRepostBinding, model: EpoxyModel<*>) {
        val payloads: MutableList<Int> = ArrayList()
        if (model !is ArticleRepostModel) return
        binding.container.onClick { listener.onSubscriptionChanged(channelId, isSubscribed) }
        binding.root.onClick { listener.onArticleClick(articleId) }
        if (channelTitle != model.channelTitle) payloads.add(0)
        if (avatarUrl != model.avatarUrl) payloads.add(1)
        if (mediaId != model.mediaId || mediaUrl != model.mediaUrl || mediaType != model.mediaType) payloads.add(2)
        if (showBadge != model.showBadge) payloads.add(3)
        if (createdAt != model.createdAt) payloads.add(4)
        if (payloads.isNotEmpty()) bind(binding, payloads)
    }

    override fun bind(binding: ItemArticleRepostBinding, payloads: List<Any>) {
        val ctx = binding.root.context
        if (payloads.contains(0)) binding.channelTitle.text = channelTitle
        // Codes 1 and 5 both reload the avatar.
        if (payloads.contains(1) || payloads.contains(5)) {
            loadImage(avatarUrl, binding.channelAvatar)
        }
        if (payloads.contains(2)) {
            if (mediaId != null && !mediaUrl.isNullOrEmpty()) {
                if (mediaType == 0) {
                    hide(binding.ivBadgeAnim)
                    show(binding.ivBadge)
                    loadImage(mediaUrl, binding.ivBadge)
                } else {
                    hide(binding.ivBadge)
                    show(binding.ivBadgeAnim)
                    binding.ivBadgeAnim.setFailureListener(ArticleRepostBadgeListener(binding, 1))
                    binding.ivBadgeAnim.setAnimationFromUrl(mediaUrl)
                }
            } else {
                hide(binding.ivBadge)
                hide(binding.ivBadgeAnim)
            }
        }
        if (payloads.contains(3)) setVisible(binding.channelVerified, showBadge, false)
        if (payloads.contains(4)) binding.date.text = Time.formatDate(ctx, createdAt)
    }

    /**
     * Removes the root's click handler when the view is recycled.
     */
    override fun unbind(binding: ItemArticleRepostBinding) {
        binding.root.setOnClickListener(null)
    }

    /**
     * Declares the same two callbacks that the click handlers invoke on listener.
     */
    interface Listener {
        fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean)
        fun onArticleClick(articleId: Long)
    }
}
