/*
 * Models the row bound to the item_channel_profile_add layout, holding an untyped listener and a
 * title resource id. Setters run before the model is added, either directly or through the
 * channelProfileAddModel extension. The hash recorded by addTo is rechecked around each bind.
 * Beyond the base model's fields, only titleResId decides equality.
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
open class ChannelProfileAddModel_ : ChannelProfileAddModel(R.layout.item_channel_profile_add), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ChannelProfileAddModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ChannelProfileAddModel_ {
        super.id(key)
        return this
    }

    /**
     * listener is typed Any, so any non-null object is accepted. Because it is outside equals and
     * hashCode, swapping it never triggers a rebind.
     */
    fun listener(listener: Any): ChannelProfileAddModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun titleResId(titleResId: Int): ChannelProfileAddModel_ {
        onMutation()
        this.titleResId = titleResId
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
        if (other !is ChannelProfileAddModel_) return false
        if (!super.equals(other)) return false
        if (titleResId != other.titleResId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Int.hashCode is the value itself, so a titleResId of 5 adds 5 to 31 times the base hash.
        result = 31 * result + titleResId.hashCode()
        return result
    }

    override fun toString(): String = "ChannelProfileAddModel_{" + "titleResId=" + titleResId + "}" + super.toString()
}

/**
 * Adds a ChannelProfileAddModel_ built in the block, as Epoxy's generated Kotlin extensions do.
 */
inline fun EpoxyController.channelProfileAddModel(modelInitializer: ChannelProfileAddModel_.() -> Unit) {
    // Setters in the block run before add, so onMutation does not reject them.
    add(ChannelProfileAddModel_().apply { modelInitializer() })
}
