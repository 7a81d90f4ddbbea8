/*
 * Makes the concrete episode row model. Chained setters record each change with onMutation, and
 * the bind hooks check that nothing changed since the row was added. equals and hashCode compare
 * position, name and watched state on top of the base model.
 */
package com.oblelio.anixart.ui.model.main.episodes

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener

/**
 * layoutRes defaults to item_episode, the same layout getDefaultLayout in the base class returns.
 */
open class EpisodeModel_(layoutRes: Int = R.layout.item_episode) : EpisodeModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): EpisodeModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): EpisodeModel_ {
        super.id(key)
        return this
    }

    fun position(position: Int): EpisodeModel_ {
        onMutation()
        this.position = position
        return this
    }

    fun name(name: String?): EpisodeModel_ {
        onMutation()
        this.name = name
        return this
    }

    fun isWatched(isWatched: Boolean): EpisodeModel_ {
        onMutation()
        this.isWatched = isWatched
        return this
    }

    fun listener(listener: EpisodesPresenterListener): EpisodeModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Called before bind; throws if a hashed field changed after the model was added, such as
        // a position set after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        // Called after bind; catches bind itself changing a hashed field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equality, as Epoxy does for click listeners.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EpisodeModel_) return false
        if (!super.equals(other)) return false
        if (position != other.position) return false
        if (name != other.name) return false
        if (isWatched != other.isWatched) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // An Int hashes to itself, so position 3 adds 3 to 31 times the base hash.
        result = 31 * result + position.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        // Toggling isWatched makes equals fail against the old model, so Epoxy rebinds the row and
        // its alpha updates.
        result = 31 * result + isWatched.hashCode()
        return result
    }
}
