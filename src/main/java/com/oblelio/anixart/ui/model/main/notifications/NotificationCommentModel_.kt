/*
 * Carries a comment notification into item_notification for an Epoxy controller, along with a
 * listener. The data is the notification type, the target, comment and reply ids, the collection
 * title, the preview text, the author, two read flags, the username, the image URL and the
 * timestamp. All twelve data fields are compared in equals, mixed into hashCode in a fixed order
 * and listed by toString, so any edit to them makes Epoxy treat the row as changed. The listener
 * is outside all three of these. Each setter calls onMutation before writing, so edits made after
 * adding can be caught.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class NotificationCommentModel_ : NotificationCommentModel(R.layout.item_notification), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): NotificationCommentModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): NotificationCommentModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): NotificationCommentModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun notificationType(notificationType: Int): NotificationCommentModel_ {
        onMutation()
        this.notificationType = notificationType
        return this
    }

    fun targetId(targetId: Long): NotificationCommentModel_ {
        onMutation()
        this.targetId = targetId
        return this
    }

    fun commentId(commentId: Long): NotificationCommentModel_ {
        onMutation()
        this.commentId = commentId
        return this
    }

    /**
     * replyId is the only id here that accepts null.
     */
    fun replyId(replyId: Long?): NotificationCommentModel_ {
        onMutation()
        this.replyId = replyId
        return this
    }

    fun collectionTitle(collectionTitle: String?): NotificationCommentModel_ {
        onMutation()
        this.collectionTitle = collectionTitle
        return this
    }

    fun previewText(previewText: String?): NotificationCommentModel_ {
        onMutation()
        this.previewText = previewText
        return this
    }

    fun authorName(authorName: String?): NotificationCommentModel_ {
        onMutation()
        this.authorName = authorName
        return this
    }

    /**
     * isRead and unread are stored and compared as two separate flags, and neither setter touches
     * the other.
     */
    fun isRead(isRead: Boolean): NotificationCommentModel_ {
        onMutation()
        this.isRead = isRead
        return this
    }

    fun username(username: String?): NotificationCommentModel_ {
        onMutation()
        this.username = username
        return this
    }

    fun imageUrl(imageUrl: String?): NotificationCommentModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun timestamp(timestamp: Long): NotificationCommentModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun unread(unread: Boolean): NotificationCommentModel_ {
        onMutation()
        this.unread = unread
        return this
    }

    /**
     * The listener is kept out of equals and hashCode, so replacing it does not cause a rebind.
     */
    fun listener(listener: NotificationsUiController.Listener): NotificationCommentModel_ {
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
     * After the identity, type and base-class checks, walks the own fields in a fixed order and
     * returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationCommentModel_) return false
        if (!super.equals(other)) return false
        if (notificationType != other.notificationType) return false
        if (targetId != other.targetId) return false
        if (commentId != other.commentId) return false
        // != on Long? calls equals, so boxed ids are compared by value, and two nulls count as
        // equal.
        if (replyId != other.replyId) return false
        if (collectionTitle != other.collectionTitle) return false
        if (previewText != other.previewText) return false
        if (authorName != other.authorName) return false
        if (isRead != other.isRead) return false
        if (username != other.username) return false
        if (imageUrl != other.imageUrl) return false
        if (timestamp != other.timestamp) return false
        if (unread != other.unread) return false
        return true
    }

    /**
     * Starts from the base hash, then for each field multiplies by 31 and adds that field's hash,
     * wrapping on Int overflow. Example: a base of 1 and a notificationType of 3 give 31 * 1 + 3 =
     * 34 before targetId is folded in.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + commentId.hashCode()
        // A null replyId adds 0, while a replyId of 5 adds Long.hashCode(5), which is 5.
        result = 31 * result + (replyId?.hashCode() ?: 0)
        result = 31 * result + (collectionTitle?.hashCode() ?: 0)
        result = 31 * result + (previewText?.hashCode() ?: 0)
        result = 31 * result + (authorName?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false, so isRead and unread each shift
        // the result on their own.
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + unread.hashCode()
        return result
    }

    /**
     * Lists every data field but not the listener, followed by the base class's own string.
     */
    override fun toString(): String = "NotificationCommentModel_{" + "notificationType=" + notificationType + ", " + "targetId=" + targetId + ", " + "commentId=" + commentId + ", " + "replyId=" + replyId + ", " + "collectionTitle=" + collectionTitle + ", " + "previewText=" + previewText + ", " + "authorName=" + authorName + ", " + "isRead=" + isRead + ", " + "username=" + username + ", " + "imageUrl=" + imageUrl + ", " + "timestamp=" + timestamp + ", " + "unread=" + unread + "}" + super.toString()
}
