/*
 * Adds chainable setters, Epoxy's add and bind checks, and value equality to DiscussModel. Each
 * setter marks the model as mutated before writing. addTo records the model with a controller, and
 * handlePreBind and handlePostBind then confirm that the fields in hashCode still match what was
 * recorded. equals decides, during Epoxy's diff, whether a row needs rebinding.
 */
package com.oblelio.anixart.ui.model.main.discover

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.discover.DiscussingUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class DiscussModel_(layoutRes: Int) : DiscussModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        // The base add runs first, then addWithDebugValidation records the state that the bind
        // hooks check later.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Sets the model id, which DiscussModel.id returns and a tap reports as the release to open.
     */
    override fun id(id: Long): DiscussModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): DiscussModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): DiscussModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun title(title: String?): DiscussModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun episode(episode: Int?): DiscussModel_ {
        onMutation()
        this.episode = episode
        return this
    }

    fun episodesTotal(episodesTotal: Int?): DiscussModel_ {
        onMutation()
        this.episodesTotal = episodesTotal
        return this
    }

    fun score(score: Double?): DiscussModel_ {
        onMutation()
        this.score = score
        return this
    }

    fun commentsPerDay(commentsPerDay: Int): DiscussModel_ {
        onMutation()
        this.commentsPerDay = commentsPerDay
        return this
    }

    fun imageUrl(imageUrl: String?): DiscussModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun favorite(favorite: Boolean): DiscussModel_ {
        onMutation()
        this.favorite = favorite
        return this
    }

    fun status(status: Int): DiscussModel_ {
        onMutation()
        this.status = status
        return this
    }

    fun popular(popular: Boolean): DiscussModel_ {
        onMutation()
        this.popular = popular
        return this
    }

    /**
     * The listener is excluded from equals and hashCode, so a changed listener on its own neither
     * triggers a rebind nor trips the bind checks.
     */
    fun listener(listener: DiscussingUiController.Listener): DiscussModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if a field used in hashCode changed after the model was added but before this bind.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs the same check after bind, which catches a bind call that modifies the model.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The id is compared through super.equals, so two rows with identical text but different ids
     * still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DiscussModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (episode != other.episode) return false
        if (episodesTotal != other.episodesTotal) return false
        if (score != other.score) return false
        if (commentsPerDay != other.commentsPerDay) return false
        if (imageUrl != other.imageUrl) return false
        if (favorite != other.favorite) return false
        if (status != other.status) return false
        if (popular != other.popular) return false
        return true
    }

    /**
     * Int? fields add their own value, or 0 when null, so episode null and episode 0 hash alike
     * while equals keeps them apart. For example, with a running result of 10 and commentsPerDay
     * 3, that step gives 31 * 10 + 3 = 313.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (episode ?: 0)
        result = 31 * result + (episodesTotal ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + commentsPerDay
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + favorite.hashCode()
        result = 31 * result + status
        result = 31 * result + popular.hashCode()
        return result
    }

    /**
     * The listener is omitted here as well, and the base model's details follow after the brace.
     */
    override fun toString(): String = "DiscussModel_{" + "title=" + title + ", " + "episode=" + episode + ", " + "episodesTotal=" + episodesTotal + ", " + "score=" + score + ", " + "commentsPerDay=" + commentsPerDay + ", " + "imageUrl=" + imageUrl + ", " + "favorite=" + favorite + ", " + "status=" + status + ", " + "popular=" + popular + "}" + super.toString()
}
