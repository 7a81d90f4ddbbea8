/*
 * A chainable, Epoxy-ready form of VideoBannerLargeModel for the large video banner row, laid out
 * with item_release_video_category_banner unless the caller passes another layout. Callers chain
 * the setters and then call addTo on a controller. addTo records the model's hash, and the two
 * bind hooks compare against it, so a field change after adding is reported by Epoxy's debug
 * validation. equals and hashCode cover id, position, title and image but not the listener, so the
 * diff sees two builds of the row as equal when only the listener differs.
 */
package com.oblelio.anixart.ui.model.main.release

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import app.listeners.LongClickListener
import com.oblelio.anixart.ui.controller.main.release.ReleaseVideosUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class VideoBannerLargeModel_(layoutRes: Int = R.layout.item_release_video_category_banner) : VideoBannerLargeModel(layoutRes), GeneratedModel<View> {
    /**
     * super.addTo registers the model, then addWithDebugValidation keeps the hash that the bind
     * hooks compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): VideoBannerLargeModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): VideoBannerLargeModel_ {
        super.id(key)
        return this
    }

    /**
     * Writes the field id that equals and hashCode compare, which is a separate step from the
     * id(...) overloads above that go to the superclass.
     */
    fun videoId(videoId: Long): VideoBannerLargeModel_ {
        onMutation()
        this.id = videoId
        return this
    }

    fun position(position: Int): VideoBannerLargeModel_ {
        onMutation()
        this.position = position
        return this
    }

    fun title(title: String?): VideoBannerLargeModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun image(image: String?): VideoBannerLargeModel_ {
        onMutation()
        this.image = image
        return this
    }

    /**
     * The listener is outside equals and hashCode, so the hash checks cannot catch a later swap;
     * onMutation is left as its guard after adding.
     */
    fun listener(listener: ReleaseVideosUiController.Listener): VideoBannerLargeModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Runs before bind: if hashCode no longer matches the value taken in addTo, a setter ran after
     * adding, and Epoxy reports it with this message.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoBannerLargeModel_) return false
        if (!super.equals(other)) return false
        if (id != other.id) return false
        if (position != other.position) return false
        if (title != other.title) return false
        if (image != other.image) return false
        return true
    }

    /**
     * Each step is result = 31 * result + field hash, and a null title or image adds 0; with super
     * hash 1 and all four field hashes 0, the result is 31^4 = 923521.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String = "VideoBannerLargeModel_{" + "id=" + id + ", " + "position=" + position + ", " + "title=" + title + ", " + "image=" + image + "}" + super.toString()
}
