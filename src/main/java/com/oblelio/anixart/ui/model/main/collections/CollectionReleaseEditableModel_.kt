/*
 * Gives the editor's release row its Epoxy builder. The constructor defaults to the editable
 * release layout, and nine value setters plus a listener setter fill the base model before it is
 * added to a controller. equals and hashCode cover all nine values, so a change in any of them
 * makes Epoxy rebind the row, while changing only the listener never does. The pre-bind and
 * post-bind checks compare the current hash with the one taken at add time.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.collection.CollectionEditorUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CollectionReleaseEditableModel_(layoutRes: Int = R.layout.item_release_editable) : CollectionReleaseEditableModel(layoutRes), GeneratedModel<View> {
    /**
     * The base add runs first, and then addWithDebugValidation records the controller and the hash
     * for the later checks.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CollectionReleaseEditableModel_ {
        super.id(id)
        return this
    }

    /**
     * The text key is hashed by Epoxy into the numeric id.
     */
    override fun id(key: CharSequence?): CollectionReleaseEditableModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): CollectionReleaseEditableModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * null means unknown and is shown as ? in the episodes line.
     */
    fun episodesReleased(episodesReleased: Int?): CollectionReleaseEditableModel_ {
        onMutation()
        this.episodesReleased = episodesReleased
        return this
    }

    /**
     * null is shown as ? after the slash, so 3 released with a null total reads 3 / ?.
     */
    fun episodesTotal(episodesTotal: Int?): CollectionReleaseEditableModel_ {
        onMutation()
        this.episodesTotal = episodesTotal
        return this
    }

    /**
     * null leaves the rating off the info line entirely.
     */
    fun grade(grade: Double?): CollectionReleaseEditableModel_ {
        onMutation()
        this.grade = grade
        return this
    }

    fun description(description: String?): CollectionReleaseEditableModel_ {
        onMutation()
        this.description = description
        return this
    }

    fun imageUrl(imageUrl: String?): CollectionReleaseEditableModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * Compared in equals, so flipping it rebinds the row.
     */
    fun isFavorite(isFavorite: Boolean): CollectionReleaseEditableModel_ {
        onMutation()
        this.isFavorite = isFavorite
        return this
    }

    fun profileListStatus(profileListStatus: Int): CollectionReleaseEditableModel_ {
        onMutation()
        this.profileListStatus = profileListStatus
        return this
    }

    fun isRecommended(isRecommended: Boolean): CollectionReleaseEditableModel_ {
        onMutation()
        this.isRecommended = isRecommended
        return this
    }

    /**
     * The listener is nullable and is not part of equals or hashCode.
     */
    fun listener(listener: CollectionEditorUiController.Listener?): CollectionReleaseEditableModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if any of the nine values changed after the model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Throws if bind changed a value.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The base check runs first, then the nine values in declaration order, with the listener
     * skipped.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionReleaseEditableModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (episodesReleased != other.episodesReleased) return false
        if (episodesTotal != other.episodesTotal) return false
        if (grade != other.grade) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (isFavorite != other.isFavorite) return false
        if (profileListStatus != other.profileListStatus) return false
        if (isRecommended != other.isRecommended) return false
        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for null, so a null grade adds 0 before the next
     * multiplication by 31. The same applies to title, the episode counts, description and
     * imageUrl.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + episodesReleased.hashCode()
        result = 31 * result + episodesTotal.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + profileListStatus.hashCode()
        result = 31 * result + isRecommended.hashCode()
        return result
    }

    /**
     * Lists all nine values, then appends the base text.
     */
    override fun toString(): String = "CollectionReleaseEditableModel_{" + "title=" + title + ", " + "episodesReleased=" + episodesReleased + ", " + "episodesTotal=" + episodesTotal + ", " + "grade=" + grade + ", " + "description=" + description + ", " + "imageUrl=" + imageUrl + ", " + "isFavorite=" + isFavorite + ", " + "profileListStatus=" + profileListStatus + ", " + "isRecommended=" + isRecommended + "}" + super.toString()
}
