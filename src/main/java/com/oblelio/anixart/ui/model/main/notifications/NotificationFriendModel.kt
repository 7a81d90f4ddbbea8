package com.oblelio.anixart.ui.model.main.notifications

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.notification.friend.ProfileFriendNotification
import com.oblelio.anixart.databinding.ItemNotificationBinding
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import app.helpers.AppHelpers

/**
 * Friend request or acceptance row. Only REQUEST and ACCEPT status produce a message text.
 */
@EpoxyModelClass
abstract class NotificationFriendModel(layoutRes: Int) : ViewBindingModel<ItemNotificationBinding>(layoutRes) {
    @EpoxyAttribute
    var notificationId: Long = 0
    @EpoxyAttribute
    var status: ProfileFriendNotification.Status? = null
    @EpoxyAttribute
    var userName: String? = null

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var timestamp: Long = 0

    @EpoxyAttribute
    var unread: Boolean = false

    @EpoxyAttribute
    lateinit var listener: NotificationsUiController.Listener

    // Payload codes for partial rebinds
    companion object {
        /**
         * Codes only need to differ within this class. The diff bind compares only against the
         * same class, so overlap with the release codes does not matter.
         */
        const val UPDATE_USERNAME = 0
        const val UPDATE_AVATAR_URL = 1
        const val UPDATE_TIMESTAMP = 2
        const val UPDATE_UNREAD = 3
    }

    override fun getDefaultLayout(): Int = R.layout.item_notification

    override fun bind(binding: ItemNotificationBinding): Unit = with(binding) {
        val context = root.context

        // A null or other status stops the bind here, before any view or click handler is set.
        val messageRes = when (status) {
            ProfileFriendNotification.Status.REQUEST -> R.string.friend_request_notification_text
            ProfileFriendNotification.Status.ACCEPT -> R.string.friend_accept_notification_text
            else -> return
        }

        loadImage(avatarUrl, image)
        val string = context.getString(messageRes)
        message.text = AppHelpers.formatHtml(1, string, arrayOf(userName))
        // A zero timestamp means no time is known and shows the fixed placeholder text.
        date.text = if (timestamp != 0L) Time.format(context, timestamp) else "время не указано"
        isNew.setVisible(unread, false)

        root.onClick { listener.onFriendClick(notificationId) }
        // Returning true consumes the long press, so the plain click does not also fire.
        root.setOnLongClickListener {
            listener.onFriendLongClick(notificationId)
            true
        }
    }

    override fun bind(binding: ItemNotificationBinding, payloads: List<Any>): Unit = with(binding) {
        val context = root.context
        val messageRes = when (status) {
            ProfileFriendNotification.Status.REQUEST -> R.string.friend_request_notification_text
            ProfileFriendNotification.Status.ACCEPT -> R.string.friend_accept_notification_text
            else -> null
        }
        with(payloads) {
            // The text is rebuilt only when the status maps to a string. Otherwise the old text
            // stays.
            if (contains(UPDATE_USERNAME) && messageRes != null) {
                val string = context.getString(messageRes)
                message.text = AppHelpers.formatHtml(1, string, arrayOf(userName))
            }
            if (contains(UPDATE_AVATAR_URL)) {
                loadImage(avatarUrl, image)
            }
            if (contains(UPDATE_TIMESTAMP)) {
                date.text = if (timestamp != 0L) Time.format(context, timestamp) else "время не указано"
            }
            if (contains(UPDATE_UNREAD)) {
                isNew.setVisible(unread, false)
            }
        }
    }

    /**
     * Clearing both listeners keeps a recycled view from calling into this model's listener.
     */
    override fun unbind(binding: ItemNotificationBinding): Unit = with(binding) {
        root.setOnClickListener(null)
        root.setOnLongClickListener(null)
    }

    /**
     * Maps changed fields to payload codes. For example, a new avatar plus a flipped unread flag
     * give [UPDATE_AVATAR_URL, UPDATE_UNREAD]. Status, notificationId and listener are not
     * compared. A different previous class gives no payloads, so nothing is redrawn.
     */
    override fun bind(binding: ItemNotificationBinding, previouslyBoundModel: EpoxyModel<*>) {
        val diffPayloads = mutableListOf<Any>()
        if (previouslyBoundModel is NotificationFriendModel) {
            with(previouslyBoundModel) {
                if (userName != this@NotificationFriendModel.userName) {
                    diffPayloads.add(UPDATE_USERNAME)
                }
                if (avatarUrl != this@NotificationFriendModel.avatarUrl) {
                    diffPayloads.add(UPDATE_AVATAR_URL)
                }
                if (timestamp != this@NotificationFriendModel.timestamp) {
                    diffPayloads.add(UPDATE_TIMESTAMP)
                }
                if (unread != this@NotificationFriendModel.unread) {
                    diffPayloads.add(UPDATE_UNREAD)
                }
            }
        }
        if (diffPayloads.isNotEmpty()) {
            bind(binding, diffPayloads)
        }
    }
}
