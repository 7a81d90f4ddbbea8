/*
 * Makes the concrete model for a feed date filter row that holds a selected index, a latest flag
 * and a listener. Setters call onMutation before writing, and the bind hooks compare the state
 * with its add-time value. equals and hashCode cover the index and the flag but not the listener.
 */
package com.oblelio.anixart.ui.model.main.feed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class FeedFilterDateModel_(layoutRes: Int) : FeedFilterDateModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): FeedFilterDateModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FeedFilterDateModel_ {
        super.id(key)
        return this
    }

    /**
     * Any Int is stored as given; no range check against the filter's options is made here.
     */
    fun selectedIndex(selectedIndex: Int): FeedFilterDateModel_ {
        onMutation()
        this.selectedIndex = selectedIndex
        return this
    }

    /**
     * Compared alongside selectedIndex, so index 0 with isLatest true and index 0 with isLatest
     * false are different models.
     */
    fun isLatest(isLatest: Boolean): FeedFilterDateModel_ {
        onMutation()
        this.isLatest = isLatest
        return this
    }

    fun listener(listener: FeedTabUiController.Listener): FeedFilterDateModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws if the index or the flag changed between adding and binding, for example a new
        // selection written into a model already added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equals and hashCode, as with DoNotHash attributes
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedFilterDateModel_) return false
        if (!super.equals(other)) return false
        if (selectedIndex != other.selectedIndex) return false
        if (isLatest != other.isLatest) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Index 2 turns the running value r into 31r + 2; the flag then adds 1231 or 1237 after
        // another multiply by 31.
        result = 31 * result + selectedIndex.hashCode()
        result = 31 * result + isLatest.hashCode()
        return result
    }

    override fun toString(): String = "FeedFilterDateModel_{" + "selectedIndex=" + selectedIndex + ", " + "isLatest=" + isLatest + "}" + super.toString()
}
