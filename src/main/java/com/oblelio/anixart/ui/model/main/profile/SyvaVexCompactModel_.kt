/*
 * Supplies a compact Epoxy row with a title, a timestamp, an optional Int rating and an image URL,
 * plus a ProfileUiController.Listener. Setters are chained before addTo, which registers the model
 * and records its hash. The pre-bind and post-bind hooks compare against that record. The four
 * data fields drive equals and hashCode; the listener does not.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class SyvaVexCompactModel_(layoutRes: Int) : SyvaVexCompactModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SyvaVexCompactModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SyvaVexCompactModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): SyvaVexCompactModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun timestamp(timestamp: Long): SyvaVexCompactModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    /**
     * rating is nullable, so null and 0 are distinct values here. equals tells them apart, even
     * though both add 0 to the hash.
     */
    fun rating(rating: Int?): SyvaVexCompactModel_ {
        onMutation()
        this.rating = rating
        return this
    }

    fun imageUrl(imageUrl: String?): SyvaVexCompactModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * The listener is excluded from equals and hashCode. Swapping it neither triggers a diff nor
     * fails validation.
     */
    fun listener(listener: ProfileUiController.Listener): SyvaVexCompactModel_ {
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
        if (other !is SyvaVexCompactModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (timestamp != other.timestamp) return false
        if (rating != other.rating) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        // Equal hashes for a null rating and a zero rating are allowed, because equals still
        // separates the two models. With base hash 0, a null title, timestamp 2 and a null
        // imageUrl, both ratings give 31*(31*2+0)+0 = 1922.
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SyvaVexCompactModel_{" + "title=" + title + ", " + "timestamp=" + timestamp + ", " + "rating=" + rating + ", " + "imageUrl=" + imageUrl + "}" + super.toString()
}
