/*
 * Epoxy model that feeds RelatedModel. Chained setters fill the release id, text fields, rating,
 * image and listener before addTo. The bind hooks then check that none of the hashed fields
 * changed. The release id and the four display fields are compared in equals and hashed, but the
 * listener is not.
 */
package com.oblelio.anixart.ui.model.main.release

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import app.listeners.LongClickListener
import com.oblelio.anixart.ui.controller.main.release.RelatedUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class RelatedModel_(layoutRes: Int = R.layout.item_related_compact) : RelatedModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): RelatedModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): RelatedModel_ {
        super.id(key)
        return this
    }

    /**
     * Writes RelatedModel.id, the value passed to onReleaseClick, not the Epoxy model id set by
     * id(...). Setting one never sets the other, so a controller that needs both must call both.
     */
    fun releaseId(id: Long): RelatedModel_ {
        onMutation()
        this.id = id
        return this
    }

    fun title(title: String?): RelatedModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun year(year: String?): RelatedModel_ {
        onMutation()
        this.year = year
        return this
    }

    fun rating(rating: Double?): RelatedModel_ {
        onMutation()
        this.rating = rating
        return this
    }

    fun imageUrl(imageUrl: String?): RelatedModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * Stored for the tap handler. It is lateinit in RelatedModel, so a row whose listener was
     * never set throws when tapped.
     */
    fun listener(listener: RelatedUiController.Listener): RelatedModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if the release id, title, year, rating or imageUrl changed after addTo.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelatedModel_) return false
        if (!super.equals(other)) return false
        // The release id is compared first after the parent's checks, so two rows with the same
        // title but different releases are unequal.
        if (id != other.id) return false
        if (title != other.title) return false
        if (year != other.year) return false
        if (rating != other.rating) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    /**
     * Nullable fields go through Any?.hashCode() and add 0 for null. The release id adds its two
     * 32-bit halves XORed, so with parent hash h, release 100 gives 31 * h + 100 at the first
     * step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String = "RelatedModel_{" + "id=" + id + ", " + "title=" + title + ", " + "year=" + year + ", " + "rating=" + rating + ", " + "imageUrl=" + imageUrl + "}" + super.toString()
}
