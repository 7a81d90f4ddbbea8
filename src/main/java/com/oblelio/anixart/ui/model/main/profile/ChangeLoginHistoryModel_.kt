/*
 * Concrete Epoxy model for one login-history row; the login and timestamp set here are what
 * ChangeLoginHistoryModel.bind writes, the timestamp after Time.formatDate. Both setters must run
 * before addTo(), since the hash recorded there is checked again before and after binding.
 */
package com.oblelio.anixart.ui.model.main.profile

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
open class ChangeLoginHistoryModel_(layoutRes: Int = R.layout.item_change_login_history) : ChangeLoginHistoryModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ChangeLoginHistoryModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ChangeLoginHistoryModel_ {
        super.id(key)
        return this
    }

    fun login(login: String?): ChangeLoginHistoryModel_ {
        onMutation()
        this.login = login
        return this
    }

    fun timestamp(timestamp: Long): ChangeLoginHistoryModel_ {
        onMutation()
        this.timestamp = timestamp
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
        if (other !is ChangeLoginHistoryModel_) return false
        if (!super.equals(other)) return false
        // A row matches its earlier model only when both login and timestamp match, so the same
        // login at another time is a different row to Epoxy's diffing.
        if (login != other.login) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (login?.hashCode() ?: 0)
        // Long.hashCode xors the upper and lower 32 bits, so a timestamp of 0 adds 0; two
        // timestamps may hash alike, but equals still tells them apart.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "ChangeLoginHistoryModel_{" + "login=" + login + ", " + "timestamp=" + timestamp + "}" + super.toString()
}
