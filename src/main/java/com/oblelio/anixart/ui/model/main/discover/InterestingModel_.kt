/*
 * Concrete Epoxy model for one row of interesting items, built on InterestingModel, whose fields
 * these setters write. The no-argument constructor fixes the layout to item_discover_interesting,
 * so callers create it with no resource argument. Controllers chain id and the setters, then add
 * the model; after that, the state recorded by addTo and the two bind hooks require the hashed
 * fields to stay unchanged. equals tells Epoxy's diff when a row has to be rebound.
 */
package com.oblelio.anixart.ui.model.main.discover

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.discover.InterestingUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class InterestingModel_ : InterestingModel(R.layout.item_discover_interesting), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        // The base add runs first, then addWithDebugValidation records the state that the bind
        // hooks compare against.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Only narrows the return type, so the chain can continue into the setters below.
     */
    override fun id(id: Long): InterestingModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): InterestingModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): InterestingModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun type(type: Int): InterestingModel_ {
        onMutation()
        this.type = type
        return this
    }

    fun title(title: String?): InterestingModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun subtitle(subtitle: String?): InterestingModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun imageUrl(imageUrl: String?): InterestingModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * Takes a non-null String, matching hashCode, which calls action.hashCode() with no null
     * fallback.
     */
    fun action(action: String): InterestingModel_ {
        onMutation()
        this.action = action
        return this
    }

    /**
     * The listener is left out of equals, hashCode and toString, so swapping it alone is not
     * treated as a change.
     */
    fun listener(listener: InterestingUiController.Listener): InterestingModel_ {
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

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * After the base check, any difference in these fields makes Epoxy rebind the row. A field
     * added to the base class belongs here, in hashCode and in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InterestingModel_) return false
        if (!super.equals(other)) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Starts from the base hash; if that were 1 and type were 2, the first step would give 31 * 1
     * + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String = "InterestingModel_{" + "type=" + type + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "imageUrl=" + imageUrl + ", " + "action=" + action + "}" + super.toString()
}
