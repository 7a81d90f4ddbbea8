/*
 * Makes TopReleaseModel concrete for a layout the caller passes to the constructor, with chainable
 * setters whose names differ from the fields they write. A controller sets the fields and a
 * TopTabUiController.Listener, then adds the model. The pre- and post-bind hooks check that the
 * state seen by hashCode is unchanged since adding. equals and hashCode cover every data field but
 * not the listener, so a new listener alone does not make Epoxy rebind the row.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.top.TopTabUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class TopReleaseModel_(layoutRes: Int) : TopReleaseModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): TopReleaseModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): TopReleaseModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TopReleaseModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun title(title: String?): TopReleaseModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * Writes episodesWatched; the parameter carries the field's name, not the setter's.
     */
    fun episodesReleased(episodesWatched: Int?): TopReleaseModel_ {
        onMutation()
        this.episodesWatched = episodesWatched
        return this
    }

    fun episodesTotal(totalEpisodes: Int?): TopReleaseModel_ {
        onMutation()
        this.totalEpisodes = totalEpisodes
        return this
    }

    /**
     * Writes rating, and image(...) below writes imageUrl in the same way.
     */
    fun grade(rating: Double?): TopReleaseModel_ {
        onMutation()
        this.rating = rating
        return this
    }

    fun description(description: String?): TopReleaseModel_ {
        onMutation()
        this.description = description
        return this
    }

    fun image(imageUrl: String?): TopReleaseModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * favorite(...) writes hasBadge, and popular(...) further down writes isFavorite; keep the two
     * apart when mapping a release's flags onto this model.
     */
    fun favorite(hasBadge: Boolean): TopReleaseModel_ {
        onMutation()
        this.hasBadge = hasBadge
        return this
    }

    /**
     * Writes status, an Int that enters the hash as is.
     */
    fun profileListStatus(status: Int): TopReleaseModel_ {
        onMutation()
        this.status = status
        return this
    }

    /**
     * position(...) stores a String in dateText, not a number.
     */
    fun position(dateText: String?): TopReleaseModel_ {
        onMutation()
        this.dateText = dateText
        return this
    }

    fun popular(isFavorite: Boolean): TopReleaseModel_ {
        onMutation()
        this.isFavorite = isFavorite
        return this
    }

    /**
     * Stored but compared nowhere, so changing only the listener neither trips the pre- and
     * post-bind hash checks nor counts as a change when diffing.
     */
    fun listener(listener: TopTabUiController.Listener): TopReleaseModel_ {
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
        // The type test is on the generated class, so a TopReleaseModel that is not a
        // TopReleaseModel_ never equals this one.
        if (other !is TopReleaseModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (episodesWatched != other.episodesWatched) return false
        if (totalEpisodes != other.totalEpisodes) return false
        if (rating != other.rating) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (hasBadge != other.hasBadge) return false
        if (status != other.status) return false
        if (dateText != other.dateText) return false
        if (isFavorite != other.isFavorite) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (episodesWatched ?: 0)
        result = 31 * result + (totalEpisodes ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + hasBadge.hashCode()
        // Worked example: with a running result of 2 and status 3 this step gives 31 * 2 + 3 = 65.
        result = 31 * result + status
        result = 31 * result + (dateText?.hashCode() ?: 0)
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    override fun toString(): String = "TopReleaseModel_{" + "title=" + title + ", " + "episodesWatched=" + episodesWatched + ", " + "totalEpisodes=" + totalEpisodes + ", " + "rating=" + rating + ", " + "description=" + description + ", " + "imageUrl=" + imageUrl + ", " + "hasBadge=" + hasBadge + ", " + "status=" + status + ", " + "dateText=" + dateText + ", " + "isFavorite=" + isFavorite + "}" + super.toString()
}
