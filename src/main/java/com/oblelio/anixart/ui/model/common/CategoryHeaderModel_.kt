/*
 * Fixes CategoryHeaderModel to item_category_header and gives it a chainable title setter, Epoxy's
 * add-time validation, and equals and hashCode over the title. The id and spanSizeOverride
 * overrides only narrow the return type so calls chain, as in
 * CategoryHeaderModel_().id(1L).title("Drama").
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CategoryHeaderModel_ : CategoryHeaderModel(R.layout.item_category_header), GeneratedModel<View> {
    /**
     * super.addTo adds the model, and addWithDebugValidation then lets Epoxy record its hash for
     * the pre-bind and post-bind checks to compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CategoryHeaderModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CategoryHeaderModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): CategoryHeaderModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun title(title: String?): CategoryHeaderModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * Throws if the hash taken at add time no longer matches, for example when title was set after
     * addTo.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Epoxy's diff decides by equality whether a row is redrawn, so two headers with the same base
     * fields and title count as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CategoryHeaderModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null title adds 0, which keeps the hash in step with equals, where two null titles are
        // equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CategoryHeaderModel_{" + "title=" + title + "}" + super.toString()
}
