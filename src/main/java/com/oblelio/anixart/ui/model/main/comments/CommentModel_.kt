/*
 * Concrete comment-row model, with one chainable setter per field of CommentModel plus the
 * equality and hash Epoxy uses to diff rows. The same hash is used to check that a model is not
 * changed after being added. Every field except listener takes part in equals and hashCode, so a
 * change to any of them makes Epoxy rebind the row, while a new listener alone does not. commentId
 * also sets the Epoxy id.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CommentModel_ : CommentModel(R.layout.item_comment), GeneratedModel<View> {
    /**
     * Stores the add-time hash that handlePreBind and handlePostBind compare with the current one.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CommentModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CommentModel_ {
        super.id(key)
        return this
    }

    /**
     * Sets both the field and the Epoxy id, so each row's id is its commentId and two comments
     * with the same id share one Epoxy id. A later id(...) call overrides it.
     */
    fun commentId(commentId: Long): CommentModel_ {
        onMutation()
        this.commentId = commentId
        super.id(commentId)
        return this
    }

    fun profileId(profileId: Long): CommentModel_ {
        onMutation()
        this.profileId = profileId
        return this
    }

    fun message(message: String?): CommentModel_ {
        onMutation()
        this.message = message
        return this
    }

    fun spoiler(spoiler: Boolean): CommentModel_ {
        onMutation()
        this.spoiler = spoiler
        return this
    }

    fun voteCount(voteCount: Int): CommentModel_ {
        onMutation()
        this.voteCount = voteCount
        return this
    }

    fun vote(vote: Int): CommentModel_ {
        onMutation()
        this.vote = vote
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

    fun deleted(deleted: Boolean): CommentModel_ {
        onMutation()
        this.deleted = deleted
        return this
    }

    /**
     * A Long count; bind narrows it to Int only for plural selection.
     */
    fun replyCount(replyCount: Long): CommentModel_ {
        onMutation()
        this.replyCount = replyCount
        return this
    }

    fun avatar(avatar: String?): CommentModel_ {
        onMutation()
        this.avatar = avatar
        return this
    }

    fun login(login: String?): CommentModel_ {
        onMutation()
        this.login = login
        return this
    }

    /**
     * Badge id, name and type are compared and hashed even though bind reads only badgeUrl, so
     * changing them still triggers a rebind.
     */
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

    fun verified(verified: Boolean): CommentModel_ {
        onMutation()
        this.verified = verified
        return this
    }

    fun isReply(isReply: Boolean): CommentModel_ {
        onMutation()
        this.isReply = isReply
        return this
    }

    /**
     * Left out of equals and hashCode, so a different listener neither rebinds the row nor changes
     * the hash that the bind checks compare.
     */
    fun listener(listener: Listener?): CommentModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Fails when any hashed field changed between addTo and this bind. Assigning a field directly,
     * such as model.vote = 2, skips onMutation, so this check is what catches it.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Catches changes to hashed fields made while bind ran.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Checks run in field order and stop at the first difference; nullable fields compare with ==,
     * so two nulls are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommentModel_) return false
        if (!super.equals(other)) return false
        if (commentId != other.commentId) return false
        if (profileId != other.profileId) return false
        if (message != other.message) return false
        if (spoiler != other.spoiler) return false
        if (voteCount != other.voteCount) return false
        if (vote != other.vote) return false
        if (timestamp != other.timestamp) return false
        if (edited != other.edited) return false
        if (deleted != other.deleted) return false
        if (replyCount != other.replyCount) return false
        if (avatar != other.avatar) return false
        if (login != other.login) return false
        if (badgeId != other.badgeId) return false
        if (badgeName != other.badgeName) return false
        if (badgeType != other.badgeType) return false
        if (badgeUrl != other.badgeUrl) return false
        if (verified != other.verified) return false
        if (isReply != other.isReply) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. A null adds 0, and Booleans add
     * 1231 for true and 1237 for false. A Long folds its high bits, so timestamp 4294967296 adds
     * 1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + profileId.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + spoiler.hashCode()
        result = 31 * result + voteCount.hashCode()
        result = 31 * result + vote.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + edited.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + replyCount.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (badgeId?.hashCode() ?: 0)
        result = 31 * result + (badgeName?.hashCode() ?: 0)
        result = 31 * result + (badgeType?.hashCode() ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + verified.hashCode()
        result = 31 * result + isReply.hashCode()
        return result
    }

    /**
     * Includes every field except listener; message is printed in full.
     */
    override fun toString(): String = "CommentModel_{" + "commentId=" + commentId + ", " + "profileId=" + profileId + ", " + "message=" + message + ", " + "spoiler=" + spoiler + ", " + "voteCount=" + voteCount + ", " + "vote=" + vote + ", " + "timestamp=" + timestamp + ", " + "edited=" + edited + ", " + "deleted=" + deleted + ", " + "replyCount=" + replyCount + ", " + "avatar=" + avatar + ", " + "login=" + login + ", " + "badgeId=" + badgeId + ", " + "badgeName=" + badgeName + ", " + "badgeType=" + badgeType + ", " + "badgeUrl=" + badgeUrl + ", " + "verified=" + verified + ", " + "isReply=" + isReply + "}" + super.toString()
}
