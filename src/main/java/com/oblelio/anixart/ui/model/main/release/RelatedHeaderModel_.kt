/*
 * Epoxy model for the header of a related-releases block, with a title, an optional description
 * and an image URL, and no listener. All three fields take part in equals and hashCode. Any setter
 * call after addTo therefore changes the hash and makes the bind checks throw.
 */
package com.oblelio.anixart.ui.model.main.release

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class RelatedHeaderModel_(layoutRes: Int = R.layout.item_related_header) : RelatedHeaderModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): RelatedHeaderModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): RelatedHeaderModel_ {
        super.id(key)
        return this
    }

    /**
     * Takes only a non-null String. Of the three setters, only description below accepts null.
     */
    fun title(title: String): RelatedHeaderModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun description(description: String?): RelatedHeaderModel_ {
        onMutation()
        this.description = description
        return this
    }

    fun imageUrl(imageUrl: String): RelatedHeaderModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * After the parent's checks, title, description and imageUrl are compared in that order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelatedHeaderModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        // description may be null. This hashCode() is the null-safe extension and adds 0 for it,
        // just as the ?: 0 form would.
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String = "RelatedHeaderModel_{" + "title=" + title + ", " + "description=" + description + ", " + "imageUrl=" + imageUrl + "}" + super.toString()
}
