/*
 * A chainable, Epoxy-ready form of ReleaseThirdPartyPlatformModel using
 * item_release_third_party_stream_platform unless the caller passes another layout. Its only field
 * setter is listener, which goes through onMutation; addTo records the hash for the two bind
 * checks. With the listener out of equality, equals and hashCode reduce to the superclass's, so
 * two such rows differ only in what super.equals compares, such as the model id.
 */
package com.oblelio.anixart.ui.model.main.streaming

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenterListener

open class ReleaseThirdPartyPlatformModel_(layoutRes: Int = R.layout.item_release_third_party_stream_platform) : ReleaseThirdPartyPlatformModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ReleaseThirdPartyPlatformModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ReleaseThirdPartyPlatformModel_ {
        super.id(key)
        return this
    }

    /**
     * Fills the lateinit listener from the base model; it has to be in the chain before anything
     * reads it.
     */
    fun listener(listener: ReleaseStreamingPlatformPresenterListener): ReleaseThirdPartyPlatformModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Compares the current hash with the one from addTo before the row is bound.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equality, as Epoxy does for click listeners.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReleaseThirdPartyPlatformModel_) return false
        if (!super.equals(other)) return false
        return true
    }

    /**
     * Adds nothing to super.hashCode, matching equals, so equal models still hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }
}
