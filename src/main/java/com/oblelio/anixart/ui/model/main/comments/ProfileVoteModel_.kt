/*
 * Concrete model for a profile vote row, with chainable setters for title, image, badge,
 * animation, hint, media type, extra flag, vote type and tag. profileId feeds only the Epoxy id
 * and is not stored. Nine fields are compared and hashed, while tag appears only in toString.
 * Changing just the tag therefore neither makes Epoxy rebind nor alters the hash that the bind
 * checks compare.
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
open class ProfileVoteModel_ : ProfileVoteModel(R.layout.item_profile_vote), GeneratedModel<View> {
    /**
     * Records the hash at add time for handlePreBind and handlePostBind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileVoteModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileVoteModel_ {
        super.id(key)
        return this
    }

    /**
     * Sets the Epoxy id to profileId without storing a field or calling onMutation, so the row's
     * identity follows the profile; a later id(...) call replaces it.
     */
    fun profileId(profileId: Long): ProfileVoteModel_ {
        super.id(profileId)
        return this
    }

    fun title(title: String?): ProfileVoteModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun imageUrl(imageUrl: String?): ProfileVoteModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun badgeVisible(badgeVisible: Boolean): ProfileVoteModel_ {
        onMutation()
        this.badgeVisible = badgeVisible
        return this
    }

    /**
     * Nullable fields add 0 to the hash when null, so animationId null and 0L add the same term,
     * while equals still separates them.
     */
    fun animationId(animationId: Long?): ProfileVoteModel_ {
        onMutation()
        this.animationId = animationId
        return this
    }

    fun hint(hint: String?): ProfileVoteModel_ {
        onMutation()
        this.hint = hint
        return this
    }

    fun mediaType(mediaType: Int?): ProfileVoteModel_ {
        onMutation()
        this.mediaType = mediaType
        return this
    }

    fun animationUrl(animationUrl: String?): ProfileVoteModel_ {
        onMutation()
        this.animationUrl = animationUrl
        return this
    }

    fun extraVisible(extraVisible: Boolean): ProfileVoteModel_ {
        onMutation()
        this.extraVisible = extraVisible
        return this
    }

    fun voteType(voteType: Int): ProfileVoteModel_ {
        onMutation()
        this.voteType = voteType
        return this
    }

    fun tag(tag: Any?): ProfileVoteModel_ {
        onMutation()
        this.tag = tag
        return this
    }

    /**
     * Fails if a hashed field changed after addTo, for instance a title assigned directly to the
     * field, which bypasses onMutation.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * After the base check, compares the nine fields in declaration order; the first difference
     * ends it.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfileVoteModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (badgeVisible != other.badgeVisible) return false
        if (animationId != other.animationId) return false
        if (hint != other.hint) return false
        if (mediaType != other.mediaType) return false
        if (animationUrl != other.animationUrl) return false
        if (extraVisible != other.extraVisible) return false
        if (voteType != other.voteType) return false
        return true
    }

    /**
     * badgeVisible and extraVisible add 1231 when true and 1237 when false; nullable fields add 0
     * when null.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + badgeVisible.hashCode()
        result = 31 * result + (animationId?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + extraVisible.hashCode()
        result = 31 * result + voteType.hashCode()
        return result
    }

    /**
     * Unlike equals and hashCode, this lists tag, so two models that print differently can still
     * compare equal.
     */
    override fun toString(): String = "ProfileVoteModel_{" + "title=" + title + ", " + "imageUrl=" + imageUrl + ", " + "badgeVisible=" + badgeVisible + ", " + "animationId=" + animationId + ", " + "hint=" + hint + ", " + "mediaType=" + mediaType + ", " + "animationUrl=" + animationUrl + ", " + "extraVisible=" + extraVisible + ", " + "voteType=" + voteType + ", " + "tag=" + tag + "}" + super.toString()
}
