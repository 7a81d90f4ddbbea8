/*
 * Feeds the selected filter and a listener into the extra-notifications row,
 * item_extra_notifications, through setters that chain on this subtype. selectedFilter is compared
 * in equals, mixed into hashCode and shown by toString, so changing it makes Epoxy rebind the row.
 * The listener is in none of them, so swapping only the listener causes no rebind. The hash
 * recorded on add is checked again before and after each bind.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ExtraNotificationsModel_ : ExtraNotificationsModel(R.layout.item_extra_notifications), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ExtraNotificationsModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ExtraNotificationsModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): ExtraNotificationsModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * onMutation comes before the assignment, so an edit made after the model was added is caught
     * before the value changes.
     */
    fun selectedFilter(selectedFilter: Int): ExtraNotificationsModel_ {
        onMutation()
        this.selectedFilter = selectedFilter
        return this
    }

    fun listener(listener: NotificationsUiController.Listener): ExtraNotificationsModel_ {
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
        if (other !is ExtraNotificationsModel_) return false
        if (!super.equals(other)) return false
        if (selectedFilter != other.selectedFilter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Int.hashCode is the value itself, so a base hash of 1 with selectedFilter 2 gives 31 * 1
        // + 2 = 33.
        result = 31 * result + selectedFilter.hashCode()
        return result
    }

    override fun toString(): String = "ExtraNotificationsModel_{" + "selectedFilter=" + selectedFilter + "}" + super.toString()
}
