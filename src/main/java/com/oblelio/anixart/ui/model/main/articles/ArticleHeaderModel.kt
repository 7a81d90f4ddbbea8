/*
 * Draws an article's header: the channel avatar and title, an optional badge shown as a static
 * image or a Lottie animation, a verified mark and a formatted date. Taps on the channel area go
 * to ArticleUiController.Listener. The full bind sets all of these and installs the click handler.
 * The model-diff bind builds change codes, and the payload bind uses them to redraw only the
 * changed parts. The badge logic is the same in both bind paths, so an edit to one must be
 * mirrored in the other.
 */
package com.oblelio.anixart.ui.model.main.articles

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemArticleHeaderBinding
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

abstract class ArticleHeaderModel(layoutRes: Int) : ViewBindingModel<ItemArticleHeaderBinding>(layoutRes) {
    @EpoxyAttribute @JvmField var articleId: Long = 0L
    @EpoxyAttribute lateinit var channelTitle: String
    @EpoxyAttribute @JvmField var channelAvatar: String? = null
    /**
     * Only whether badge is null matters for display. A null value hides both badge views whatever
     * lottieUrl and badgeType hold.
     */
    @EpoxyAttribute @JvmField var badge: Long? = null
    @EpoxyAttribute @JvmField var badgeName: String? = null
    @EpoxyAttribute @JvmField var badgeType: Int? = null
    @EpoxyAttribute @JvmField var lottieUrl: String? = null
    @EpoxyAttribute @JvmField var verified: Boolean = false
    /**
     * official is excluded from the hash and from the diff. It reaches the listener only through
     * the handler set in the full bind.
     */
    @EpoxyAttribute(DoNotHash) @JvmField var official: Boolean = false
    @EpoxyAttribute @JvmField var date: Long = 0L
    @EpoxyAttribute @JvmField var hasAvatar: Boolean = false
    @EpoxyAttribute @JvmField var channelId: Long = 0L
    @EpoxyAttribute(DoNotHash) lateinit var listener: ArticleUiController.Listener

    final override fun unbind(binding: ItemArticleHeaderBinding) {
        (binding as ItemArticleHeaderBinding).channelLayout.setOnClickListener(null)
    }

    final override fun bind(binding: ItemArticleHeaderBinding, payloads: List<Any>) = with(binding) {
        val view = root
        if (payloads.contains(0)) {
            // The binding has views with the same names as this model's fields (channelTitle,
            // channelAvatar, badge, date). Inside with(binding) those views shadow the fields, so
            // the model's values need the this@ArticleHeaderModel qualifier.
            channelTitle.text = this@ArticleHeaderModel.channelTitle
        }
        if (payloads.contains(1)) {
            loadImage(this@ArticleHeaderModel.channelAvatar, channelAvatar)
        }
        if (payloads.contains(2)) {
            // Worked cases: a non-null badge with a non-empty lottieUrl and badgeType 1 plays the
            // animation, while badgeType 0 loads the URL into the static image. A null or empty
            // URL hides both views. A null badgeType is also not 0, so it takes the animation
            // branch.
            if (this@ArticleHeaderModel.badge != null) {
                val url = lottieUrl
                if (!url.isNullOrEmpty()) {
                    // Any badge type other than 0 is shown as a Lottie animation
                    if (badgeType != 0) {
                        badge.hide()
                        badgeAnim.show()
                        // If loading fails, the failure listener hides the animation view. The
                        // static badge is already hidden, so no badge shows at all.
                        badgeAnim.setFailureListener { badgeAnim.hide() }
                        badgeAnim.setAnimationFromUrl(url)
                    } else {
                        badgeAnim.hide()
                        badge.show()
                        loadImage(url, badge)
                    }
                } else {
                    badge.hide()
                    badgeAnim.hide()
                }
            } else {
                badge.hide()
                badgeAnim.hide()
            }
        }
        if (payloads.contains(3)) {
            channelVerified.setVisible(verified, false)
        }
        if (payloads.contains(4)) {
            date.text = Time.formatDate(view.context, this@ArticleHeaderModel.date)
        }
    }

    final override fun bind(binding: ItemArticleHeaderBinding) = with(binding) {
        val view = root
        loadImage(this@ArticleHeaderModel.channelAvatar, channelAvatar)
        channelTitle.text = this@ArticleHeaderModel.channelTitle
        // The same badge rules as the payload branch for code 2 apply here on a fresh view.
        if (this@ArticleHeaderModel.badge != null) {
            val url = lottieUrl
            if (!url.isNullOrEmpty()) {
                // Any badge type other than 0 is shown as a Lottie animation
                if (badgeType != 0) {
                    badge.hide()
                    badgeAnim.show()
                    // The failure listener is set before the URL is loaded, so a load that fails
                    // straight away still hides the view.
                    badgeAnim.setFailureListener { badgeAnim.hide() }
                    badgeAnim.setAnimationFromUrl(url)
                } else {
                    badgeAnim.hide()
                    badge.show()
                    loadImage(url, badge)
                }
            } else {
                badge.hide()
                badgeAnim.hide()
            }
        } else {
            badge.hide()
            badgeAnim.hide()
        }
        // verified also drives payload code 3. hasAvatar, code 5, has no branch of its own in the
        // payload bind.
        channelVerified.setVisible(verified, false)
        date.text = Time.formatDate(view.context, this@ArticleHeaderModel.date)
        channelLayout.onClick {
            // The handler passes this model's articleId and official. Because the payload bind
            // never reinstalls it, the values seen by the listener are those from the last full
            // bind.
            listener.onChannelClick(articleId, official)
        }
    }

    /**
     * Codes: 0 title, 1 avatar, 2 badge, 3 verified, 4 date, 5 hasAvatar. Only the badge value
     * itself is compared, so a change to lottieUrl or badgeType alone adds no payload.
     */
    final override fun bind(binding: ItemArticleHeaderBinding, model: EpoxyModel<*>) {
        val diff = mutableListOf<Int>()
        if (model is ArticleHeaderModel) {
            if (channelTitle != model.channelTitle) diff.add(0)
            if (channelAvatar != model.channelAvatar) diff.add(1)
            if (this.badge != model.badge) diff.add(2)
            if (verified != model.verified) diff.add(3)
            if (date != model.date) diff.add(4)
            if (hasAvatar != model.hasAvatar) diff.add(5)
            if (diff.isNotEmpty()) bind(binding, diff)
        }
    }

    interface Listener {
        fun onChannelClick(articleId: Long, official: Boolean)
    }
}
