/*
 * Concrete head model for the collections list, carrying only the listener. Its equality and hash
 * add nothing to the base model's, so instances that pass the base check compare equal whatever
 * listener they hold. As a result, Epoxy never rebinds the row just because the listener changed.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.collection.CollectionListUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class HeaderCollectionModel_(layoutRes: Int = R.layout.item_header_collection) : HeaderCollectionModel(layoutRes), GeneratedModel<View> {
    /**
     * Records the add-time hash that the bind checks compare against; with no fields in hashCode,
     * only base state can trip them.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): HeaderCollectionModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): HeaderCollectionModel_ {
        super.id(key)
        return this
    }

    /**
     * Returns this so calls can chain, for example HeaderCollectionModel_().id(...).listener(...).
     */
    fun listener(listener: CollectionListUiController.Listener): HeaderCollectionModel_ {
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
        if (other !is HeaderCollectionModel_) return false
        if (!super.equals(other)) return false
        return true
    }

    /**
     * Returns the base hash unchanged, matching equals, which adds no fields of its own.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }

    override fun toString(): String = "HeaderCollectionModel_{" + "" + "}" + super.toString()
}
