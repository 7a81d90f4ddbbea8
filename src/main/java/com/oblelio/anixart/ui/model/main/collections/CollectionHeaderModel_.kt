/*
 * Wraps the collection page header for an Epoxy controller. The constructor defaults to the header
 * layout, and chained setters fill the description, date, ownership and favourite flags and the
 * listener before the model is added. The header's bind reads isMine and isFavorite to choose the
 * first button's label. Both are therefore part of equals and hashCode, and a change in either one
 * rebinds the header.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CollectionHeaderModel_(layoutRes: Int = R.layout.item_collection_header) : CollectionHeaderModel(layoutRes), GeneratedModel<View> {
    /**
     * The base add comes first, and then the debug step records the hash that the bind checks use.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CollectionHeaderModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CollectionHeaderModel_ {
        super.id(key)
        return this
    }

    /**
     * The listener is nullable and outside equals and hashCode, so a new listener on its own does
     * not count as a change.
     */
    fun listener(listener: CollectionUiController.Listener?): CollectionHeaderModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun description(description: String?): CollectionHeaderModel_ {
        onMutation()
        this.description = description
        return this
    }

    fun lastUpdateDate(lastUpdateDate: String?): CollectionHeaderModel_ {
        onMutation()
        this.lastUpdateDate = lastUpdateDate
        return this
    }

    /**
     * Decides whether the header's last button is visible, and when true it makes the first button
     * read as edit.
     */
    fun isMine(isMine: Boolean): CollectionHeaderModel_ {
        onMutation()
        this.isMine = isMine
        return this
    }

    /**
     * Only affects the first button's label when isMine is false.
     */
    fun isFavorite(isFavorite: Boolean): CollectionHeaderModel_ {
        onMutation()
        this.isFavorite = isFavorite
        return this
    }

    /**
     * Throws if a setter ran between adding the model and binding it.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionHeaderModel_) return false
        if (!super.equals(other)) return false
        if (description != other.description) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (isMine != other.isMine) return false
        if (isFavorite != other.isFavorite) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // description and lastUpdateDate are nullable, and Kotlin's hashCode on a nullable value
        // gives 0 for null, so a missing description adds 0.
        result = 31 * result + description.hashCode()
        result = 31 * result + lastUpdateDate.hashCode()
        result = 31 * result + isMine.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    /**
     * Prints only description and lastUpdateDate, then the base text.
     */
    override fun toString(): String = "CollectionHeaderModel_{" + "description=" + description + ", " + "lastUpdateDate=" + lastUpdateDate + "}" + super.toString()
}
