/*
 * Moves an article notification's id, channel title, text, image URL, timestamp, unread flag and
 * listener into the shared item_notification layout, through chaining setters used by an Epoxy
 * controller. Each of the six data fields is compared in equals and folded into hashCode, so a
 * change to any of them makes Epoxy's diff mark the row as changed; the listener is left out. The
 * hash is recorded on add, and the pre-bind and post-bind hooks compare against it.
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
open class NotificationArticleModel_ : NotificationArticleModel(R.layout.item_notification), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): NotificationArticleModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): NotificationArticleModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): NotificationArticleModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun articleId(articleId: Long): NotificationArticleModel_ {
        onMutation()
        this.articleId = articleId
        return this
    }

    fun channelTitle(channelTitle: String): NotificationArticleModel_ {
        onMutation()
        this.channelTitle = channelTitle
        return this
    }

    /**
     * text may be null; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    fun text(text: String?): NotificationArticleModel_ {
        onMutation()
        this.text = text
        return this
    }

    fun imageUrl(imageUrl: String?): NotificationArticleModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun timestamp(timestamp: Long): NotificationArticleModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun unread(unread: Boolean): NotificationArticleModel_ {
        onMutation()
        this.unread = unread
        return this
    }

    /**
     * The listener is not part of equals or hashCode, so replacing only the listener neither
     * triggers a rebind nor trips the bind checks.
     */
    fun listener(listener: NotificationsUiController.Listener): NotificationArticleModel_ {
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
     * Checks run cheapest first (identity, type, base class), then each own field, returning false
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationArticleModel_) return false
        if (!super.equals(other)) return false
        if (articleId != other.articleId) return false
        if (channelTitle != other.channelTitle) return false
        if (text != other.text) return false
        if (imageUrl != other.imageUrl) return false
        if (timestamp != other.timestamp) return false
        if (unread != other.unread) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field, so field order
     * matters. A Boolean hashes to 1231 for true and 1237 for false, so flipping unread alone
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + channelTitle.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        // Long.hashCode folds the high 32 bits into the low ones, so a timestamp of 1 hashes to 1.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + unread.hashCode()
        return result
    }

    override fun toString(): String = "NotificationArticleModel_{" + "articleId=" + articleId + ", " + "text=" + text + ", " + "imageUrl=" + imageUrl + ", " + "timestamp=" + timestamp + ", " + "unread=" + unread + "}" + super.toString()
}
