/*
 * Backs an Epoxy row that uses the item_extra_profile_comments layout by default. The row holds
 * totalCount and sortOrder, together with a ProfileCommentsTabUiController.Listener. Setters are
 * chained, addTo registers the model and records its hash, and the bind hooks verify that nothing
 * changed afterwards. Only totalCount and sortOrder decide equality, so Epoxy rebinds the row when
 * either one changes.
 */
package com.oblelio.anixart.ui.model.main.profile.comments

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.profile.comments.ProfileCommentsTabUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ExtraProfileCommentsModel_(layoutRes: Int = R.layout.item_extra_profile_comments) : ExtraProfileCommentsModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ExtraProfileCommentsModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ExtraProfileCommentsModel_ {
        super.id(key)
        return this
    }

    fun totalCount(totalCount: Long): ExtraProfileCommentsModel_ {
        onMutation()
        this.totalCount = totalCount
        return this
    }

    /**
     * sortOrder is an Int with no validation here. Any value is stored and compared unchanged.
     */
    fun sortOrder(sortOrder: Int): ExtraProfileCommentsModel_ {
        onMutation()
        this.sortOrder = sortOrder
        return this
    }

    /**
     * The listener is outside equals and hashCode. Assigning a different listener to an added
     * model keeps the recorded hash and passes validation.
     */
    fun listener(listener: ProfileCommentsTabUiController.Listener): ExtraProfileCommentsModel_ {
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
        if (other !is ExtraProfileCommentsModel_) return false
        if (!super.equals(other)) return false
        if (totalCount != other.totalCount) return false
        if (sortOrder != other.sortOrder) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + totalCount.hashCode()
        // With base hash 0, totalCount 42 and sortOrder 1, the result is 31*(31*0+42)+1 = 1303.
        // Because totalCount is a Long, values at or above 2^32 fold their high bits into the
        // hash.
        result = 31 * result + sortOrder.hashCode()
        return result
    }

    override fun toString(): String = "ExtraProfileCommentsModel_{" + "totalCount=" + totalCount + ", " + "sortOrder=" + sortOrder + "}" + super.toString()
}
