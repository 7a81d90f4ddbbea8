/*
 * Builds the Epoxy row for a single profile and uses the item_profile layout by default. Callers
 * chain setters such as login or avatar after id, and each setter stores one field. addTo then
 * records the model's hash so the pre-bind and post-bind hooks can detect later edits. The eight
 * data fields feed equals, hashCode and toString. profileSearchListener appears in none of them,
 * so changing only the listener does not make Epoxy see a new row.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchListener

/**
 * Setters carry the profile field names the rows are built from: login fills name, isOnline
 * showBadge and isVerified showOnline, as ProfileModel.bind pairs them.
 */
open class ProfileModel_(layoutRes: Int = R.layout.item_profile) : ProfileModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileModel_ {
        super.id(key)
        return this
    }

    fun login(name: String?): ProfileModel_ {
        onMutation()
        this.name = name
        return this
    }

    fun avatar(avatarUrl: String?): ProfileModel_ {
        onMutation()
        this.avatarUrl = avatarUrl
        return this
    }

    /**
     * badgeName, badgeId and badgeType write to statusText, animationId and roleType. equals and
     * hashCode use the field names, not the setter names.
     */
    fun badgeName(statusText: String?): ProfileModel_ {
        onMutation()
        this.statusText = statusText
        return this
    }

    fun badgeUrl(badgeUrl: String?): ProfileModel_ {
        onMutation()
        this.badgeUrl = badgeUrl
        return this
    }

    fun badgeId(animationId: Long?): ProfileModel_ {
        onMutation()
        this.animationId = animationId
        return this
    }

    fun badgeType(roleType: Int?): ProfileModel_ {
        onMutation()
        this.roleType = roleType
        return this
    }

    fun isOnline(showBadge: Boolean): ProfileModel_ {
        onMutation()
        this.showBadge = showBadge
        return this
    }

    fun isVerified(showOnline: Boolean): ProfileModel_ {
        onMutation()
        this.showOnline = showOnline
        return this
    }

    /**
     * The listener is left out of equals and hashCode. Replacing it on an added model therefore
     * leaves the recorded hash unchanged and passes validation. If nothing else differs, Epoxy's
     * diff skips the rebind, and the view keeps the listener from its earlier bind.
     */
    fun listener(profileSearchListener: ProfileSearchListener?): ProfileModel_ {
        onMutation()
        this.profileSearchListener = profileSearchListener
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
        if (other !is ProfileModel_) return false
        if (!super.equals(other)) return false
        // Fields are compared in declaration order, and the first mismatch returns false. Nullable
        // strings and Longs compare by value, and two nulls count as equal.
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (statusText != other.statusText) return false
        if (badgeUrl != other.badgeUrl) return false
        if (animationId != other.animationId) return false
        if (roleType != other.roleType) return false
        if (showBadge != other.showBadge) return false
        if (showOnline != other.showOnline) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null field contributes 0. Boolean.hashCode gives 1231 for true and 1237 for false.
        // Flipping only showBadge from false to true therefore changes the result by
        // 31*(1231-1237) = -186, before any wrap.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (statusText?.hashCode() ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + (animationId?.hashCode() ?: 0)
        result = 31 * result + (roleType?.hashCode() ?: 0)
        result = 31 * result + showBadge.hashCode()
        result = 31 * result + showOnline.hashCode()
        return result
    }

    /**
     * The base class text is appended after the closing brace, so this model's own fields print
     * first.
     */
    override fun toString(): String = "ProfileModel_{" + "name=" + name + ", " + "avatarUrl=" + avatarUrl + ", " + "statusText=" + statusText + ", " + "badgeUrl=" + badgeUrl + ", " + "animationId=" + animationId + ", " + "roleType=" + roleType + ", " + "showBadge=" + showBadge + ", " + "showOnline=" + showOnline + "}" + super.toString()
}
