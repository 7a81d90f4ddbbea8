/*
 * Concrete Epoxy model on ProfileBadgeModel with item_profile_badge as its default layout. A
 * controller sets the icon type, selected id, title, icon URL, achievement time and a
 * ProfileBadgeUiController.Listener, then calls addTo(). The five data fields feed equals and
 * hashCode, which Epoxy uses both to diff rebuilt lists and to check that nothing changed between
 * adding and binding; the listener feeds neither.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.profile.ProfileBadgeUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ProfileBadgeModel_(layoutRes: Int = R.layout.item_profile_badge) : ProfileBadgeModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileBadgeModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileBadgeModel_ {
        super.id(key)
        return this
    }

    fun iconType(iconType: Int): ProfileBadgeModel_ {
        onMutation()
        this.iconType = iconType
        return this
    }

    /**
     * selectedId is compared, so if every badge gets the same selected id, changing the selection
     * makes each badge unequal to its earlier model and Epoxy rebinds all of them, not just the
     * old and new choice.
     */
    fun selectedId(selectedId: Long): ProfileBadgeModel_ {
        onMutation()
        this.selectedId = selectedId
        return this
    }

    fun title(title: String): ProfileBadgeModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun iconUrl(iconUrl: String): ProfileBadgeModel_ {
        onMutation()
        this.iconUrl = iconUrl
        return this
    }

    fun achievementTime(achievementTime: Long): ProfileBadgeModel_ {
        onMutation()
        this.achievementTime = achievementTime
        return this
    }

    /**
     * May be null and is not compared, so swapping it neither triggers a rebind nor trips the
     * bind-time checks.
     */
    fun listener(listener: ProfileBadgeUiController.Listener?): ProfileBadgeModel_ {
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
        if (other !is ProfileBadgeModel_) return false
        if (!super.equals(other)) return false
        if (iconType != other.iconType) return false
        if (selectedId != other.selectedId) return false
        if (title != other.title) return false
        if (iconUrl != other.iconUrl) return false
        if (achievementTime != other.achievementTime) return false
        return true
    }

    /**
     * title and iconUrl are hashed without a null check, matching their non-null setters; the
     * three numeric fields join through the same 31 * result + value step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + iconType.hashCode()
        result = 31 * result + selectedId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + achievementTime.hashCode()
        return result
    }

    override fun toString(): String = "ProfileBadgeModel_{" + "iconType=" + iconType + ", " + "selectedId=" + selectedId + ", " + "title=" + title + ", " + "iconUrl=" + iconUrl + ", " + "achievementTime=" + achievementTime + "}" + super.toString()
}
