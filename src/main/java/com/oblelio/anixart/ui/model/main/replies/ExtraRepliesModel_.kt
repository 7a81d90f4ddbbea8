/*
 * A chainable, Epoxy-ready form of ExtraRepliesModel for the extra replies row, using
 * item_extra_replies unless the caller passes another layout. The setter names differ from the
 * fields they write: embeddableId fills commentId, titleRes fills textResId, title fills name and
 * image fills imageUrl. addTo records the hash that the bind hooks check, so a change made after
 * adding is reported. The listener stays out of equals and hashCode.
 */
package com.oblelio.anixart.ui.model.main.replies

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.comments.CommentRepliesUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ExtraRepliesModel_(layoutRes: Int = R.layout.item_extra_replies) : ExtraRepliesModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ExtraRepliesModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ExtraRepliesModel_ {
        super.id(key)
        return this
    }

    /**
     * commentId takes part in equals and hashCode, so two rows with the same text but different
     * comments still count as different in the diff.
     */
    fun embeddableId(embeddableId: Long): ExtraRepliesModel_ {
        onMutation()
        this.commentId = embeddableId
        return this
    }

    /**
     * textResId is an Int resource id kept apart from name; both are compared, and setting one
     * does not clear the other.
     */
    fun titleRes(titleRes: Int): ExtraRepliesModel_ {
        onMutation()
        this.textResId = titleRes
        return this
    }

    fun title(title: String?): ExtraRepliesModel_ {
        onMutation()
        this.name = title
        return this
    }

    fun image(image: String?): ExtraRepliesModel_ {
        onMutation()
        this.imageUrl = image
        return this
    }

    fun listener(listener: CommentRepliesUiController.Listener): ExtraRepliesModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Reports through Epoxy when the hash taken in addTo no longer matches, which means a setter
     * ran between adding and binding.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraRepliesModel_) return false
        if (!super.equals(other)) return false
        if (commentId != other.commentId) return false
        if (textResId != other.textResId) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    /**
     * name and imageUrl may be null and then add 0; for example, super hash 0, commentId 0,
     * textResId 0 and both strings null give a result of 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + textResId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ExtraRepliesModel_{" + "commentId=" + commentId + ", " + "textResId=" + textResId + ", " + "name=" + name + ", " + "imageUrl=" + imageUrl + "}" + super.toString()
}
