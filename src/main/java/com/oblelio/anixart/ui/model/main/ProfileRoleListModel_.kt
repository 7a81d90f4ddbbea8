/*
 * Makes ProfileRoleListModel concrete for a layout the caller passes in, with a chainable setter
 * for each field. A controller sets the title, subtitle, role list, animation fields and an
 * optional listener, then adds the model. The pre- and post-bind hooks check that the state seen
 * by hashCode is unchanged since adding. Every field but the listener takes part in equals and
 * hashCode, so Epoxy rebinds the row when any data field differs between builds but not when only
 * the listener does.
 */
package com.oblelio.anixart.ui.model.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.ui.controller.main.ProfileRoleListUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ProfileRoleListModel_(layoutRes: Int) : ProfileRoleListModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileRoleListModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileRoleListModel_ {
        super.id(key)
        return this
    }

    /**
     * Nullable, and left out of equals and hashCode.
     */
    fun listener(listener: ProfileRoleListUiController.Listener?): ProfileRoleListModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun title(title: String?): ProfileRoleListModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun subtitle(subtitle: String?): ProfileRoleListModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    /**
     * Stored apart from the subtitle text; both enter equals and hashCode, so toggling visibility
     * alone counts as a change.
     */
    fun subtitleVisible(subtitleVisible: Boolean): ProfileRoleListModel_ {
        onMutation()
        this.subtitleVisible = subtitleVisible
        return this
    }

    /**
     * roles takes part in equals and hashCode through List equality, so a list with any element
     * changed, added or removed makes a different row.
     */
    fun roles(roles: List<RoleDto>): ProfileRoleListModel_ {
        onMutation()
        this.roles = roles
        return this
    }

    fun animationId(animationId: Long?): ProfileRoleListModel_ {
        onMutation()
        this.animationId = animationId
        return this
    }

    fun animationUrl(animationUrl: String?): ProfileRoleListModel_ {
        onMutation()
        this.animationUrl = animationUrl
        return this
    }

    fun animationName(animationName: String?): ProfileRoleListModel_ {
        onMutation()
        this.animationName = animationName
        return this
    }

    /**
     * Like subtitleVisible, a flag compared in equals, so flipping it alone makes Epoxy rebind the
     * row.
     */
    fun extraVisible(extraVisible: Boolean): ProfileRoleListModel_ {
        onMutation()
        this.extraVisible = extraVisible
        return this
    }

    fun animationType(animationType: Int?): ProfileRoleListModel_ {
        onMutation()
        this.animationType = animationType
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
        if (other !is ProfileRoleListModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitleVisible != other.subtitleVisible) return false
        // List equality checks the size and then each pair of RoleDto in order with RoleDto's own
        // equals, so the same roles in another order differ.
        if (roles != other.roles) return false
        if (animationId != other.animationId) return false
        if (animationUrl != other.animationUrl) return false
        if (animationName != other.animationName) return false
        if (extraVisible != other.extraVisible) return false
        if (animationType != other.animationType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + subtitleVisible.hashCode()
        // Hashes the roles element by element, so the cost of each hashCode call, including the
        // pre- and post-bind checks, grows with the list's length.
        result = 31 * result + roles.hashCode()
        result = 31 * result + (animationId?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + (animationName?.hashCode() ?: 0)
        result = 31 * result + extraVisible.hashCode()
        // Worked example: a running result of 1 with animationType null adds 0, giving 31; with
        // animationType 2 it gives 33.
        result = 31 * result + (animationType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ProfileRoleListModel_{" + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "subtitleVisible=" + subtitleVisible + ", " + "roles=" + roles + ", " + "animationId=" + animationId + ", " + "animationUrl=" + animationUrl + ", " + "animationName=" + animationName + ", " + "extraVisible=" + extraVisible + ", " + "animationType=" + animationType + "}" + super.toString()
}
