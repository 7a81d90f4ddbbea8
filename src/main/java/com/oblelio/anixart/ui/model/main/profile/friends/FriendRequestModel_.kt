/*
 * Builds the Epoxy model for one friend-request row and guards it against late changes. A
 * controller chains the setters to fill the row, then calls addTo, which registers the model and
 * records its hash. From then on handlePreBind and handlePostBind compare the current hash with
 * that record around each bind, so every field must be set before addTo and left alone afterwards.
 * equals and hashCode run the parent's checks first and then cover all fourteen data fields but
 * not the listener, so the listener alone never makes two rows differ.
 */
package com.oblelio.anixart.ui.model.main.profile.friends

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
open class FriendRequestModel_(layoutRes: Int = R.layout.item_profile_friend_request) : FriendRequestModel(layoutRes), GeneratedModel<View> {
    /**
     * super.addTo puts the model into the controller. addWithDebugValidation then rejects a second
     * add of the same instance and, on the first controller, stores hashCode() as the baseline the
     * two bind checks compare against. Setters must therefore run before this call.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Overridden only to narrow the return type, so id(5L).name(...) keeps the FriendRequestModel_
     * setters in reach.
     */
    override fun id(id: Long): FriendRequestModel_ {
        super.id(id)
        return this
    }

    /**
     * Text form of the id: Epoxy hashes the key to a long, so equal keys always give equal ids.
     */
    override fun id(key: CharSequence?): FriendRequestModel_ {
        super.id(key)
        return this
    }

    /**
     * A null name is kept as null: equals then matches only another null name, and hashCode counts
     * it as 0.
     */
    fun name(name: String?): FriendRequestModel_ {
        onMutation()
        this.name = name
        return this
    }

    fun avatarUrl(avatarUrl: String?): FriendRequestModel_ {
        onMutation()
        this.avatarUrl = avatarUrl
        return this
    }

    fun isOnline(isOnline: Boolean): FriendRequestModel_ {
        onMutation()
        this.isOnline = isOnline
        return this
    }

    fun isVerified(isVerified: Boolean): FriendRequestModel_ {
        onMutation()
        this.isVerified = isVerified
        return this
    }

    fun friendCount(friendCount: Int): FriendRequestModel_ {
        onMutation()
        this.friendCount = friendCount
        return this
    }

    fun lastSeenTime(lastSeenTime: Long): FriendRequestModel_ {
        onMutation()
        this.lastSeenTime = lastSeenTime
        return this
    }

    fun acceptTextRes(acceptTextRes: Int): FriendRequestModel_ {
        onMutation()
        this.acceptTextRes = acceptTextRes
        return this
    }

    fun declineTextRes(declineTextRes: Int): FriendRequestModel_ {
        onMutation()
        this.declineTextRes = declineTextRes
        return this
    }

    fun acceptPosition(acceptPosition: Int): FriendRequestModel_ {
        onMutation()
        this.acceptPosition = acceptPosition
        return this
    }

    fun declinePosition(declinePosition: Int): FriendRequestModel_ {
        onMutation()
        this.declinePosition = declinePosition
        return this
    }

    fun subtitle(subtitle: String?): FriendRequestModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun animationUrl(animationUrl: String?): FriendRequestModel_ {
        onMutation()
        this.animationUrl = animationUrl
        return this
    }

    /**
     * For animationType and animationId, null and 0 both add 0 to the hash, yet equals still tells
     * them apart, so a null id and 0L give equal hashes but unequal models.
     */
    fun animationType(animationType: Int?): FriendRequestModel_ {
        onMutation()
        this.animationType = animationType
        return this
    }

    fun animationId(animationId: Long?): FriendRequestModel_ {
        onMutation()
        this.animationId = animationId
        return this
    }

    /**
     * Not part of equals, hashCode or toString, so replacing the listener after addTo passes both
     * bind checks and does not make the row look changed.
     */
    fun listener(listener: FriendRequestModel.Listener): FriendRequestModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Before the bind, this throws with the given message when the hash differs from the one
     * stored in addTo, meaning some setter ran after the model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * After the bind, the same check catches fields changed while binding.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Identity returns true at once and another class returns false. Then come the parent's checks
     * and each field in turn, and the first mismatch returns false, for example friendCount 3
     * against 4.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FriendRequestModel_) return false
        if (!super.equals(other)) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (isOnline != other.isOnline) return false
        if (isVerified != other.isVerified) return false
        if (friendCount != other.friendCount) return false
        if (lastSeenTime != other.lastSeenTime) return false
        if (acceptTextRes != other.acceptTextRes) return false
        if (declineTextRes != other.declineTextRes) return false
        if (acceptPosition != other.acceptPosition) return false
        if (declinePosition != other.declinePosition) return false
        if (subtitle != other.subtitle) return false
        if (animationUrl != other.animationUrl) return false
        if (animationType != other.animationType) return false
        if (animationId != other.animationId) return false
        return true
    }

    /**
     * Folds each field into the parent hash with the factor 31, and Int overflow just wraps. Ints
     * add their own value, Booleans add 1231 for true and 1237 for false, and nulls add 0. For
     * example, parent hash 7 and a null name give 31 * 7 + 0 = 217 before avatarUrl is added.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + friendCount.hashCode()
        result = 31 * result + lastSeenTime.hashCode()
        result = 31 * result + acceptTextRes.hashCode()
        result = 31 * result + declineTextRes.hashCode()
        result = 31 * result + acceptPosition.hashCode()
        result = 31 * result + declinePosition.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + (animationType?.hashCode() ?: 0)
        result = 31 * result + (animationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FriendRequestModel_{" + "name=" + name + ", " + "avatarUrl=" + avatarUrl + ", " + "isOnline=" + isOnline + ", " + "isVerified=" + isVerified + ", " + "friendCount=" + friendCount + ", " + "lastSeenTime=" + lastSeenTime + ", " + "acceptTextRes=" + acceptTextRes + ", " + "declineTextRes=" + declineTextRes + ", " + "acceptPosition=" + acceptPosition + ", " + "declinePosition=" + declinePosition + ", " + "subtitle=" + subtitle + ", " + "animationUrl=" + animationUrl + ", " + "animationType=" + animationType + ", " + "animationId=" + animationId + "}" + super.toString()
}
