/*
 * Gives CommentModel chainable setters, Epoxy's add and bind checks, and value equality. A
 * controller sets the id and fields with these setters, then adds the model; from that point the
 * model must not change. addTo records the model with the controller, and handlePreBind and
 * handlePostBind later compare the current state with what was recorded. hashCode therefore
 * defines what counts as a change for those checks, while equals decides during Epoxy's diff
 * whether the row is rebound.
 */
package com.oblelio.anixart.ui.model.main.discover

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.discover.CommentWeekUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CommentModel_(layoutRes: Int) : CommentModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        // The base add runs first, and addWithDebugValidation then records the state that the two
        // bind hooks check later.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * These overrides only narrow the return type to CommentModel_, so a chain such as
     * id(5L).releaseId(5L) can continue into the setters below. The id itself is stored by the
     * base class.
     */
    override fun id(id: Long): CommentModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CommentModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): CommentModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun releaseId(releaseId: Long): CommentModel_ {
        // onMutation runs before the assignment, so if it throws for a model that has already been
        // added, the field keeps its old value.
        onMutation()
        this.releaseId = releaseId
        return this
    }

    fun releaseTitle(releaseTitle: String?): CommentModel_ {
        onMutation()
        this.releaseTitle = releaseTitle
        return this
    }

    fun profileId(profileId: Long): CommentModel_ {
        onMutation()
        this.profileId = profileId
        return this
    }

    fun login(login: String?): CommentModel_ {
        onMutation()
        this.login = login
        return this
    }

    fun avatar(avatar: String?): CommentModel_ {
        onMutation()
        this.avatar = avatar
        return this
    }

    fun message(message: String?): CommentModel_ {
        onMutation()
        this.message = message
        return this
    }

    fun isSpoiler(isSpoiler: Boolean): CommentModel_ {
        onMutation()
        this.isSpoiler = isSpoiler
        return this
    }

    fun voteCount(voteCount: Int): CommentModel_ {
        onMutation()
        this.voteCount = voteCount
        return this
    }

    fun timestamp(timestamp: Long): CommentModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun edited(edited: Boolean): CommentModel_ {
        onMutation()
        this.edited = edited
        return this
    }

    fun badgeId(badgeId: Long?): CommentModel_ {
        onMutation()
        this.badgeId = badgeId
        return this
    }

    fun badgeName(badgeName: String?): CommentModel_ {
        onMutation()
        this.badgeName = badgeName
        return this
    }

    fun badgeType(badgeType: Int?): CommentModel_ {
        onMutation()
        this.badgeType = badgeType
        return this
    }

    fun badgeUrl(badgeUrl: String?): CommentModel_ {
        onMutation()
        this.badgeUrl = badgeUrl
        return this
    }

    fun isVerified(isVerified: Boolean): CommentModel_ {
        onMutation()
        this.isVerified = isVerified
        return this
    }

    /**
     * The listener goes through onMutation like the data fields, but it is left out of equals,
     * hashCode and toString. Replacing only the listener is therefore seen as a change by neither
     * the diff nor the bind checks.
     */
    fun listener(listener: CommentWeekUiController.Listener): CommentModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws if any field covered by hashCode changed after the model was added but before
        // this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        // Runs the same check after bind, which catches a bind call that writes to the model's own
        // fields.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * super.equals is checked first and compares the base model's state, such as its id. Every
     * field that bind shows must be compared here, in hashCode and in toString together, or the
     * diff and the bind checks will miss changes to it.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommentModel_) return false
        if (!super.equals(other)) return false
        if (releaseId != other.releaseId) return false
        if (releaseTitle != other.releaseTitle) return false
        if (profileId != other.profileId) return false
        if (login != other.login) return false
        if (avatar != other.avatar) return false
        if (message != other.message) return false
        if (isSpoiler != other.isSpoiler) return false
        if (voteCount != other.voteCount) return false
        if (timestamp != other.timestamp) return false
        if (edited != other.edited) return false
        if (badgeId != other.badgeId) return false
        if (badgeName != other.badgeName) return false
        if (badgeType != other.badgeType) return false
        if (badgeUrl != other.badgeUrl) return false
        if (isVerified != other.isVerified) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same fields as equals. Int arithmetic wraps on
     * overflow. Long.hashCode folds the two 32-bit halves together, so releaseId 5 adds 5.
     * Nullable fields add 0 when null, so badgeType null and badgeType 0 hash alike, although
     * equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + releaseId.hashCode()
        result = 31 * result + (releaseTitle?.hashCode() ?: 0)
        result = 31 * result + profileId.hashCode()
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + isSpoiler.hashCode()
        // An Int's hash is its own value, so with a running result of 1 and voteCount 7 this step
        // gives 31 * 1 + 7 = 38.
        result = 31 * result + voteCount
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + edited.hashCode()
        result = 31 * result + (badgeId?.hashCode() ?: 0)
        result = 31 * result + (badgeName?.hashCode() ?: 0)
        result = 31 * result + (badgeType ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + isVerified.hashCode()
        return result
    }

    /**
     * super.toString appends the base model's details after the closing brace.
     */
    override fun toString(): String = "CommentModel_{" + "releaseId=" + releaseId + ", " + "releaseTitle=" + releaseTitle + ", " + "profileId=" + profileId + ", " + "login=" + login + ", " + "avatar=" + avatar + ", " + "message=" + message + ", " + "isSpoiler=" + isSpoiler + ", " + "voteCount=" + voteCount + ", " + "timestamp=" + timestamp + ", " + "edited=" + edited + ", " + "badgeId=" + badgeId + ", " + "badgeName=" + badgeName + ", " + "badgeType=" + badgeType + ", " + "badgeUrl=" + badgeUrl + ", " + "isVerified=" + isVerified + "}" + super.toString()
}
