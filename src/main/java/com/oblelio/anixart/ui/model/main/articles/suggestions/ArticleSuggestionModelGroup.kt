/*
 * Epoxy model group for one article suggestion. It shows the channel avatar and title, an optional
 * static or animated badge, a verified mark, the author text and a formatted date, and it wires
 * open, state, profile, accept and deny actions. The full bind sets everything. onModelBound
 * compares fields with the previously bound group and sends numeric codes to onPayloadsBound,
 * which redraws only the matching views. Both paths reattach the click handlers to the current
 * instance, and onUnbind removes all of them.
 */
package com.oblelio.anixart.ui.model.main.articles.suggestions

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemArticleSuggestionBinding
import com.oblelio.anixart.presentation.main.articles.suggestions.ArticleSuggestionsListener
import com.oblelio.anixart.ui.controller.main.articles.suggestion.ArticleSuggestionsUiController
import com.oblelio.anixart.ui.model.ViewBindingModelGroup
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setAvatar
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

abstract class ArticleSuggestionModelGroup(
    id: Int,
    models: List<EpoxyModel<*>>
) : ViewBindingModelGroup<ItemArticleSuggestionBinding>(id, models) {

    var suggestionId: Long = 0
    var articleId: Long = 0
    lateinit var channelTitle: String
    var articleImage: String? = null
    /**
     * A badge is shown only when badgeId is set and badgeUrl is non-empty. badgeType 0 gives a
     * static image, and any other value, null included, gives an animation.
     */
    var badgeId: Long? = null
    var badgeName: String? = null
    var badgeType: Int? = null
    var badgeUrl: String? = null
    /**
     * Sent with suggestionId to onStateChanged when the channel row is tapped.
     */
    var isVoted: Boolean = false
    var descriptionText: String? = null
    var replyId: Long? = null
    var timestamp: Long = 0
    var hideAvatar: Boolean = false
    /**
     * showBadge drives the verified mark, not the badge image. showFavoriteRow and showActionRow
     * drive the accept and deny buttons.
     */
    var showBadge: Boolean = false
    var showFavoriteRow: Boolean = false
    var showActionRow: Boolean = false

    lateinit var listener: ArticleSuggestionsUiController.Listener

    /**
     * Sets every view from scratch, without comparing against an earlier model.
     */
    override fun bind(binding: ItemArticleSuggestionBinding) {
        val context = binding.root.context

        setAvatar(
            imageView = binding.channelAvatar,
            url = articleImage,
            hidden = hideAvatar
        )

        binding.channelTitle.text = channelTitle

        val animView = binding.ivBadgeAnim
        val imageView = binding.ivBadge

        // Example: badgeId 3 with an empty badgeUrl hides both views, while a URL with badgeType 1
        // shows only the animation view.
        if (badgeId != null) {
            val url = badgeUrl
            if (url.isNullOrEmpty()) {
                imageView.hide()
                animView.hide()
            } else if (badgeType != 0) {
                imageView.hide()
                animView.show()
                // If the animation fails to load, its view is hidden and no badge remains.
                animView.setFailureListener { binding.ivBadgeAnim.hide() }
                animView.setAnimationFromUrl(url)
            } else {
                animView.hide()
                imageView.show()
                loadImage(url, imageView)
            }
        } else {
            imageView.hide()
            animView.hide()
        }

        binding.channelVerified.setVisible(showBadge, false)

        binding.authorLogin.text = descriptionText

        binding.date.text = Time.format(
            context = context,
            timestamp = timestamp
        )

        // The handlers are set last and capture this instance, so they read its ids at click time.
        bindActions(binding)
    }

    /** The click handlers and the accept and deny buttons, on a full bind and on payload 6. */
    private fun bindActions(binding: ItemArticleSuggestionBinding) {
        // Every click handler casts listener to ArticleSuggestionsListener. Another
        // implementation throws on click.
        binding.root.onClick {
            (listener as ArticleSuggestionsListener).onItemOpened(articleId)
        }

        binding.channelLayout.onClick {
            (listener as ArticleSuggestionsListener).onStateChanged(suggestionId, isVoted)
        }

        binding.authorLogin.onClick {
            with(listener as ArticleSuggestionsListener) {
                // replyId holds the author's id: the author's profile opens only when it is set.
                replyId?.let {
                    presenter.viewState.onProfile(it)
                }
            }
        }

        binding.accept.setVisible(showFavoriteRow, false)
        binding.accept.onClick {
            (listener as ArticleSuggestionsListener).publishArticle(articleId)
        }
        binding.deny.setVisible(showActionRow, false)
        binding.deny.onClick {
            (listener as ArticleSuggestionsListener).deleteArticle(articleId)
        }
    }

    /**
     * Partial rebind driven by the codes from onModelBound: 0 title, 1 avatar, 2 badge, 3 verified
     * mark, 4 description, 5 date, 6 click handlers and accept/deny buttons.
     */
    override fun onPayloadsBound(binding: ItemArticleSuggestionBinding, payloads: List<Any>) {
        val context = binding.root.context

        if (payloads.contains(0)) {
            binding.channelTitle.text = channelTitle
        }

        if (payloads.contains(1)) {
            setAvatar(
                imageView = binding.channelAvatar,
                url = articleImage,
                hidden = hideAvatar
            )
        }

        // Same three badge cases as the full bind, so a change to one copy must also be made in
        // the other.
        if (payloads.contains(2)) {
            val animView = binding.ivBadgeAnim
            val imageView = binding.ivBadge

            if (badgeId != null) {
                val url = badgeUrl
                if (url.isNullOrEmpty()) {
                    imageView.hide()
                    animView.hide()
                } else if (badgeType != 0) {
                    imageView.hide()
                    animView.show()
                    animView.setFailureListener { binding.ivBadgeAnim.hide() }
                    animView.setAnimationFromUrl(url)
                } else {
                    animView.hide()
                    imageView.show()
                    loadImage(url, imageView)
                }
            } else {
                imageView.hide()
                animView.hide()
            }
        }

        if (payloads.contains(3)) {
            binding.channelVerified.setVisible(showBadge, false)
        }

        if (payloads.contains(4)) {
            binding.authorLogin.text = descriptionText
        }

        // Code 6 arrives on every diff, so the handlers always point at the newest bound model.
        if (payloads.contains(6)) {
            bindActions(binding)
        }

        if (payloads.contains(5)) {
            binding.date.text = Time.format(
                context = context,
                timestamp = timestamp
            )
        }
    }

    /**
     * Example: a previous group that differs only in channelTitle gives payloads [6, 0], so only
     * the title and the handlers are rebound and all other views are kept.
     */
    override fun onModelBound(binding: ItemArticleSuggestionBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = mutableListOf<Any>()

        // Nothing is rebound when the previous model is another type. Click handlers and accept/deny
        // buttons are always rebound. Badge views refresh when badgeId, badgeUrl or badgeType differs.
        if (previouslyBoundModel !is ArticleSuggestionModelGroup) return
        payloads.add(6)
        if (!channelTitle.equals(previouslyBoundModel.channelTitle)) payloads.add(0)
        if (articleImage != previouslyBoundModel.articleImage) payloads.add(1)
        if (badgeId != previouslyBoundModel.badgeId || badgeUrl != previouslyBoundModel.badgeUrl ||
            badgeType != previouslyBoundModel.badgeType) payloads.add(2)
        if (showBadge != previouslyBoundModel.showBadge) payloads.add(3)
        if (descriptionText != previouslyBoundModel.descriptionText) payloads.add(4)
        if (timestamp != previouslyBoundModel.timestamp) payloads.add(5)

        if (payloads.isNotEmpty()) {
            onPayloadsBound(binding, payloads)
        }
    }

    override fun onUnbind(binding: ItemArticleSuggestionBinding) {
        // Clears the five handlers set in bindActions and leaves the button visibility as it is.
        binding.root.setOnClickListener(null)
        binding.channelLayout.setOnClickListener(null)
        binding.authorLogin.setOnClickListener(null)
        binding.accept.setOnClickListener(null)
        binding.deny.setOnClickListener(null)
    }

    interface Listener

}
