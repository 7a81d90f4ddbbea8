/*
 * Epoxy model for one release vote row. It carries text, image, rating and progress values, a
 * timestamp, display flags, a status and a listener. The controller fills it through chained
 * setters before addTo, and from then on the hash recorded at add time is compared around every
 * bind. Eleven fields take part in equals and hashCode after the parent's checks. The listener
 * does not, so a new listener alone never makes two models differ.
 */
package com.oblelio.anixart.ui.model.main.profile.vote

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class SyvaVexModel_(layoutRes: Int = R.layout.item_release_vote) : SyvaVexModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SyvaVexModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SyvaVexModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): SyvaVexModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * rating, watchedEpisodes, totalEpisodes and userRating all accept null. equals keeps null
     * apart from 0, while hashCode counts null as 0.
     */
    fun rating(rating: Double?): SyvaVexModel_ {
        onMutation()
        this.rating = rating
        return this
    }

    fun imageUrl(imageUrl: String?): SyvaVexModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun watchedEpisodes(watchedEpisodes: Int?): SyvaVexModel_ {
        onMutation()
        this.watchedEpisodes = watchedEpisodes
        return this
    }

    fun totalEpisodes(totalEpisodes: Int?): SyvaVexModel_ {
        onMutation()
        this.totalEpisodes = totalEpisodes
        return this
    }

    /**
     * visible, showBadge and showHint each hash as 1231 when true and 1237 when false. Flipping
     * one changes the hash and trips the bind checks if done after addTo.
     */
    fun visible(visible: Boolean): SyvaVexModel_ {
        onMutation()
        this.visible = visible
        return this
    }

    fun userRating(userRating: Int?): SyvaVexModel_ {
        onMutation()
        this.userRating = userRating
        return this
    }

    /**
     * A Long hash XORs the high and low 32 bits, so a small timestamp such as 5 adds 5 at its
     * step.
     */
    fun timestamp(timestamp: Long): SyvaVexModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun showBadge(showBadge: Boolean): SyvaVexModel_ {
        onMutation()
        this.showBadge = showBadge
        return this
    }

    fun showHint(showHint: Boolean): SyvaVexModel_ {
        onMutation()
        this.showHint = showHint
        return this
    }

    fun status(status: Int): SyvaVexModel_ {
        onMutation()
        this.status = status
        return this
    }

    /**
     * Kept out of equals, hashCode and toString, so it can be replaced after addTo without failing
     * the bind checks.
     */
    fun listener(listener: SyvaVexModel.Listener): SyvaVexModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if any of the eleven hashed fields changed between addTo and this bind.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The eleven checks run in declared order and the first mismatch returns false. Two rows alike
     * except for status 1 against 2 fail only at the last check.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SyvaVexModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (rating != other.rating) return false
        if (imageUrl != other.imageUrl) return false
        if (watchedEpisodes != other.watchedEpisodes) return false
        if (totalEpisodes != other.totalEpisodes) return false
        if (visible != other.visible) return false
        if (userRating != other.userRating) return false
        if (timestamp != other.timestamp) return false
        if (showBadge != other.showBadge) return false
        if (showHint != other.showHint) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31, so a field's weight depends on its place in
     * the chain. A null title, rating or imageUrl each add 0 at their step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (watchedEpisodes?.hashCode() ?: 0)
        result = 31 * result + (totalEpisodes?.hashCode() ?: 0)
        result = 31 * result + visible.hashCode()
        result = 31 * result + (userRating?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + showBadge.hashCode()
        result = 31 * result + showHint.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String = "SyvaVexModel_{" + "title=" + title + ", " + "rating=" + rating + ", " + "imageUrl=" + imageUrl + ", " + "watchedEpisodes=" + watchedEpisodes + ", " + "totalEpisodes=" + totalEpisodes + ", " + "visible=" + visible + ", " + "userRating=" + userRating + ", " + "timestamp=" + timestamp + ", " + "showBadge=" + showBadge + ", " + "showHint=" + showHint + ", " + "status=" + status + "}" + super.toString()
}
