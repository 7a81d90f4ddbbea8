/*
 * Lets an Epoxy controller add the notifications-disabled row, item_notifications_disabled, with
 * chaining id and span setters and one setter of its own, for the listener. equals and hashCode
 * add nothing to the base class, so the listener never makes the row look changed to Epoxy's diff.
 * Debug validation records the hash on add and checks it again around each bind.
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
open class NotificationsDisabledModel_ : NotificationsDisabledModel(R.layout.item_notifications_disabled), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): NotificationsDisabledModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): NotificationsDisabledModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): NotificationsDisabledModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * onMutation comes before the write, so an edit made after adding is caught while the old
     * listener is still in place.
     */
    fun listener(listener: NotificationsUiController.Listener): NotificationsDisabledModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Compares the current hash with the one recorded at add time and throws with this message if
     * they differ.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationsDisabledModel_) return false
        if (!super.equals(other)) return false
        return true
    }

    /**
     * Returns the base hash unchanged, because no fields of its own take part.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }

    override fun toString(): String = "NotificationsDisabledModel_{" + "" + "}" + super.toString()
}
