/*
 * Builds the Epoxy model for the collection editor's header from a title, description, an image
 * given as a URL or a local file, a private flag, a count and a listener. Callers chain the
 * setters and then add the model to a controller. The two bind hooks then compare the model's
 * state with its state when it was added. Equality and hash cover every field set here except the
 * listener, so a new listener instance alone does not make Epoxy treat the header as changed.
 */
package com.oblelio.anixart.ui.model.main.editor

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.collection.CollectionEditorUiController
import java.io.File

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CollectionEditorHeaderModel_ : CollectionEditorHeaderModel(), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Takes the add-time state that handlePreBind and handlePostBind compare against, so a
        // setter called after this point shows up as a change at bind.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CollectionEditorHeaderModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CollectionEditorHeaderModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): CollectionEditorHeaderModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun description(description: String?): CollectionEditorHeaderModel_ {
        onMutation()
        this.description = description
        return this
    }

    fun imageUrl(imageUrl: String?): CollectionEditorHeaderModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * Kept apart from imageUrl, and both are compared in equals, so switching from a URL to a
     * picked file makes a different model.
     */
    fun imageFile(imageFile: File?): CollectionEditorHeaderModel_ {
        onMutation()
        this.imageFile = imageFile
        return this
    }

    fun isPrivate(isPrivate: Boolean): CollectionEditorHeaderModel_ {
        onMutation()
        this.isPrivate = isPrivate
        return this
    }

    fun count(count: Long): CollectionEditorHeaderModel_ {
        onMutation()
        this.count = count
        return this
    }

    fun listener(listener: CollectionEditorUiController.Listener): CollectionEditorHeaderModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws with the adapter position if a hashed field, such as count, differs from its
        // add-time value.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionEditorHeaderModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (imageFile != other.imageFile) return false
        if (isPrivate != other.isPrivate) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each step multiplies by 31 before adding, so field order matters; a null title adds 0,
        // which leaves 31 times the base hash.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String = "CollectionEditorHeaderModel_{" + "title=" + title + ", " + "description=" + description + ", " + "imageUrl=" + imageUrl + ", " + "imageFile=" + imageFile + ", " + "isPrivate=" + isPrivate + ", " + "count=" + count + "}" + super.toString()
}
