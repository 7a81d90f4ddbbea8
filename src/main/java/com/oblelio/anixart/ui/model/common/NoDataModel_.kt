/*
 * Makes NoDataModel concrete with the item_no_data layout and gives it chainable setters for
 * minHeight and gravity. A controller sets both and adds the model, and Epoxy then binds it
 * through NoDataModel.bind. equals and hashCode cover both fields, so a new height or gravity
 * makes Epoxy rebind the row that has the same id. The pre- and post-bind hooks catch a change to
 * either value made after the model was added.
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
open class NoDataModel_ : NoDataModel(R.layout.item_no_data), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): NoDataModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): NoDataModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): NoDataModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Takes dp, not pixels; bind converts it with Views.dpToPx against the row's context before
     * setting the root's minimum height.
     */
    fun minHeight(minHeight: Float): NoDataModel_ {
        onMutation()
        this.minHeight = minHeight
        return this
    }

    fun gravity(gravity: Int): NoDataModel_ {
        onMutation()
        this.gravity = gravity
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
        if (other !is NoDataModel_) return false
        if (!super.equals(other)) return false
        if (minHeight != other.minHeight) return false
        if (gravity != other.gravity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Worked example: base hash 1, minHeight 0f (whose Float hash is 0) and gravity 17 give 31
        // * (31 * 1 + 0) + 17 = 978.
        result = 31 * result + minHeight.hashCode()
        result = 31 * result + gravity
        return result
    }

    override fun toString(): String = "NoDataModel_{" + "minHeight=" + minHeight + ", " + "gravity=" + gravity + "}" + super.toString()
}
