/*
 * Supplies a friend notification's id, status, user name, avatar URL, timestamp, unread flag and
 * listener to item_notification, with setters that chain for an Epoxy controller. The six data
 * fields drive equals, hashCode and toString, so a change of status, for example, makes Epoxy's
 * diff rebind the row; the listener drives none of them. The hash recorded when the model is added
 * is checked again before and after each bind.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.notification.friend.ProfileFriendNotification
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class NotificationFriendModel_ : NotificationFriendModel(R.layout.item_notification), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): NotificationFriendModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): NotificationFriendModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): NotificationFriendModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Calls onMutation first and then writes, as every setter here does.
     */
    fun notificationId(notificationId: Long): NotificationFriendModel_ {
        onMutation()
        this.notificationId = notificationId
        return this
    }

    /**
     * status may be null; it is compared with its own equals, and a null status adds 0 to the
     * hash.
     */
    fun status(status: ProfileFriendNotification.Status?): NotificationFriendModel_ {
        onMutation()
        this.status = status
        return this
    }

    fun userName(userName: String?): NotificationFriendModel_ {
        onMutation()
        this.userName = userName
        return this
    }

    fun avatarUrl(avatarUrl: String?): NotificationFriendModel_ {
        onMutation()
        this.avatarUrl = avatarUrl
        return this
    }

    fun timestamp(timestamp: Long): NotificationFriendModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun unread(unread: Boolean): NotificationFriendModel_ {
        onMutation()
        this.unread = unread
        return this
    }

    /**
     * The listener is left out of equality and hash, so a new listener alone leaves the row
     * unchanged in Epoxy's eyes.
     */
    fun listener(listener: NotificationsUiController.Listener): NotificationFriendModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Compares identity, type and base class first, then each own field in order, stopping at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationFriendModel_) return false
        if (!super.equals(other)) return false
        if (notificationId != other.notificationId) return false
        if (status != other.status) return false
        if (userName != other.userName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (timestamp != other.timestamp) return false
        if (unread != other.unread) return false
        return true
    }

    /**
     * Folds the fields in with the 31 multiplier, so order matters. Example: a base of 1 and a
     * notificationId of 7 give 31 * 1 + 7 = 38, since Long.hashCode of a small non-negative value
     * is the value itself.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + notificationId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        // The timestamp's hash XORs its high and low 32-bit halves into an Int.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + unread.hashCode()
        return result
    }

    override fun toString(): String = "NotificationFriendModel_{" + "notificationId=" + notificationId + ", " + "status=" + status + ", " + "userName=" + userName + ", " + "avatarUrl=" + avatarUrl + ", " + "timestamp=" + timestamp + ", " + "unread=" + unread + "}" + super.toString()
}
