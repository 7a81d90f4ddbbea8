/*
 * Makes the concrete feed channel row model from an id, a title, an optional subtitle, two flags
 * and a listener. Setters call onMutation before writing, and the bind hooks compare against the
 * add-time state. Equality, hash and toString cover the id, the texts and the flags, but not the
 * listener.
 */
package com.oblelio.anixart.ui.model.main.feed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class FeedChannelModel_(layoutRes: Int) : FeedChannelModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Takes the add-time snapshot that both bind hooks check.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): FeedChannelModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FeedChannelModel_ {
        super.id(key)
        return this
    }

    fun channelId(channelId: Long): FeedChannelModel_ {
        onMutation()
        this.channelId = channelId
        return this
    }

    /**
     * Takes a non-null title, unlike the nullable subtitle below.
     */
    fun channelTitle(channelTitle: String): FeedChannelModel_ {
        onMutation()
        this.channelTitle = channelTitle
        return this
    }

    fun channelSubtitle(channelSubtitle: String?): FeedChannelModel_ {
        onMutation()
        this.channelSubtitle = channelSubtitle
        return this
    }

    fun inactive(inactive: Boolean): FeedChannelModel_ {
        onMutation()
        this.inactive = inactive
        return this
    }

    fun showBadge(showBadge: Boolean): FeedChannelModel_ {
        onMutation()
        this.showBadge = showBadge
        return this
    }

    fun listener(listener: FeedTabUiController.Listener): FeedChannelModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws with the adapter position if, for example, inactive was flipped after the model
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equals and hashCode, as with DoNotHash attributes
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedChannelModel_) return false
        if (!super.equals(other)) return false
        if (channelId != other.channelId) return false
        if (channelTitle != other.channelTitle) return false
        if (channelSubtitle != other.channelSubtitle) return false
        if (inactive != other.inactive) return false
        // showBadge is compared, so hiding the badge alone yields an unequal model and a rebind.
        if (showBadge != other.showBadge) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A channelId of 42 adds 42, since a non-negative Long below 2^31 hashes to itself.
        result = 31 * result + channelId.hashCode()
        result = 31 * result + channelTitle.hashCode()
        // channelSubtitle may be null, and Kotlin's Any?.hashCode returns 0 then, so a missing
        // subtitle adds 0 after the multiply by 31.
        result = 31 * result + channelSubtitle.hashCode()
        result = 31 * result + inactive.hashCode()
        result = 31 * result + showBadge.hashCode()
        return result
    }

    /**
     * Prints null for an absent subtitle, then appends the base model's toString.
     */
    override fun toString(): String = "FeedChannelModel_{" + "channelId=" + channelId + ", " + "channelTitle=" + channelTitle + ", " + "channelSubtitle=" + channelSubtitle + ", " + "inactive=" + inactive + ", " + "showBadge=" + showBadge + "}" + super.toString()
}
