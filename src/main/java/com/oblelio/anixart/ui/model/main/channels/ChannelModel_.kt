/*
 * Describes one channel row in a list as an Epoxy model on the item_channel layout. It holds the
 * channel id, title, an optional highlight query and image, the subscriber count, and the
 * subscribed, blog, can-subscribe and verified flags. The channelModel extension runs the setters
 * on a new instance and only then adds it, the order Epoxy's mutation checks require. After
 * adding, the recorded hash is rechecked around each bind.
 */
package com.oblelio.anixart.ui.model.main.channels

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added. The listener takes no part in equality.
 */
open class ChannelModel_ : ChannelModel(R.layout.item_channel), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ChannelModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ChannelModel_ {
        super.id(key)
        return this
    }

    /**
     * This override only narrows the return type, so a span-size callback can be set mid-chain
     * without losing access to the setters below.
     */
    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): ChannelModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun listener(listener: Listener): ChannelModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun channelId(channelId: Long): ChannelModel_ {
        onMutation()
        this.channelId = channelId
        return this
    }

    fun title(title: String): ChannelModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * Changing highlightQuery alone, with the same channel data, still makes the model unequal and
     * forces a rebind.
     */
    fun highlightQuery(highlightQuery: String?): ChannelModel_ {
        onMutation()
        this.highlightQuery = highlightQuery
        return this
    }

    fun imageUrl(imageUrl: String?): ChannelModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * subscriberCount is compared by value; a count going from 10 to 11 changes both equals and
     * hashCode, so the row is rebound.
     */
    fun subscriberCount(subscriberCount: Int): ChannelModel_ {
        onMutation()
        this.subscriberCount = subscriberCount
        return this
    }

    fun isSubscribed(isSubscribed: Boolean): ChannelModel_ {
        onMutation()
        this.isSubscribed = isSubscribed
        return this
    }

    fun isBlog(isBlog: Boolean): ChannelModel_ {
        onMutation()
        this.isBlog = isBlog
        return this
    }

    fun canSubscribe(canSubscribe: Boolean): ChannelModel_ {
        onMutation()
        this.canSubscribe = canSubscribe
        return this
    }

    fun isVerified(isVerified: Boolean): ChannelModel_ {
        onMutation()
        this.isVerified = isVerified
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelModel_) return false
        if (!super.equals(other)) return false
        if (channelId != other.channelId) return false
        if (title != other.title) return false
        if (highlightQuery != other.highlightQuery) return false
        if (imageUrl != other.imageUrl) return false
        if (subscriberCount != other.subscriberCount) return false
        if (isSubscribed != other.isSubscribed) return false
        if (isBlog != other.isBlog) return false
        if (isVerified != other.isVerified) return false
        if (canSubscribe != other.canSubscribe) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The fold order differs from the checks in equals; only the resulting number depends on
        // it. title is declared non-null and hashed directly, while highlightQuery and imageUrl
        // contribute 0 when null.
        result = 31 * result + title.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (highlightQuery?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + subscriberCount.hashCode()
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + isBlog.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + canSubscribe.hashCode()
        return result
    }

    /**
     * Only channelId and title are printed, followed by the base model's string.
     */
    override fun toString(): String = "ChannelModel_{" + "channelId=" + channelId + ", title=" + title + "}" + super.toString()
}

/**
 * Adds a ChannelModel_ built in the block, as Epoxy's generated Kotlin extensions do.
 */
inline fun EpoxyController.channelModel(modelInitializer: ChannelModel_.() -> Unit) {
    // The initializer runs on the fresh model before add, so every setter's onMutation call
    // happens while the model is not yet tied to a controller; add then reaches addTo above.
    add(ChannelModel_().apply { modelInitializer() })
}
