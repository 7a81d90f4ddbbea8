/*
 * Makes the concrete model for a feed row that carries one subscription count and no listener. Its
 * single setter calls onMutation, and the bind hooks check that the count has not changed since
 * the model was added. equals, hashCode and toString use only the count on top of the base model.
 */
package com.oblelio.anixart.ui.model.main.feed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class FeedFewSubscriptionsModel_(layoutRes: Int) : FeedFewSubscriptionsModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): FeedFewSubscriptionsModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FeedFewSubscriptionsModel_ {
        super.id(key)
        return this
    }

    /**
     * The count is an Int; in hashCode, 2 becomes 31 times the base hash plus 2.
     */
    fun subscriptionCount(subscriptionCount: Int): FeedFewSubscriptionsModel_ {
        onMutation()
        this.subscriptionCount = subscriptionCount
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equals and hashCode, as with DoNotHash attributes
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedFewSubscriptionsModel_) return false
        if (!super.equals(other)) return false
        // A different count, say 3 against 2, makes the models unequal, so Epoxy rebinds the row.
        if (subscriptionCount != other.subscriptionCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + subscriptionCount.hashCode()
        return result
    }

    /**
     * Yields FeedFewSubscriptionsModel_{subscriptionCount=2} for a count of 2, followed by the
     * base model's text.
     */
    override fun toString(): String = "FeedFewSubscriptionsModel_{" + "subscriptionCount=" + subscriptionCount + "}" + super.toString()
}
