/*
 * Renders one release notification row in an Epoxy list. A full bind fills the image, the message,
 * the date and the unread marker from the attributes, and wires the click and long-click handlers.
 * When Epoxy rebinds a view that held an earlier model, the previous-model overload compares four
 * attributes and builds a list of payload codes. The payload overload then refreshes only the
 * views that match those codes.
 */
package com.oblelio.anixart.ui.model.main.notifications

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemNotificationBinding
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import app.helpers.AppHelpers

@EpoxyModelClass
abstract class NotificationReleaseModel(layoutRes: Int) : ViewBindingModel<ItemNotificationBinding>(layoutRes) {
    @EpoxyAttribute
    var notificationId: Long = 0

    @EpoxyAttribute
    var releaseTitle: String? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    /**
     * Zero means no time is known, and the date view then shows a fixed placeholder string instead
     * of a formatted time.
     */
    @EpoxyAttribute
    var timestamp: Long = 0

    @EpoxyAttribute
    var unread: Boolean = false

    /**
     * This is lateinit, so it must be assigned before either handler fires; otherwise the lambdas
     * throw when they read it.
     */
    @EpoxyAttribute
    lateinit var listener: NotificationsUiController.Listener

    // Payload codes for partial rebinds
    companion object {
        /**
         * The values must stay distinct, because the payload bind tells changes apart only by
         * these codes.
         */
        const val UPDATE_IMAGE_URL = 0
        const val UPDATE_TIMESTAMP = 1
        const val UPDATE_UNREAD = 2
        const val UPDATE_RELEASE_TITLE = 3
    }

    override fun getDefaultLayout(): Int = R.layout.item_notification

    override fun bind(binding: ItemNotificationBinding): Unit = with(binding) {
        val context = root.context

        loadImage(imageUrl, image)
        val string = context.getString(R.string.release_notification_text)
        message.text = AppHelpers.formatHtml(1, string, arrayOf(releaseTitle))
        date.text = if (timestamp != 0L) Time.format(context, timestamp) else "время не указано"
        isNew.setVisible(unread, false)

        root.onClick { listener.onReleaseClick(notificationId) }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        root.setOnLongClickListener {
            listener.onReleaseLongClick(notificationId)
            true
        }
    }

    /**
     * A releaseTitle payload rebuilds the message text from release_notification_text.
     */
    override fun bind(binding: ItemNotificationBinding, payloads: List<Any>): Unit = with(binding) {
        val context = root.context

        with(payloads) {
            // Each check is independent, so a list holding several codes refreshes several views
            // in one pass.
            if (contains(UPDATE_IMAGE_URL)) {
                loadImage(imageUrl, image)
            }
            if (contains(UPDATE_TIMESTAMP)) {
                date.text = if (timestamp != 0L) Time.format(context, timestamp) else "время не указано"
            }
            if (contains(UPDATE_UNREAD)) {
                isNew.setVisible(unread, false)
            }
            if (contains(UPDATE_RELEASE_TITLE)) {
                val string = context.getString(R.string.release_notification_text)
                message.text = AppHelpers.formatHtml(1, string, arrayOf(releaseTitle))
            }
        }
    }

    /**
     * Dropping both handlers stops a recycled view from calling the listener with this model's
     * notificationId.
     */
    override fun unbind(binding: ItemNotificationBinding): Unit = with(binding) {
        root.setOnClickListener(null)
        root.setOnLongClickListener(null)
    }

    /**
     * Only releaseTitle, imageUrl, timestamp and unread are compared. A previous model of another class, or no
     * differences, means no partial rebind happens.
     */
    override fun bind(binding: ItemNotificationBinding, previouslyBoundModel: EpoxyModel<*>) {
        // For example, if only timestamp and unread changed, the list becomes [1, 2], and only
        // date and isNew are updated, while image and message are left as they were.
        val diffPayloads = mutableListOf<Any>()
        if (previouslyBoundModel is NotificationReleaseModel) {
            // Inside this block, bare names read the previous model and the this@ names read the
            // current one.
            with(previouslyBoundModel) {
                if (imageUrl != this@NotificationReleaseModel.imageUrl) {
                    diffPayloads.add(UPDATE_IMAGE_URL)
                }
                if (timestamp != this@NotificationReleaseModel.timestamp) {
                    diffPayloads.add(UPDATE_TIMESTAMP)
                }
                if (unread != this@NotificationReleaseModel.unread) {
                    diffPayloads.add(UPDATE_UNREAD)
                }
                if (releaseTitle != this@NotificationReleaseModel.releaseTitle) {
                    diffPayloads.add(UPDATE_RELEASE_TITLE)
                }
            }
        }
        // An empty list would match no code, so the payload bind is skipped entirely.
        if (diffPayloads.isNotEmpty()) {
            bind(binding, diffPayloads)
        }
    }
}
