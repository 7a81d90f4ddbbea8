/*
 * Concrete model for the release-collections header, with chainable setters for count, sort and
 * listener, plus the id, equality and hash that Epoxy diffs by. The hash taken when the model is
 * added is checked again before and after each bind. So only count and sort, the fields folded
 * into hashCode, count as state changes.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.release.ReleaseCollectionsUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ExtraReleaseCollectionModel_ : ExtraReleaseCollectionModel(R.layout.item_extra_release_collections), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the add-time hash that handlePreBind and handlePostBind compare against; it runs
        // after super.addTo has put the model in the controller.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ExtraReleaseCollectionModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ExtraReleaseCollectionModel_ {
        super.id(key)
        return this
    }

    fun count(count: Long): ExtraReleaseCollectionModel_ {
        onMutation()
        this.count = count
        return this
    }

    fun sort(sort: Int): ExtraReleaseCollectionModel_ {
        onMutation()
        this.sort = sort
        return this
    }

    /**
     * listener is part of neither equals nor hashCode, so swapping only the listener does not make
     * Epoxy rebind the row.
     */
    fun listener(listener: ReleaseCollectionsUiController.Listener): ExtraReleaseCollectionModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Fails when count or sort changed between adding and binding, since both alter hashCode.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraReleaseCollectionModel_) return false
        if (!super.equals(other)) return false
        if (count != other.count) return false
        if (sort != other.sort) return false
        return true
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so counts 1 and 4294967296 add the
     * same term; equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + sort.hashCode()
        return result
    }

    override fun toString(): String = "ExtraReleaseCollectionModel_{" + "count=" + count + ", " + "sort=" + sort + "}" + super.toString()
}
