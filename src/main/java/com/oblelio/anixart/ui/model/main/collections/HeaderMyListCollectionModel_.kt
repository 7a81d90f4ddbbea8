/*
 * Concrete model for the own-collections head row; its only settable state is listener. Because
 * equals and hashCode add no fields to the base model's, the before-bind and after-bind checks can
 * fail only on base state. A new listener alone never counts as a change for diffing.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class HeaderMyListCollectionModel_(layoutRes: Int = R.layout.item_header_mylist_collection) : HeaderMyListCollectionModel(layoutRes), GeneratedModel<View> {
    /**
     * Called after super.addTo; it stores the hash that handlePreBind and handlePostBind later
     * compare with.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): HeaderMyListCollectionModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): HeaderMyListCollectionModel_ {
        super.id(key)
        return this
    }

    fun listener(listener: CollectionModel.Listener): HeaderMyListCollectionModel_ {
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
        if (other !is HeaderMyListCollectionModel_) return false
        if (!super.equals(other)) return false
        return true
    }

    /**
     * Returns the base hash unchanged, in step with equals, which compares nothing beyond the
     * base.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }

    override fun toString(): String = "HeaderMyListCollectionModel_{" + "" + "}" + super.toString()
}
