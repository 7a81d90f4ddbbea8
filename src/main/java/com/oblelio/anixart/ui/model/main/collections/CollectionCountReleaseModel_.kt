/*
 * Builds a collection's statistics row for an Epoxy controller. Six counts and a listener are set
 * through chained setters before the model is added. equals and hashCode compare only the six
 * counts, so the listener never makes two models differ. The pre-bind and post-bind checks compare
 * the hash taken at add time with the current one.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CollectionCountReleaseModel_ : CollectionCountReleaseModel(R.layout.item_collection_stats), GeneratedModel<View> {
    /**
     * addWithDebugValidation must follow the base add, because it records the hash that
     * handlePreBind and handlePostBind check later.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CollectionCountReleaseModel_ {
        super.id(id)
        return this
    }

    /**
     * A text key becomes the numeric id through Epoxy's hashing.
     */
    override fun id(key: CharSequence?): CollectionCountReleaseModel_ {
        super.id(key)
        return this
    }

    /**
     * Each count setter stores its Long unchanged, with no range check, so a negative value is
     * kept exactly as given.
     */
    fun releaseCount(releaseCount: Long): CollectionCountReleaseModel_ {
        onMutation()
        this.releaseCount = releaseCount
        return this
    }

    fun watchingCount(watchingCount: Long): CollectionCountReleaseModel_ {
        onMutation()
        this.watchingCount = watchingCount
        return this
    }

    fun plannedCount(plannedCount: Long): CollectionCountReleaseModel_ {
        onMutation()
        this.plannedCount = plannedCount
        return this
    }

    fun completedCount(completedCount: Long): CollectionCountReleaseModel_ {
        onMutation()
        this.completedCount = completedCount
        return this
    }

    fun onHoldCount(onHoldCount: Long): CollectionCountReleaseModel_ {
        onMutation()
        this.onHoldCount = onHoldCount
        return this
    }

    fun droppedCount(droppedCount: Long): CollectionCountReleaseModel_ {
        onMutation()
        this.droppedCount = droppedCount
        return this
    }

    /**
     * A null listener is accepted and stored, and the listener is left out of equals and hashCode.
     */
    fun listener(listener: CollectionUiController.Listener?): CollectionCountReleaseModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if any of the six counts changed after the model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Throws if bind itself changed a count.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Compares all six counts after the base check and skips the listener.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionCountReleaseModel_) return false
        if (!super.equals(other)) return false
        return releaseCount == other.releaseCount && watchingCount == other.watchingCount &&
            plannedCount == other.plannedCount && completedCount == other.completedCount &&
            onHoldCount == other.onHoldCount && droppedCount == other.droppedCount
    }

    /**
     * Folds the six counts in the same order as equals. Long.hashCode XORs the high and low
     * halves, so 5L contributes 5.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + releaseCount.hashCode()
        result = 31 * result + watchingCount.hashCode()
        result = 31 * result + plannedCount.hashCode()
        result = 31 * result + completedCount.hashCode()
        result = 31 * result + onHoldCount.hashCode()
        result = 31 * result + droppedCount.hashCode()
        return result
    }

    /**
     * Only releaseCount is printed out of the six counts, followed by the base text.
     */
    override fun toString(): String = "CollectionCountReleaseModel_{releaseCount=$releaseCount}" + super.toString()
}
