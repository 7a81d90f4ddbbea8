/*
 * Holds everything needed to show one comment as an Epoxy row, using the item_profile_comment
 * layout by default. It stores the ids of the user, comment, parent and target, the author's
 * avatar, login, badge and verified flag, plus the title, date, content type, message, spoiler,
 * vote, edited and deleted state, and extraText. Callers chain the setters, addTo records the
 * model's hash, and the bind hooks check that hash before and after binding. All nineteen data
 * fields decide equality, and the listener is excluded. A change in any of them, such as a new
 * vote count, makes Epoxy rebind that comment's row.
 */
package com.oblelio.anixart.ui.model.main.profile.comments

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
open class ProfileCommentModel_(layoutRes: Int = R.layout.item_profile_comment) : ProfileCommentModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileCommentModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileCommentModel_ {
        super.id(key)
        return this
    }

    /**
     * userId, commentId, parentId and targetId are non-null Longs, stored without checks. A
     * parentId of 0 is stored like any other value.
     */
    fun userId(userId: Long): ProfileCommentModel_ {
        onMutation()
        this.userId = userId
        return this
    }

    fun commentId(commentId: Long): ProfileCommentModel_ {
        onMutation()
        this.commentId = commentId
        return this
    }

    fun parentId(parentId: Long): ProfileCommentModel_ {
        onMutation()
        this.parentId = parentId
        return this
    }

    fun targetId(targetId: Long): ProfileCommentModel_ {
        onMutation()
        this.targetId = targetId
        return this
    }

    fun avatarUrl(avatarUrl: String?): ProfileCommentModel_ {
        onMutation()
        this.avatarUrl = avatarUrl
        return this
    }

    fun login(login: String?): ProfileCommentModel_ {
        onMutation()
        this.login = login
        return this
    }

    /**
     * badgeId, badgeUrl and badgeType are nullable and can each be null on their own. No setter
     * here requires them to be set together.
     */
    fun badgeId(badgeId: Long?): ProfileCommentModel_ {
        onMutation()
        this.badgeId = badgeId
        return this
    }

    fun badgeUrl(badgeUrl: String?): ProfileCommentModel_ {
        onMutation()
        this.badgeUrl = badgeUrl
        return this
    }

    fun badgeType(badgeType: Int?): ProfileCommentModel_ {
        onMutation()
        this.badgeType = badgeType
        return this
    }

    /**
     * verified, spoiler, edited and deleted are plain Booleans. Each adds 1231 when true or 1237
     * when false to its hashCode step.
     */
    fun verified(verified: Boolean): ProfileCommentModel_ {
        onMutation()
        this.verified = verified
        return this
    }

    fun title(title: String?): ProfileCommentModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun date(date: Long): ProfileCommentModel_ {
        onMutation()
        this.date = date
        return this
    }

    fun contentType(contentType: Int): ProfileCommentModel_ {
        onMutation()
        this.contentType = contentType
        return this
    }

    fun message(message: String?): ProfileCommentModel_ {
        onMutation()
        this.message = message
        return this
    }

    fun spoiler(spoiler: Boolean): ProfileCommentModel_ {
        onMutation()
        this.spoiler = spoiler
        return this
    }

    /**
     * votes is an Int with no bounds check here. Negative values are stored as given.
     */
    fun votes(votes: Int): ProfileCommentModel_ {
        onMutation()
        this.votes = votes
        return this
    }

    fun edited(edited: Boolean): ProfileCommentModel_ {
        onMutation()
        this.edited = edited
        return this
    }

    /**
     * deleted is only stored and compared here. Nothing in this class hides or clears other fields
     * when it is true.
     */
    fun deleted(deleted: Boolean): ProfileCommentModel_ {
        onMutation()
        this.deleted = deleted
        return this
    }

    fun extraText(extraText: String?): ProfileCommentModel_ {
        onMutation()
        this.extraText = extraText
        return this
    }

    /**
     * The listener is left out of equals, hashCode and toString. Replacing it alone neither
     * triggers a diff nor fails validation.
     */
    fun listener(listener: ProfileCommentModel.Listener): ProfileCommentModel_ {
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
        if (other !is ProfileCommentModel_) return false
        if (!super.equals(other)) return false
        // Comparison follows the same field order as hashCode and stops at the first mismatch.
        // Nullable fields count as equal when both are null.
        if (userId != other.userId) return false
        if (commentId != other.commentId) return false
        if (parentId != other.parentId) return false
        if (targetId != other.targetId) return false
        if (avatarUrl != other.avatarUrl) return false
        if (login != other.login) return false
        if (badgeId != other.badgeId) return false
        if (badgeUrl != other.badgeUrl) return false
        if (badgeType != other.badgeType) return false
        if (verified != other.verified) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (contentType != other.contentType) return false
        if (message != other.message) return false
        if (spoiler != other.spoiler) return false
        if (votes != other.votes) return false
        if (edited != other.edited) return false
        if (deleted != other.deleted) return false
        if (extraText != other.extraText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Long ids hash as (value xor (value ushr 32)).toInt(), so commentId 1000 contributes
        // 1000. Each of the nineteen steps multiplies the running result by 31, and the Int
        // arithmetic wraps on overflow.
        result = 31 * result + userId.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (badgeId?.hashCode() ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + (badgeType?.hashCode() ?: 0)
        // If only verified flips from false to true, the difference of -6 is multiplied by 31 once
        // for each of the nine later fields. It therefore shifts the final hash by -6*31^9, modulo
        // the Int range.
        result = 31 * result + verified.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + spoiler.hashCode()
        result = 31 * result + votes.hashCode()
        result = 31 * result + edited.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + (extraText?.hashCode() ?: 0)
        return result
    }

    /**
     * The full message text is included in the string, along with every other data field, before
     * the base class text.
     */
    override fun toString(): String = "ProfileCommentModel_{" + "userId=" + userId + ", " + "commentId=" + commentId + ", " + "parentId=" + parentId + ", " + "targetId=" + targetId + ", " + "avatarUrl=" + avatarUrl + ", " + "login=" + login + ", " + "badgeId=" + badgeId + ", " + "badgeUrl=" + badgeUrl + ", " + "badgeType=" + badgeType + ", " + "verified=" + verified + ", " + "title=" + title + ", " + "date=" + date + ", " + "contentType=" + contentType + ", " + "message=" + message + ", " + "spoiler=" + spoiler + ", " + "votes=" + votes + ", " + "edited=" + edited + ", " + "deleted=" + deleted + ", " + "extraText=" + extraText + "}" + super.toString()
}
