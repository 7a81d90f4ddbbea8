/*
 * A chainable, Epoxy-ready form of ReleaseStreamingPlatformModel on item_release_stream_platform
 * unless the caller passes another layout. The setters for name, icon and listener each call
 * onMutation, and addTo records the hash that the pre- and post-bind hooks compare against. Only
 * name and icon enter equals and hashCode. No toString override is present here, so the
 * superclass's is used.
 */
package com.oblelio.anixart.ui.model.main.streaming

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenterListener

open class ReleaseStreamingPlatformModel_(layoutRes: Int = R.layout.item_release_stream_platform) : ReleaseStreamingPlatformModel(layoutRes), GeneratedModel<View> {
    /**
     * super.addTo registers the model, then addWithDebugValidation keeps the hash for the bind
     * checks.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ReleaseStreamingPlatformModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ReleaseStreamingPlatformModel_ {
        super.id(key)
        return this
    }

    fun name(name: String?): ReleaseStreamingPlatformModel_ {
        onMutation()
        this.name = name
        return this
    }

    fun icon(icon: String?): ReleaseStreamingPlatformModel_ {
        onMutation()
        this.icon = icon
        return this
    }

    /**
     * Fills the base model's lateinit listener; set it in the chain, because reading it while
     * unset throws.
     */
    fun listener(listener: ReleaseStreamingPlatformPresenterListener): ReleaseStreamingPlatformModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Reports through Epoxy when the hash taken in addTo no longer matches.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equality, as Epoxy does for click listeners.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReleaseStreamingPlatformModel_) return false
        if (!super.equals(other)) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        return true
    }

    /**
     * A null name or icon adds 0: with super hash h and both null, the result is 961 * h.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }
}
