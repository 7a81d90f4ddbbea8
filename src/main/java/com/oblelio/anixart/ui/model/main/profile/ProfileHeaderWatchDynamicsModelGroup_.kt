/*
 * Holds the watch count for a grouped profile-header row and turns the group into a chainable
 * Epoxy model bound to a ModelGroupHolder. The controller calls addTo, which registers the model
 * and records its state. Epoxy then runs handlePreBind and handlePostBind around each bind, and
 * both recheck that recorded state. equals and hashCode add watchCount to the inherited
 * comparison, so Epoxy's diff treats two groups as identical only when the base state and the
 * count both match.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ProfileHeaderWatchDynamicsModelGroup_(layoutRes: Int, models: List<EpoxyModel<*>>) : ProfileHeaderWatchDynamicsModelGroup(layoutRes, models), GeneratedModel<ModelGroupHolder> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after the base registration and records the model's hashCode at add time. The two
        // validate calls compare against that record, so a model must be added before it is bound.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileHeaderWatchDynamicsModelGroup_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileHeaderWatchDynamicsModelGroup_ {
        super.id(key)
        return this
    }

    fun watchCount(watchCount: Int): ProfileHeaderWatchDynamicsModelGroup_ {
        onMutation()
        this.watchCount = watchCount
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ModelGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: ModelGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfileHeaderWatchDynamicsModelGroup_) return false
        if (!super.equals(other)) return false
        if (watchCount != other.watchCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Int.hashCode() is the value itself. With a base hash of 7 and watchCount 12, the result
        // is 31*7+12 = 229. Products beyond the Int range wrap silently.
        result = 31 * result + watchCount.hashCode()
        return result
    }

    override fun toString(): String = "ProfileHeaderWatchDynamicsModelGroup_{" + "watchCount=" + watchCount + "}" + super.toString()
}
