/*
 * Concrete Epoxy model for a release card, built on ReleaseCardModel, whose fields these setters
 * write. The no-argument constructor fixes the layout to item_discover_release_card. Controllers
 * chain id and the setters, then add the model; addTo records it, and the pre- and post-bind hooks
 * throw if any hashed field changed after that. equals drives Epoxy's diff, so only cards whose
 * compared fields changed are rebound.
 */
package com.oblelio.anixart.ui.model.main.discover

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
open class ReleaseCardModel_ : ReleaseCardModel(R.layout.item_discover_release_card), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        // The base add runs first, and addWithDebugValidation then records the state that the bind
        // hooks later check.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ReleaseCardModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ReleaseCardModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): ReleaseCardModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun badgeVisible(badgeVisible: Boolean): ReleaseCardModel_ {
        onMutation()
        this.badgeVisible = badgeVisible
        return this
    }

    fun status(status: Int): ReleaseCardModel_ {
        onMutation()
        this.status = status
        return this
    }

    fun favorite(favorite: Boolean): ReleaseCardModel_ {
        onMutation()
        this.favorite = favorite
        return this
    }

    fun title(title: String?): ReleaseCardModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * Null and 0 both add 0 to hashCode for episode and episodesTotal, but equals still tells them
     * apart.
     */
    fun episode(episode: Int?): ReleaseCardModel_ {
        onMutation()
        this.episode = episode
        return this
    }

    fun episodesTotal(episodesTotal: Int?): ReleaseCardModel_ {
        onMutation()
        this.episodesTotal = episodesTotal
        return this
    }

    fun score(score: Double?): ReleaseCardModel_ {
        onMutation()
        this.score = score
        return this
    }

    fun subtitle(subtitle: String?): ReleaseCardModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun imageUrl(imageUrl: String?): ReleaseCardModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * The listener is set through onMutation like the other fields but is excluded from equals,
     * hashCode and toString, so a new listener alone does not cause a rebind.
     */
    fun listener(listener: Listener): ReleaseCardModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if a hashed field changed between the add and this bind.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs the same check after bind, catching writes to the model made during bind.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The field order mirrors hashCode. A field added to the base class has to be added here, in
     * hashCode and in toString together, or changes to it will not reach the view.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReleaseCardModel_) return false
        if (!super.equals(other)) return false
        if (badgeVisible != other.badgeVisible) return false
        if (status != other.status) return false
        if (favorite != other.favorite) return false
        if (title != other.title) return false
        if (episode != other.episode) return false
        if (episodesTotal != other.episodesTotal) return false
        if (score != other.score) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, so the
     * order of fields matters. Boolean.hashCode gives 1231 for true and 1237 for false, so
     * badgeVisible true contributes 1231 at this first step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + badgeVisible.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + favorite.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (episode?.hashCode() ?: 0)
        result = 31 * result + (episodesTotal?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ReleaseCardModel_{" + "badgeVisible=" + badgeVisible + ", " + "status=" + status + ", " + "favorite=" + favorite + ", " + "title=" + title + ", " + "episode=" + episode + ", " + "episodesTotal=" + episodesTotal + ", " + "score=" + score + ", " + "subtitle=" + subtitle + ", " + "imageUrl=" + imageUrl + "}" + super.toString()
}
