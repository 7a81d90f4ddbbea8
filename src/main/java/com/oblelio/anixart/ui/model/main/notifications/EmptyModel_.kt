/*
 * Gives EmptyModel, which takes no layout argument here, what an Epoxy controller needs: id
 * setters that return this subtype, debug validation on add, and hash checks before and after each
 * bind. It has no setters of its own.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model added to controllers; the row has no attributes.
 */
open class EmptyModel_ : EmptyModel(), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): EmptyModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): EmptyModel_ {
        super.id(key)
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * With no fields of its own, equality comes down to a type check plus whatever the base class
     * compares.
     */
    override fun equals(other: Any?): Boolean = other is EmptyModel_ && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "EmptyModel_{}" + super.toString()
}
