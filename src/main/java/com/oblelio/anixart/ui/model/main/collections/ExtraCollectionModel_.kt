/*
 * Supplies the Epoxy builder for the sort bar, where a controller sets selectedSort and the
 * listener and then adds the model. Only selectedSort takes part in equals and hashCode, so
 * changing the sort rebinds the bar and its label, while a new listener alone does not. The bind
 * checks compare the hash from add time with the current one.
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
open class ExtraCollectionModel_(layoutRes: Int = R.layout.item_extra_collections) : ExtraCollectionModel(layoutRes), GeneratedModel<View> {
    /**
     * The base add runs first, and then the debug step records the hash for the bind checks.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ExtraCollectionModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ExtraCollectionModel_ {
        super.id(key)
        return this
    }

    /**
     * A 1-based position in the sort menu, as read by the base bind.
     */
    fun selectedSort(selectedSort: Int): ExtraCollectionModel_ {
        onMutation()
        this.selectedSort = selectedSort
        return this
    }

    /**
     * Fills the base model's lateinit listener, so it must be called before anything reads that
     * listener.
     */
    fun listener(listener: ExtraCollectionModel.Listener): ExtraCollectionModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if selectedSort changed after the model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraCollectionModel_) return false
        if (!super.equals(other)) return false
        if (selectedSort != other.selectedSort) return false
        return true
    }

    /**
     * An Int is its own hash, so selectedSort is added directly: with base hash h and sort 2, the
     * result is 31·h + 2.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + selectedSort
        return result
    }

    /**
     * Prints selectedSort, then the base text.
     */
    override fun toString(): String = "ExtraCollectionModel_{" + "selectedSort=" + selectedSort + "}" + super.toString()
}
