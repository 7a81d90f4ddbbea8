/*
 * Concrete model for a comments block, with setters for commentsCount and listener. The caller
 * supplies the layout, since the constructor has no default. Only commentsCount joins the base
 * equality and hash, so it is the one field whose change makes Epoxy rebind or trips the bind
 * checks.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CommentsModel_(layoutRes: Int) : CommentsModel(layoutRes), GeneratedModel<View> {
    /**
     * Stores the add-time hash that handlePreBind and handlePostBind later compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CommentsModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CommentsModel_ {
        super.id(key)
        return this
    }

    fun commentsCount(commentsCount: Long): CommentsModel_ {
        onMutation()
        this.commentsCount = commentsCount
        return this
    }

    /**
     * Neither compared nor hashed, so a new listener alone does not make Epoxy rebind.
     */
    fun listener(listener: ArticleUiController.Listener): CommentsModel_ {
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
        if (other !is CommentsModel_) return false
        if (!super.equals(other)) return false
        return commentsCount == other.commentsCount
    }

    /**
     * 31 times the base hash plus the hash of commentsCount: for a base hash h and a count of 5,
     * the result is 31h + 5.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + commentsCount.hashCode()

    override fun toString(): String = "CommentsModel_{" + "commentsCount=" + commentsCount + "}" + super.toString()
}
