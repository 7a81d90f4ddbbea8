/*
 * Holds one watch-dynamics entry as an Epoxy model, made of count, maxCount and a Long date. The
 * setters fill the three values, addTo records the model's hash, and the bind hooks compare
 * against that hash. There is no listener, so every stored field here takes part in equality and
 * hashing.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class WatchDynamicsModel_(layoutRes: Int) : WatchDynamicsModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): WatchDynamicsModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): WatchDynamicsModel_ {
        super.id(key)
        return this
    }

    fun count(count: Int): WatchDynamicsModel_ {
        onMutation()
        this.count = count
        return this
    }

    /**
     * No relation between count and maxCount is checked here. A count above maxCount, or a
     * maxCount of 0, is stored unchanged.
     */
    fun maxCount(maxCount: Int): WatchDynamicsModel_ {
        onMutation()
        this.maxCount = maxCount
        return this
    }

    fun date(date: Long): WatchDynamicsModel_ {
        onMutation()
        this.date = date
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
        if (other !is WatchDynamicsModel_) return false
        if (!super.equals(other)) return false
        if (count != other.count) return false
        if (maxCount != other.maxCount) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // With base hash 0, count 3, maxCount 10 and date 0, the result is 31*(31*3+10)+0 = 3193.
        // A nonzero date adds its Long hash at the last step.
        result = 31 * result + count.hashCode()
        result = 31 * result + maxCount.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String = "WatchDynamicsModel_{" + "count=" + count + ", " + "maxCount=" + maxCount + ", " + "date=" + date + "}" + super.toString()
}
