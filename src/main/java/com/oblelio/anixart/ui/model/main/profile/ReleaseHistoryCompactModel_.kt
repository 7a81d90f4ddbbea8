/*
 * Supplies a compact Epoxy row for a release-history entry. The row holds a title, a timestamp, a
 * series title and an image URL, plus a ProfileUiController.Listener. The chained setters fill
 * these fields, then addTo registers the model and records its state. handlePreBind and
 * handlePostBind verify that state around each bind. Equality and hashing use the four data fields
 * and leave the listener out.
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
open class ReleaseHistoryCompactModel_(layoutRes: Int) : ReleaseHistoryCompactModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ReleaseHistoryCompactModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ReleaseHistoryCompactModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): ReleaseHistoryCompactModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * timestamp is a non-null Long, unlike the nullable strings. It is stored without conversion
     * or range check.
     */
    fun timestamp(timestamp: Long): ReleaseHistoryCompactModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun seriesTitle(seriesTitle: String?): ReleaseHistoryCompactModel_ {
        onMutation()
        this.seriesTitle = seriesTitle
        return this
    }

    fun imageUrl(imageUrl: String?): ReleaseHistoryCompactModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * The parameter is non-nullable but is not part of equals, hashCode or toString. A new
     * listener alone does not cause a rebind and does not fail validation.
     */
    fun listener(listener: ProfileUiController.Listener): ReleaseHistoryCompactModel_ {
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
        if (other !is ReleaseHistoryCompactModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (timestamp != other.timestamp) return false
        if (seriesTitle != other.seriesTitle) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Null strings contribute 0. With a base hash of 0, all three strings null and timestamp
        // 5, the steps are 0, then 5, then 31*5 = 155, then 31*155 = 4805.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (seriesTitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ReleaseHistoryCompactModel_{" + "title=" + title + ", " + "timestamp=" + timestamp + ", " + "seriesTitle=" + seriesTitle + ", " + "imageUrl=" + imageUrl + "}" + super.toString()
}
