/*
 * Makes ChangeLoginEditModel usable from an Epoxy controller, with a layout that defaults to
 * item_change_login_edit but can be overridden in the constructor. login and nextChangeAvailableAt
 * decide equals, hashCode and toString, so moving the deadline makes Epoxy rebind the row and
 * recompute the button state. The listener, which may be null, is outside all three. The hash is
 * recorded on add and checked before and after each bind.
 */
package com.oblelio.anixart.ui.model.main.preference

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ChangeLoginEditModel_(layoutRes: Int = R.layout.item_change_login_edit) : ChangeLoginEditModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ChangeLoginEditModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ChangeLoginEditModel_ {
        super.id(key)
        return this
    }

    fun login(login: String?): ChangeLoginEditModel_ {
        onMutation()
        this.login = login
        return this
    }

    /**
     * Expects the same seconds-based value that the base class compares against the clock.
     */
    fun nextChangeAvailableAt(nextChangeAvailableAt: Long): ChangeLoginEditModel_ {
        onMutation()
        this.nextChangeAvailableAt = nextChangeAvailableAt
        return this
    }

    /**
     * Accepts null, in which case a click on the bound button does nothing; changing only the
     * listener causes no rebind, since equality ignores it.
     */
    fun listener(listener: ChangeLoginEditModel.Listener?): ChangeLoginEditModel_ {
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
        if (other !is ChangeLoginEditModel_) return false
        if (!super.equals(other)) return false
        if (login != other.login) return false
        if (nextChangeAvailableAt != other.nextChangeAvailableAt) return false
        return true
    }

    /**
     * Example: a base of 1 and a null login give 31 * 1 + 0 = 31, and the deadline's Long hash is
     * then added after another multiplication by 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + nextChangeAvailableAt.hashCode()
        return result
    }

    override fun toString(): String = "ChangeLoginEditModel_{" + "login=" + login + ", " + "nextChangeAvailableAt=" + nextChangeAvailableAt + "}" + super.toString()
}
