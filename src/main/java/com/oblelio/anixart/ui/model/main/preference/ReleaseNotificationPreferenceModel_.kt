/*
 * Concrete Epoxy model for a release notification row on top of
 * ReleaseNotificationPreferenceModel, whose bind reads the fields these setters fill. A controller
 * chains id(), the data setters and listener(), then calls addTo(). Only title, image, typeCount
 * and totalTypeCount take part in equals and hashCode, so Epoxy's diffing and its bind-time checks
 * ignore the listener.
 */
package com.oblelio.anixart.ui.model.main.preference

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
open class ReleaseNotificationPreferenceModel_(layoutRes: Int = R.layout.item_release_notification_preference) : ReleaseNotificationPreferenceModel(layoutRes), GeneratedModel<View> {
    /**
     * Registers the model, then lets Epoxy record its hashCode at add time; handlePreBind and
     * handlePostBind compare against that recorded value, so data setters must all run before this
     * call.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Both id overloads only narrow the return type so the setter chain can go on after id(); the
     * parent's id getter and the click callbacks pass this same id on.
     */
    override fun id(id: Long): ReleaseNotificationPreferenceModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ReleaseNotificationPreferenceModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): ReleaseNotificationPreferenceModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun image(image: String?): ReleaseNotificationPreferenceModel_ {
        onMutation()
        this.image = image
        return this
    }

    fun typeCount(typeCount: Int): ReleaseNotificationPreferenceModel_ {
        onMutation()
        this.typeCount = typeCount
        return this
    }

    fun totalTypeCount(totalTypeCount: Int): ReleaseNotificationPreferenceModel_ {
        onMutation()
        this.totalTypeCount = totalTypeCount
        return this
    }

    /**
     * Must be called before the row is clicked: the parent keeps this in a lateinit field and
     * casts it to Listener inside the click lambda, so an unset or wrongly typed value fails only
     * when the button is pressed.
     */
    fun listener(listener: Any): ReleaseNotificationPreferenceModel_ {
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

    /**
     * listener is not compared, so two rows with equal text and counts are equal even with
     * different listeners, and a new listener alone does not cause a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReleaseNotificationPreferenceModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (typeCount != other.typeCount) return false
        if (totalTypeCount != other.totalTypeCount) return false
        return true
    }

    /**
     * Mixes the parent hash with each compared field as 31 * result + field, null counting as 0;
     * with a parent hash of 1, no title or image, typeCount 2 and totalTypeCount 5 the steps give
     * 31, 961, 29793 and 923588. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + typeCount
        result = 31 * result + totalTypeCount
        return result
    }

    override fun toString(): String = "ReleaseNotificationPreferenceModel_{" + "title=" + title + ", " + "image=" + image + ", " + "typeCount=" + typeCount + ", " + "totalTypeCount=" + totalTypeCount + "}" + super.toString()
}
