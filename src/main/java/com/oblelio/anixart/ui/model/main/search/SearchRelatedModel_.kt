/*
 * A chainable, Epoxy-ready form of SearchRelatedModel for a related item in release search, bound
 * to item_search_related. Its setters fill relatedId, three text fields, a count and three image
 * addresses, plus a ReleaseSearchPresenter.ReleaseSearchListener. Every one of these except the
 * listener enters equals, hashCode and toString. addTo records the hash that the two bind hooks
 * check, so all setters have to run before the model is added.
 */
package com.oblelio.anixart.ui.model.main.search

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchPresenter

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class SearchRelatedModel_ : SearchRelatedModel(R.layout.item_search_related), GeneratedModel<View> {
    /**
     * After super.addTo registers the model, addWithDebugValidation keeps the hash that the bind
     * hooks compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SearchRelatedModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SearchRelatedModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): SearchRelatedModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * relatedId is the row's own key in equals, and is separate from the Epoxy id set through
     * id(...).
     */
    fun relatedId(relatedId: Long): SearchRelatedModel_ {
        onMutation()
        this.relatedId = relatedId
        return this
    }

    fun title(title: String?): SearchRelatedModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun subtitle(subtitle: String?): SearchRelatedModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun description(description: String?): SearchRelatedModel_ {
        onMutation()
        this.description = description
        return this
    }

    /**
     * releaseCount is a Long compared by value; a count of 0 is valid and adds 0 to the hash.
     */
    fun releaseCount(releaseCount: Long): SearchRelatedModel_ {
        onMutation()
        this.releaseCount = releaseCount
        return this
    }

    /**
     * imageUrl, coverUrl and bannerUrl are stored as given, null included, and each adds 0 to
     * hashCode when null.
     */
    fun imageUrl(imageUrl: String?): SearchRelatedModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun coverUrl(coverUrl: String?): SearchRelatedModel_ {
        onMutation()
        this.coverUrl = coverUrl
        return this
    }

    fun bannerUrl(bannerUrl: String?): SearchRelatedModel_ {
        onMutation()
        this.bannerUrl = bannerUrl
        return this
    }

    /**
     * The listener is left out of equals and hashCode, so only onMutation can flag a change to it
     * after adding.
     */
    fun listener(listener: ReleaseSearchPresenter.ReleaseSearchListener): SearchRelatedModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Post-bind check: catches a field that the bind call itself changed.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The field checks run in declaration order and stop at the first mismatch, after super.equals
     * has passed.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchRelatedModel_) return false
        if (!super.equals(other)) return false
        if (relatedId != other.relatedId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (releaseCount != other.releaseCount) return false
        if (imageUrl != other.imageUrl) return false
        if (coverUrl != other.coverUrl) return false
        if (bannerUrl != other.bannerUrl) return false
        return true
    }

    /**
     * The eight fields fold in as result = 31 * result + hash. With relatedId 5, releaseCount 0
     * and every string null, the result is 31^8 * h + 31^7 * 5, where h is the super hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + relatedId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + releaseCount.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in the same order as equals, then appends the superclass string.
     */
    override fun toString(): String = "SearchRelatedModel_{" + "relatedId=" + relatedId + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "description=" + description + ", " + "releaseCount=" + releaseCount + ", " + "imageUrl=" + imageUrl + ", " + "coverUrl=" + coverUrl + ", " + "bannerUrl=" + bannerUrl + "}" + super.toString()
}
