/*
 * Makes ErrorResourceModel concrete with the item_error_resource layout and adds chainable setters
 * and Epoxy's state checks. A controller sets messageRes, adds the model, and Epoxy later binds it
 * through the base class's bind. Between adding and binding, the pre- and post-bind hooks check
 * that the state as seen by hashCode is unchanged since the model was added. So equals and
 * hashCode must include the field bind reads, which here is messageRes.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ErrorResourceModel_ : ErrorResourceModel(R.layout.item_error_resource), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ErrorResourceModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ErrorResourceModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): ErrorResourceModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun messageRes(messageRes: Int): ErrorResourceModel_ {
        onMutation()
        this.messageRes = messageRes
        return this
    }

    /**
     * Writes the same messageRes field as messageRes(...), so the two setters are interchangeable
     * and whichever runs last wins.
     */
    fun setTextRes(messageRes: Int): ErrorResourceModel_ {
        onMutation()
        this.messageRes = messageRes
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
        if (other !is ErrorResourceModel_) return false
        if (!super.equals(other)) return false
        if (messageRes != other.messageRes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Worked example: a base hash of 1 and messageRes 5 give 31 * 1 + 5 = 36, so changing the
        // message after adding changes the hash the bind hooks compare.
        result = 31 * result + messageRes
        return result
    }

    override fun toString(): String = "ErrorResourceModel_{" + "messageRes=" + messageRes + "}" + super.toString()
}
