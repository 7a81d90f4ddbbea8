/*
 * Supplies the Epoxy row for one friend entry, using the item_profile_friend layout by default.
 * The row holds a username, an avatar, the online, verified and highlighted flags, friendCount,
 * extraText and three animation fields, plus a ProfileFriendsUiController.Listener. Callers chain
 * the setters, addTo registers the model and records its hash, and the bind hooks compare against
 * that record. All ten data fields decide equality, so toggling isHighlighted or isOnline makes
 * Epoxy rebind the row. The listener plays no part in equality.
 */
package com.oblelio.anixart.ui.model.main.profile.friends

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendsUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class FriendModel_(layoutRes: Int = R.layout.item_profile_friend) : FriendModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): FriendModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FriendModel_ {
        super.id(key)
        return this
    }

    fun username(username: String?): FriendModel_ {
        onMutation()
        this.username = username
        return this
    }

    fun avatarUrl(avatarUrl: String?): FriendModel_ {
        onMutation()
        this.avatarUrl = avatarUrl
        return this
    }

    fun isOnline(isOnline: Boolean): FriendModel_ {
        onMutation()
        this.isOnline = isOnline
        return this
    }

    /**
     * friendCount is an Int stored without a range check, so 0 and negative values pass through
     * unchanged.
     */
    fun friendCount(friendCount: Int): FriendModel_ {
        onMutation()
        this.friendCount = friendCount
        return this
    }

    /**
     * animationId, animationType and animationUrl are independent nullable fields. Nothing here
     * requires them to be set together.
     */
    fun animationId(animationId: Long?): FriendModel_ {
        onMutation()
        this.animationId = animationId
        return this
    }

    fun extraText(extraText: String?): FriendModel_ {
        onMutation()
        this.extraText = extraText
        return this
    }

    fun animationType(animationType: Int?): FriendModel_ {
        onMutation()
        this.animationType = animationType
        return this
    }

    fun animationUrl(animationUrl: String?): FriendModel_ {
        onMutation()
        this.animationUrl = animationUrl
        return this
    }

    fun isVerified(isVerified: Boolean): FriendModel_ {
        onMutation()
        this.isVerified = isVerified
        return this
    }

    fun isHighlighted(isHighlighted: Boolean): FriendModel_ {
        onMutation()
        this.isHighlighted = isHighlighted
        return this
    }

    /**
     * The listener is outside equals and hashCode. Swapping it on an added model neither causes a
     * diff nor fails the validate calls.
     */
    fun listener(listener: ProfileFriendsUiController.Listener): FriendModel_ {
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
        if (other !is FriendModel_) return false
        if (!super.equals(other)) return false
        // Fields are compared in the order they are hashed, and the first mismatch returns false.
        // Two null strings or ids count as equal.
        if (username != other.username) return false
        if (avatarUrl != other.avatarUrl) return false
        if (isOnline != other.isOnline) return false
        if (friendCount != other.friendCount) return false
        if (animationId != other.animationId) return false
        if (extraText != other.extraText) return false
        if (animationType != other.animationType) return false
        if (animationUrl != other.animationUrl) return false
        if (isVerified != other.isVerified) return false
        if (isHighlighted != other.isHighlighted) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        // Each Boolean adds 1231 when true or 1237 when false. With base hash 0, a null username
        // and a null avatarUrl, an online friend reaches 1231 after three steps, and an offline
        // one reaches 1237.
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + friendCount.hashCode()
        result = 31 * result + (animationId?.hashCode() ?: 0)
        result = 31 * result + (extraText?.hashCode() ?: 0)
        result = 31 * result + (animationType?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        return result
    }

    /**
     * The base class text follows the closing brace, so the friend's fields print first.
     */
    override fun toString(): String = "FriendModel_{" + "username=" + username + ", " + "avatarUrl=" + avatarUrl + ", " + "isOnline=" + isOnline + ", " + "friendCount=" + friendCount + ", " + "animationId=" + animationId + ", " + "extraText=" + extraText + ", " + "animationType=" + animationType + ", " + "animationUrl=" + animationUrl + ", " + "isVerified=" + isVerified + ", " + "isHighlighted=" + isHighlighted + "}" + super.toString()
}
