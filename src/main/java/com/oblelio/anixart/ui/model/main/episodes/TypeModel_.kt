/*
 * Makes the concrete type-row model. Chained setters for the name, the counts, the two flags and
 * the listener each call onMutation, and the bind hooks check the add-time state. equals and
 * hashCode cover all of those but the listener. A change to either flag or either count therefore
 * gives a model that Epoxy sees as new and rebinds.
 */
package com.oblelio.anixart.ui.model.main.episodes

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener

/**
 * Defaults to item_type, the same layout getDefaultLayout returns.
 */
open class TypeModel_(layoutRes: Int = R.layout.item_type) : TypeModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): TypeModel_ {
        // Returns this typed as TypeModel_ so the setters can follow in one chain.
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): TypeModel_ {
        super.id(key)
        return this
    }

    fun name(name: String?): TypeModel_ {
        onMutation()
        this.name = name
        return this
    }

    fun episodesCount(episodesCount: Long): TypeModel_ {
        onMutation()
        this.episodesCount = episodesCount
        return this
    }

    fun viewCount(viewCount: Long): TypeModel_ {
        onMutation()
        this.viewCount = viewCount
        return this
    }

    fun isSub(isSub: Boolean): TypeModel_ {
        onMutation()
        this.isSub = isSub
        return this
    }

    fun pinned(pinned: Boolean): TypeModel_ {
        onMutation()
        this.pinned = pinned
        return this
    }

    fun listener(listener: EpisodesPresenterListener): TypeModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws if the name, a count or a flag changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    // The listener is left out of equality, as Epoxy does for click listeners.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TypeModel_) return false
        if (!super.equals(other)) return false
        if (name != other.name) return false
        if (episodesCount != other.episodesCount) return false
        if (viewCount != other.viewCount) return false
        if (isSub != other.isSub) return false
        // pinned is compared last; two rows that differ only in being pinned are still unequal, so
        // the pin marker gets rebound.
        if (pinned != other.pinned) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + episodesCount.hashCode()
        // Each Long adds its folded hash; viewCount 7 turns a running value r into 31r + 7.
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + isSub.hashCode()
        // Booleans add 1231 or 1237, so pinning a type alone changes the hash.
        result = 31 * result + pinned.hashCode()
        return result
    }
}
