/*
 * Carries the numbers for a profile statistics row: five counts named by colour, displayMode,
 * totalCount and durationSeconds. Callers chain the setters and add the model to a controller
 * through addTo. Epoxy then checks in handlePreBind and handlePostBind that none of the values
 * changed after adding. All eight values take part in equals and hashCode, so a change to any one
 * of them makes Epoxy's diff treat the row as changed and rebind it.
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
open class ProfileStatisticsModel_(layoutRes: Int) : ProfileStatisticsModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileStatisticsModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileStatisticsModel_ {
        super.id(key)
        return this
    }

    fun greenCount(greenCount: Int): ProfileStatisticsModel_ {
        onMutation()
        this.greenCount = greenCount
        return this
    }

    fun purpleCount(purpleCount: Int): ProfileStatisticsModel_ {
        onMutation()
        this.purpleCount = purpleCount
        return this
    }

    fun blueCount(blueCount: Int): ProfileStatisticsModel_ {
        onMutation()
        this.blueCount = blueCount
        return this
    }

    fun yellowCount(yellowCount: Int): ProfileStatisticsModel_ {
        onMutation()
        this.yellowCount = yellowCount
        return this
    }

    fun redCount(redCount: Int): ProfileStatisticsModel_ {
        onMutation()
        this.redCount = redCount
        return this
    }

    /**
     * displayMode is a plain Int with no range check here. Whatever value arrives is stored and
     * compared as is.
     */
    fun displayMode(displayMode: Int): ProfileStatisticsModel_ {
        onMutation()
        this.displayMode = displayMode
        return this
    }

    /**
     * totalCount and durationSeconds are Long, while the colour counts are Int. This matters for
     * hashCode, because Long.hashCode folds the high 32 bits into the low ones.
     */
    fun totalCount(totalCount: Long): ProfileStatisticsModel_ {
        onMutation()
        this.totalCount = totalCount
        return this
    }

    fun durationSeconds(durationSeconds: Long): ProfileStatisticsModel_ {
        onMutation()
        this.durationSeconds = durationSeconds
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
        if (other !is ProfileStatisticsModel_) return false
        if (!super.equals(other)) return false
        if (greenCount != other.greenCount) return false
        if (purpleCount != other.purpleCount) return false
        if (blueCount != other.blueCount) return false
        if (yellowCount != other.yellowCount) return false
        if (redCount != other.redCount) return false
        if (displayMode != other.displayMode) return false
        if (totalCount != other.totalCount) return false
        if (durationSeconds != other.durationSeconds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Starting from the base hash, each field is folded in as 31*result + fieldHash, in the
        // order listed. The same number placed in a different field therefore yields a different
        // hash.
        result = 31 * result + greenCount.hashCode()
        result = 31 * result + purpleCount.hashCode()
        result = 31 * result + blueCount.hashCode()
        result = 31 * result + yellowCount.hashCode()
        result = 31 * result + redCount.hashCode()
        result = 31 * result + displayMode.hashCode()
        // Long.hashCode is (value xor (value ushr 32)).toInt(). So durationSeconds 3600 hashes to
        // 3600, and 4294967296 (2^32) hashes to 1. Int fields such as greenCount hash to their own
        // value.
        result = 31 * result + totalCount.hashCode()
        result = 31 * result + durationSeconds.hashCode()
        return result
    }

    override fun toString(): String = "ProfileStatisticsModel_{" + "greenCount=" + greenCount + ", " + "purpleCount=" + purpleCount + ", " + "blueCount=" + blueCount + ", " + "yellowCount=" + yellowCount + ", " + "redCount=" + redCount + ", " + "displayMode=" + displayMode + ", " + "totalCount=" + totalCount + ", " + "durationSeconds=" + durationSeconds + "}" + super.toString()
}
