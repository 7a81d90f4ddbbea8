/*
 * Makes the concrete model for a feed navigation row tied to a channel id and a blog flag. Setters
 * report each change with onMutation, and the bind hooks throw if the id or the flag moved after
 * the model was added. Besides the base model, equals and hashCode use only those two fields.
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
open class FeedChannelNavigateModel_(layoutRes: Int) : FeedChannelNavigateModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Takes the add-time state that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): FeedChannelNavigateModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FeedChannelNavigateModel_ {
        super.id(key)
        return this
    }

    fun channelId(channelId: Long): FeedChannelNavigateModel_ {
        onMutation()
        this.channelId = channelId
        return this
    }

    /**
     * isBlog takes part in equals, so two rows for one channel differ when only this flag does.
     */
    fun isBlog(isBlog: Boolean): FeedChannelNavigateModel_ {
        onMutation()
        this.isBlog = isBlog
        return this
    }

    fun listener(listener: FeedTabUiController.Listener): FeedChannelNavigateModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws with the adapter position when channelId or isBlog no longer matches the state
        // taken in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equals and hashCode, as with DoNotHash attributes
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedChannelNavigateModel_) return false
        if (!super.equals(other)) return false
        if (channelId != other.channelId) return false
        if (isBlog != other.isBlog) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + channelId.hashCode()
        // isBlog adds 1231 when true and 1237 when false; for channelId 9 and a base hash b, the
        // result is 31(31b + 9) + 1231 when true.
        result = 31 * result + isBlog.hashCode()
        return result
    }

    override fun toString(): String = "FeedChannelNavigateModel_{" + "channelId=" + channelId + ", " + "isBlog=" + isBlog + "}" + super.toString()
}
