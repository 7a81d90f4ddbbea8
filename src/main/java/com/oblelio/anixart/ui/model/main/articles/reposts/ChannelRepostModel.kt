/*
 * Epoxy row for one channel in the article repost picker. It shows the title, the avatar and a
 * pluralized subscriber count, and drops to half opacity when dimmed. The full bind sets every
 * view and a click handler. The diff bind compares fields with the previously bound model and
 * passes numeric codes to the payload bind, which redraws only the changed views. A click edits
 * the selection held in the presenter's uiLogic, updates the submit state, then rebuilds the list
 * through the presenter's model builder.
 */
package com.oblelio.anixart.ui.model.main.articles.reposts

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemChannelRepostBinding
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostPresenterListener
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController
import com.oblelio.anixart.ui.controller.main.articles.reposts.state.ArticleRepostUiControllerState
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setAvatar
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.onClick

abstract class ChannelRepostModel(id: Int) : ViewBindingModel<ItemChannelRepostBinding>(id) {

    @JvmField
    var channelId: Long = 0
    lateinit var title: String
    @JvmField
    var avatarUrl: String? = null
    @JvmField
    var subscriberCount: Int = 0
    @JvmField
    var dimmed: Boolean = false
    @JvmField
    var avatarHidden: Boolean = false

    lateinit var listener: ArticleRepostUiController.Listener

    override fun bind(binding: ItemChannelRepostBinding) {
        val context = binding.root.context

        binding.root.alpha = if (dimmed) 0.5f else 1f

        binding.title.text = title
        setAvatar(
            imageView = binding.avatar,
            url = avatarUrl,
            hidden = avatarHidden
        )

        binding.subscriberCount.text = Plurals.format(
            context = context,
            quantity = subscriberCount,
            pluralRes = R.plurals.subscribers,
            zeroRes = R.string.subscribers_zero
        )

        binding.rootLayout.onClick {
            // Select the clicked channel as the repost target, or deselect it if it is already selected
            val presenter = (listener as ArticleRepostPresenterListener).presenter
            val uiLogic = presenter.uiLogic
            // Looked up by id in the current channel list. If the channel is absent the selection
            // stays as it is, yet the list is still rebuilt below.
            val channel = uiLogic.channels.firstOrNull { item -> item.id == channelId }
            if (channel != null) {
                // Toggle: with 5 selected, a click on 7 selects 7 and copies its title and avatar,
                // and a second click on 7 sets the id to null. A deselect does not clear the title
                // or the avatar.
                if (uiLogic.selectedChannelId != channelId) {
                    uiLogic.selectedChannelId = channelId
                    uiLogic.selectedChannelTitle = channel.title
                    uiLogic.selectedChannelAvatar = channel.avatar
                } else {
                    uiLogic.selectedChannelId = null
                }
                // Receives the new selected id, which is null after a deselect.
                presenter.viewState.setSubmitEnabled(uiLogic.selectedChannelId)
            }
            val state = ArticleRepostUiControllerState(
                uiLogic.channels,
                uiLogic.selectedChannelId,
                false,
                presenter.prefs.isAuthorized()
            )
            presenter.modelBuilder.setData(state, presenter.listener)
        }
    }

    /**
     * Codes passed on are 0 title, 1 avatar URL, 2 subscriber count, 3 dimmed and 4 avatar hidden.
     * Nothing is rebound when the previous model is another type or when no field differs.
     */
    override fun bind(binding: ItemChannelRepostBinding, previouslyBoundModel: EpoxyModel<*>) {
        binding as ItemChannelRepostBinding

        val payloads = mutableListOf<Any>()
        if (previouslyBoundModel !is ChannelRepostModel) return
        if (!title.equals(previouslyBoundModel.title)) payloads.add(0)
        if (avatarUrl != previouslyBoundModel.avatarUrl) payloads.add(1)
        if (subscriberCount != previouslyBoundModel.subscriberCount) payloads.add(2)
        if (dimmed != previouslyBoundModel.dimmed) payloads.add(3)
        if (avatarHidden != previouslyBoundModel.avatarHidden) payloads.add(4)

        if (payloads.isNotEmpty()) {
            bind(binding, payloads)
        }
    }

    override fun bind(binding: ItemChannelRepostBinding, payloads: List<Any>) {
        val context = binding.root.context

        if (payloads.contains(0)) {
            binding.title.text = title
        }

        // The avatar depends on both the URL and the hidden flag, so a change in either one
        // redraws it.
        if (payloads.contains(1) || payloads.contains(4)) {
            setAvatar(
                imageView = binding.avatar,
                url = avatarUrl,
                hidden = avatarHidden
            )
        }

        if (payloads.contains(2)) {
            binding.subscriberCount.text = Plurals.format(
                context = context,
                quantity = subscriberCount,
                pluralRes = R.plurals.subscribers,
                zeroRes = R.string.subscribers_zero
            )
        }

        // Same opacity rule as the full bind, so the two must be kept in step.
        if (payloads.contains(3)) binding.root.alpha = if (dimmed) 0.5f else 1f
    }

    override fun unbind(binding: ItemChannelRepostBinding) {
        // Drops the click lambda, which holds this model and its listener.
        binding.rootLayout.setOnClickListener(null)
    }

}
