/*
 * Shows an empty-feed notice in one of two states chosen by subscriptionCount: below 1 it shows a
 * no-subscriptions sticker and texts, otherwise an alternative sticker and texts. Both bind paths
 * call the same companion helpers. The diffing bind compares with the previous model and asks for
 * an animated redraw only when the count crosses between 0 and 1 or more.
 */
package com.oblelio.anixart.ui.model.main.feed

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemFeedFewSubscriptionsBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.anim.AnimationCoordinator

abstract class FeedFewSubscriptionsModel(layoutRes: Int) : ViewBindingModel<ItemFeedFewSubscriptionsBinding>(layoutRes) {

    companion object {
        // Payload id that requests an animated rebind
        private const val PAYLOAD_ANIMATE = 0

        /**
         * Cancels the running sticker animation before switching resources so the new one starts
         * from the beginning; title and description animate only when asked.
         */
        fun showNoSubscriptions(binding: ItemFeedFewSubscriptionsBinding, animate: Boolean) {
            binding.root.context
            binding.image.apply {
                cancelAnimation()
                setAnimation(R.raw.sticker_7)
                playAnimation()
            }
            binding.title.apply {
                setText(R.string.title_no_subscriptions)
            }
            binding.description.apply {
                setText(R.string.description_no_subscriptions)
            }
            if (animate) {
                AnimationCoordinator(binding.title).animate(1, 250L)
                AnimationCoordinator(binding.description).animate(2)
            }
        }

        fun showNoSubscriptionsSomethingElse(binding: ItemFeedFewSubscriptionsBinding, animate: Boolean) {
            binding.root.context
            binding.image.apply {
                cancelAnimation()
                setAnimation(R.raw.sticker_8)
                playAnimation()
            }
            binding.title.apply {
                setText(R.string.title_no_subscriptions_something_else)
            }
            binding.description.apply {
                setText(R.string.description_no_subscriptions_something_else)
            }
            if (animate) {
                AnimationCoordinator(binding.title).animate(1)
                AnimationCoordinator(binding.description).animate(3)
            }
        }
    }

    /**
     * Only whether this is below 1 matters, so negative values also count as no subscriptions.
     */
    var subscriptionCount = 0

    override fun bind(binding: ItemFeedFewSubscriptionsBinding, payloads: List<Any>) {
        // The payload path redraws the whole state and differs from the full bind only in the
        // animate flag.
        val animate = payloads.contains(PAYLOAD_ANIMATE)
        if (subscriptionCount < 1) {
            showNoSubscriptions(binding, animate)
        } else {
            showNoSubscriptionsSomethingElse(binding, animate)
        }
    }

    override fun bind(binding: ItemFeedFewSubscriptionsBinding) {
        if (subscriptionCount < 1) {
            showNoSubscriptions(binding, false)
        } else {
            showNoSubscriptionsSomethingElse(binding, false)
        }
    }

    override fun bind(binding: ItemFeedFewSubscriptionsBinding, previousModel: EpoxyModel<*>) {
        val newPayloads = ArrayList<Int>()
        val prevModel = previousModel as? FeedFewSubscriptionsModel ?: return
        // Example: previous 0 and now 3 sets startShowingSubscriptions, so the view animates into
        // the second state. Previous 2 and now 5 crosses nothing, so the payload list stays empty
        // and the view is not touched.
        val previouslyNoSubscriptions = prevModel.subscriptionCount < 1
        val hasNoSubscriptions = subscriptionCount < 1
        val startShowingSubscriptions = previouslyNoSubscriptions && subscriptionCount >= 1
        // Going from 1 or more back to 0 also counts as a crossing.
        val endShowingSubscriptions = hasNoSubscriptions && !previouslyNoSubscriptions
        if (startShowingSubscriptions || endShowingSubscriptions) {
            newPayloads += PAYLOAD_ANIMATE
        } else {
            newPayloads -= PAYLOAD_ANIMATE
        }
        if (newPayloads.isNotEmpty()) {
            bind(binding, newPayloads)
        }
    }
}
