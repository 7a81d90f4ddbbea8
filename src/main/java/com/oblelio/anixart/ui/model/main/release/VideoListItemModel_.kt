/*
 * A chainable, Epoxy-ready form of VideoListItemModel, bound to item_video_list. Some setters
 * write the base model's fields under other names: author goes into description and poster into
 * posterUrl. Some setters normalise their input, so a null subtitle or author becomes an empty
 * string. addTo records the hash that the two bind hooks compare against. equals and hashCode
 * cover every field the setters write except the listener, so the diff treats rows as unchanged
 * when only the listener differs.
 */
package com.oblelio.anixart.ui.model.main.release

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class VideoListItemModel_ : VideoListItemModel(R.layout.item_video_list), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): VideoListItemModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): VideoListItemModel_ {
        super.id(key)
        return this
    }

    fun videoId(videoId: Long): VideoListItemModel_ {
        onMutation()
        this.videoId = videoId
        return this
    }

    /**
     * The parameter is non-null, so a caller with a nullable title has to resolve it before
     * chaining.
     */
    fun title(title: String): VideoListItemModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * orEmpty turns null into "", so subtitle(null) and subtitle("") build equal models.
     */
    fun subtitle(subtitle: String?): VideoListItemModel_ {
        onMutation()
        this.subtitle = subtitle.orEmpty()
        return this
    }

    /**
     * The author text is stored in description, which is the name that equals, hashCode and
     * toString use; null becomes "" here as it does for subtitle.
     */
    fun author(author: String?): VideoListItemModel_ {
        onMutation()
        this.description = author.orEmpty()
        return this
    }

    fun duration(duration: Long): VideoListItemModel_ {
        onMutation()
        this.duration = duration
        return this
    }

    fun label(label: String?): VideoListItemModel_ {
        onMutation()
        this.label = label
        return this
    }

    fun poster(poster: String?): VideoListItemModel_ {
        onMutation()
        this.posterUrl = poster
        return this
    }

    fun thumbnailUrl(thumbnailUrl: String?): VideoListItemModel_ {
        onMutation()
        this.thumbnailUrl = thumbnailUrl
        return this
    }

    fun listener(listener: Listener): VideoListItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Pre-bind check: a hash that differs from the one taken in addTo means a setter ran after the
     * model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Post-bind check: catches a field that the bind call itself changed.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoListItemModel_) return false
        if (!super.equals(other)) return false
        if (videoId != other.videoId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (duration != other.duration) return false
        if (label != other.label) return false
        if (posterUrl != other.posterUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        return true
    }

    /**
     * title, subtitle and description are hashed directly because their setters never pass null;
     * label, posterUrl and thumbnailUrl may be null and then add 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (posterUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in the same order as equals, then appends the superclass string.
     */
    override fun toString(): String = "VideoListItemModel_{" + "videoId=" + videoId + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "description=" + description + ", " + "duration=" + duration + ", " + "label=" + label + ", " + "posterUrl=" + posterUrl + ", " + "thumbnailUrl=" + thumbnailUrl + "}" + super.toString()
}
