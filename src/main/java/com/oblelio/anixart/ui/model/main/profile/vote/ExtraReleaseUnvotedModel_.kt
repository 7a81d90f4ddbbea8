/*
 * Turns the unvoted-release row into a concrete Epoxy model, on item_release_unvoted unless
 * another layout is passed. It has a chaining setter for the controller's listener. The same
 * bind-time checks as the other models catch changes made after the model is added.
 */
package com.oblelio.anixart.ui.model.main.profile.vote

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.profile.vote.ProfileSyvaVexUiController

open class ExtraReleaseUnvotedModel_(layoutRes: Int = R.layout.item_release_unvoted) : ExtraReleaseUnvotedModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Only the key form of id is overridden here to return this type, so it can be chained
     * straight into listener().
     */
    override fun id(key: CharSequence?): ExtraReleaseUnvotedModel_ {
        super.id(key)
        return this
    }

    fun listener(listener: ProfileSyvaVexUiController.Listener): ExtraReleaseUnvotedModel_ {
        // onMutation runs before the field is set, so setting the listener on a model already
        // added to a controller counts as a change.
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

    // The listener is left out of equals, like the other models' listeners.
    override fun equals(other: Any?): Boolean = other === this || (other is ExtraReleaseUnvotedModel_ && super.equals(other))

    /**
     * This matches equals, which adds nothing of its own, so the hash is the base class's.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ExtraReleaseUnvotedModel_{}" + super.toString()
}
