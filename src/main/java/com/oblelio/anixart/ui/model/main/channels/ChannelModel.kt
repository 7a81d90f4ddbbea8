/*
 * Epoxy row model for a channel in a list, wiring three click targets to a Listener. It draws the
 * title with case-insensitive search highlighting, the avatar and verified badge, the subscriber
 * count, and at most one of the two subscribe buttons. Full bind fills every view. The diff bind
 * compares each field with the other model and collects Int payloads, and the payload bind redraws
 * only the affected views. unbind clears the click handlers that bind set.
 */
package com.oblelio.anixart.ui.model.main.channels

import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemChannelBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.highlightMatches
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import java.util.regex.Pattern

abstract class ChannelModel(@LayoutRes layout: Int) : ViewBindingModel<ItemChannelBinding>(layout) {
    companion object {
        private const val PAYLOAD_TITLE = 0
        private const val PAYLOAD_HIGHLIGHT_QUERY = 1
        private const val PAYLOAD_IMAGE_URL = 2
        private const val PAYLOAD_SUBSCRIBER_COUNT = 3
        private const val PAYLOAD_IS_SUBSCRIBED = 4
        private const val PAYLOAD_IS_BLOG = 5
        private const val PAYLOAD_IS_VERIFIED = 6
    }

    /**
     * Read only inside the click lambdas, so it must be assigned before any click fires, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var listener: Listener

    var channelId: Long = 0L

    /**
     * Must be set before bind, which wraps it in a SpannableString straight away.
     */
    lateinit var title: String

    var highlightQuery: String? = null

    var imageUrl: String? = null

    var subscriberCount: Int = 0

    var isSubscribed: Boolean = false

    var isBlog: Boolean = false

    var isVerified: Boolean = false

    // False for the viewer's own blog and for guests: neither subscribe button shows
    var canSubscribe: Boolean = true

    override fun bind(binding: ItemChannelBinding) {
        val context = binding.root.context

        // Highlight the search query inside the title, ignoring case
        val titleText = SpannableString(title)
        highlightQuery?.let { query ->
            val pattern = Pattern.compile(Regex.escape(query), Pattern.CASE_INSENSITIVE)
            val color = ContextCompat.getColor(context, R.color.yellow_alpha)
            titleText.highlightMatches(pattern) { BackgroundColorSpan(color) }
        }
        binding.title.text = titleText

        // loadAvatar also takes isVerified, so the payload bind reloads the avatar when either
        // imageUrl or isVerified changes.
        binding.avatar.loadAvatar(imageUrl, isVerified)

        binding.verified.setVisible(isVerified, false)

        // When canSubscribe is false both buttons hide; otherwise exactly one shows, chosen by
        // isSubscribed.
        binding.subscribe.setVisible(canSubscribe && !isSubscribed, false)
        binding.unsubscribe.setVisible(canSubscribe && isSubscribed, false)

        val subscriberText = Plurals.format(
            context,
            subscriberCount,
            R.plurals.subscribers,
            R.string.subscribers_zero
        )
        binding.subscriberCount.text = subscriberText

        // Every listener call carries isBlog: a blog is opened and followed through its profile.
        binding.rootLayout.setOnClickListener { listener.onSubscriptionChanged(channelId, isBlog) }
        binding.subscribe.onClick { listener.onBlockChanged(channelId, isBlog) }
        binding.unsubscribe.onClick {
            listener.onNotificationsChanged(
                channelId,
                isBlog
            )
        }
    }

    override fun bind(binding: ItemChannelBinding, payloads: List<Any>) {
        val context = binding.root.context

        // The highlight depends on both title and query, so a change in either rebuilds the whole
        // span. A fresh SpannableString carries none of the old highlight spans.
        if (PAYLOAD_TITLE in payloads || PAYLOAD_HIGHLIGHT_QUERY in payloads) {
            val titleText = SpannableString(title)
            highlightQuery?.let { query ->
                val pattern = Pattern.compile(Regex.escape(query), Pattern.CASE_INSENSITIVE)
                val color = ContextCompat.getColor(context, R.color.yellow_alpha)
                titleText.highlightMatches(pattern) { BackgroundColorSpan(color) }
            }
            binding.title.text = titleText
        }

        if (PAYLOAD_IMAGE_URL in payloads || PAYLOAD_IS_VERIFIED in payloads) {
            binding.avatar.loadAvatar(imageUrl, isVerified)
        }

        if (PAYLOAD_SUBSCRIBER_COUNT in payloads) {
            val subscriberText = Plurals.format(
                context,
                subscriberCount,
                R.plurals.subscribers,
                R.string.subscribers_zero
            )
            binding.subscriberCount.text = subscriberText
        }

        if (PAYLOAD_IS_VERIFIED in payloads) {
            binding.verified.setVisible(isVerified, false)
        }

        if (PAYLOAD_IS_SUBSCRIBED in payloads) {
            binding.subscribe.setVisible(canSubscribe && !isSubscribed, false)
            binding.unsubscribe.setVisible(canSubscribe && isSubscribed, false)
        }

        // The clicks read isBlog when they fire, so a changed flag only needs the listeners set
        // again.
        if (PAYLOAD_IS_BLOG in payloads) {
            binding.rootLayout.setOnClickListener { listener.onSubscriptionChanged(channelId, isBlog) }
            binding.subscribe.onClick { listener.onBlockChanged(channelId, isBlog) }
            binding.unsubscribe.onClick { listener.onNotificationsChanged(channelId, isBlog) }
        }
    }

    override fun bind(binding: ItemChannelBinding, new: EpoxyModel<*>) {
        // Against a model of another class no payloads are built, and the views keep their current
        // state.
        if (new !is ChannelModel) return

        val payloads = mutableListOf<Int>()

        if (highlightQuery != new.highlightQuery) payloads += PAYLOAD_HIGHLIGHT_QUERY
        if (title != new.title) payloads += PAYLOAD_TITLE
        if (imageUrl != new.imageUrl) payloads += PAYLOAD_IMAGE_URL
        if (subscriberCount != new.subscriberCount) payloads += PAYLOAD_SUBSCRIBER_COUNT
        // Both buttons' visibility depends on canSubscribe as well, so a change there alone also
        // raises this payload.
        if (isSubscribed != new.isSubscribed || canSubscribe != new.canSubscribe) payloads += PAYLOAD_IS_SUBSCRIBED
        if (isBlog != new.isBlog) payloads += PAYLOAD_IS_BLOG
        if (isVerified != new.isVerified) payloads += PAYLOAD_IS_VERIFIED

        // Example: if only subscriberCount goes from 4 to 5 the list is [3], and just the count
        // text is formatted again. Equal models give an empty list and no redraw.
        if (payloads.isNotEmpty()) bind(binding, payloads)
    }

    override fun unbind(binding: ItemChannelBinding) {
        // Removing the handlers stops a recycled row from firing callbacks for a model it no
        // longer shows.
        binding.rootLayout.setOnClickListener(null)
        binding.subscribe.setOnClickListener(null)
        binding.unsubscribe.setOnClickListener(null)
    }

    interface Listener {
        // Row tap, unsubscribe and subscribe, in that order.
        fun onSubscriptionChanged(channelId: Long, isBlog: Boolean)
        fun onNotificationsChanged(channelId: Long, isBlog: Boolean)
        fun onBlockChanged(channelId: Long, isBlog: Boolean)
    }
}
