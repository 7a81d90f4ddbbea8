/*
 * Epoxy model for an article notification row. The row shows a channel title with optional text
 * rendered as HTML, an image, a date, an unread marker and click handlers. A full bind sets
 * everything; when Epoxy rebinds with the previous model, the fields are compared and only the
 * changed parts are redrawn through bind with payloads. A tap opens the article through the
 * presenter reached by casting listener, and unbind clears both root handlers.
 */
package com.oblelio.anixart.ui.model.main.notifications

import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemNotificationBinding
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenterListener
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import app.listeners.LongClickListener

@EpoxyModelClass
abstract class NotificationArticleModel(layoutRes: Int) : ViewBindingModel<ItemNotificationBinding>(layoutRes) {

    @EpoxyAttribute
    @JvmField
    var articleId: Long = 0

    @EpoxyAttribute
    lateinit var channelTitle: String

    @EpoxyAttribute
    @JvmField
    var text: String? = null

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    /**
     * Zero means no time is known, and the date then shows a fixed literal instead of Time.format
     * output.
     */
    @EpoxyAttribute
    @JvmField
    var timestamp: Long = 0

    @EpoxyAttribute
    @JvmField
    var unread: Boolean = false

    @EpoxyAttribute
    lateinit var listener: NotificationsUiController.Listener

    fun bindTitle(binding: ItemNotificationBinding) {
        val context = binding.root.context
        // Formats channelTitle into the resource template. With text "Hello", the result gets ":
        // Hello" appended before HTML parsing, so markup in either part is rendered.
        var title = context.getString(R.string.article_notification_channel_title).format(channelTitle)

        if (this.text != null) {
            title += ": $text"
        }

        binding.message.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun bind(binding: ItemNotificationBinding) {
        val root = binding.root
        val context = root.context

        bindTitle(binding)

        loadImage(imageUrl, binding.image)

        if (timestamp != 0L) {
            binding.date.text = Time.format(context, timestamp)
        } else {
            binding.date.text = "время не указано"
        }

        binding.isNew.setVisible(unread, gone = false)

        binding.root.onClick {
            // The listener is the presenter's own implementation
            (listener as NotificationsPresenterListener).presenter.viewState.openArticle(articleId)
        }

        // The long-click handler receives this model and the integer 7, and a new instance is made
        // on each full bind.
        binding.root.setOnLongClickListener(
            LongClickListener(
                this,
                7
            )
        )
    }

    override fun bind(binding: ItemNotificationBinding, payloads: List<Any>) {
        val context = binding.root.context

        // Payloads 0 and 1 both rebuild the whole title, since channelTitle and text are joined
        // into one string.
        if (payloads
                .contains(0) || payloads
                .contains(1)
        ) {
            bindTitle(binding)
        }
        if (payloads.contains(2)) {
            loadImage(imageUrl, binding.image)
        }
        if (payloads.contains(3)) {
            if (timestamp != 0L) {
                binding.date.text = Time.format(context, timestamp)
            } else {
                binding.date.text = "время не указано"
            }
        }
        if (payloads.contains(4)) {
            binding.isNew.setVisible(unread, gone = false)
        }
    }

    /**
     * Clearing both handlers stops a recycled view from firing callbacks that refer to this model.
     */
    override fun unbind(binding: ItemNotificationBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
    }

    override fun bind(binding: ItemNotificationBinding, previousModel: EpoxyModel<*>) {
        // Against a model of another class, nothing is rebound here.
        if (previousModel !is NotificationArticleModel) {
            return
        }

        // Payload ids: 0 channel title, 1 text, 2 image, 3 timestamp, 4 unread
        val payloads = ArrayList<Any>()
        if (channelTitle != previousModel.channelTitle) {
            payloads.add(0)
        }
        if (text != previousModel.text) {
            payloads.add(1)
        }
        if (imageUrl != previousModel.imageUrl) {
            payloads.add(2)
        }
        if (timestamp != previousModel.timestamp) {
            payloads.add(3)
        }
        if (unread != previousModel.unread) {
            payloads.add(4)
        }
        // Example: if only unread flipped, payloads is [4] and only the isNew visibility changes.
        // With no differences, nothing is touched.
        if (payloads.isNotEmpty()) {
            bind(binding, payloads)
        }
    }
}
