/*
 * Provides the chainable Epoxy model for a role badge, which carries a role name and a colour hex
 * string. The setters record the two strings and an optional listener. addTo records the model's
 * state, and validations against that record run before and after each bind. Only roleName and
 * colorHex take part in equality and hashing.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ProfileRoleBadgeModel_(layoutRes: Int) : ProfileRoleBadgeModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileRoleBadgeModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileRoleBadgeModel_ {
        super.id(key)
        return this
    }

    /**
     * Both strings are non-null parameters. That is why hashCode below calls hashCode on them
     * directly, with no null fallback.
     */
    fun roleName(roleName: String): ProfileRoleBadgeModel_ {
        onMutation()
        this.roleName = roleName
        return this
    }

    fun colorHex(colorHex: String): ProfileRoleBadgeModel_ {
        onMutation()
        this.colorHex = colorHex
        return this
    }

    /**
     * The listener is left out of equals and hashCode. Replacing it on an added model causes
     * neither a diff nor a validation error.
     */
    fun listener(listener: ProfileRoleBadgeModel.Listener?): ProfileRoleBadgeModel_ {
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
        if (other !is ProfileRoleBadgeModel_) return false
        if (!super.equals(other)) return false
        if (roleName != other.roleName) return false
        if (colorHex != other.colorHex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // With a base hash h, the result is 31*(31*h + roleName.hashCode()) + colorHex.hashCode().
        // The arithmetic is Int and wraps on overflow.
        result = 31 * result + roleName.hashCode()
        result = 31 * result + colorHex.hashCode()
        return result
    }

    override fun toString(): String = "ProfileRoleBadgeModel_{" + "roleName=" + roleName + ", " + "colorHex=" + colorHex + "}" + super.toString()
}
