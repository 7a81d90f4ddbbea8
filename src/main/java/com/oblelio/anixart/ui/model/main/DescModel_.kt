/*
 * Makes DescModel concrete with the item_desc layout and gives it chainable setters for textRes
 * and listener. Only textRes takes part in equals and hashCode. So the row is rebound when its
 * text resource changes, and the pre- and post-bind hooks see only that field.
 */
package com.oblelio.anixart.ui.model.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class DescModel_ : DescModel(R.layout.item_desc), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): DescModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): DescModel_ {
        super.id(key)
        return this
    }

    fun textRes(textRes: Int): DescModel_ {
        onMutation()
        this.textRes = textRes
        return this
    }

    /**
     * The listener is neither compared nor hashed, so passing a new one on each build does not
     * cause a rebind.
     */
    fun listener(listener: Listener): DescModel_ {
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DescModel_) return false
        if (!super.equals(other)) return false
        return textRes == other.textRes
    }

    /**
     * Worked example: base hash 2 and textRes 10 give 31 * 2 + 10 = 72.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + textRes

    override fun toString(): String = "DescModel_{" + "textRes=" + textRes + "}" + super.toString()
}
