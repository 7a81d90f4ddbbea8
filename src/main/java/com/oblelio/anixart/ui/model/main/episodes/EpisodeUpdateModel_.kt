/*
 * Makes the concrete update-row model. Each of the four setters calls onMutation before writing,
 * and the bind hooks compare the current state with the state at add time. equals, hashCode and
 * toString all cover the same four fields on top of the base model. No field here sits outside
 * equality, so any change to what the row shows makes Epoxy see a different model.
 */
package com.oblelio.anixart.ui.model.main.episodes

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class EpisodeUpdateModel_(layoutRes: Int = R.layout.item_episodes_updates) : EpisodeUpdateModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Takes the add-time snapshot that the two bind hooks below compare against.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): EpisodeUpdateModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): EpisodeUpdateModel_ {
        super.id(key)
        return this
    }

    fun lastEpisodeUpdateName(lastEpisodeUpdateName: String?): EpisodeUpdateModel_ {
        onMutation()
        this.lastEpisodeUpdateName = lastEpisodeUpdateName
        return this
    }

    fun lastEpisodeTypeUpdateName(lastEpisodeTypeUpdateName: String?): EpisodeUpdateModel_ {
        onMutation()
        this.lastEpisodeTypeUpdateName = lastEpisodeTypeUpdateName
        return this
    }

    fun lastEpisodeSourceUpdateName(lastEpisodeSourceUpdateName: String?): EpisodeUpdateModel_ {
        onMutation()
        this.lastEpisodeSourceUpdateName = lastEpisodeSourceUpdateName
        return this
    }

    fun lastEpisodeUpdateDate(lastEpisodeUpdateDate: Long): EpisodeUpdateModel_ {
        onMutation()
        this.lastEpisodeUpdateDate = lastEpisodeUpdateDate
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        // Throws the given message with the adapter position if the hash differs from the add-time
        // one.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EpisodeUpdateModel_) return false
        if (!super.equals(other)) return false
        if (lastEpisodeUpdateName != other.lastEpisodeUpdateName) return false
        if (lastEpisodeTypeUpdateName != other.lastEpisodeTypeUpdateName) return false
        if (lastEpisodeSourceUpdateName != other.lastEpisodeSourceUpdateName) return false
        // Compared as a Long, so two updates with the same texts but any difference in date are
        // different models.
        if (lastEpisodeUpdateDate != other.lastEpisodeUpdateDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (lastEpisodeUpdateName?.hashCode() ?: 0)
        result = 31 * result + (lastEpisodeTypeUpdateName?.hashCode() ?: 0)
        result = 31 * result + (lastEpisodeSourceUpdateName?.hashCode() ?: 0)
        // Long.hashCode folds the high 32 bits into the low ones; for a non-negative date below
        // 2^31 it equals the value, so 1000 adds 1000.
        result = 31 * result + lastEpisodeUpdateDate.hashCode()
        return result
    }

    /**
     * The base toString is appended after the closing brace, so its fields follow this model's
     * four.
     */
    override fun toString(): String = "EpisodeUpdateModel_{" + "lastEpisodeUpdateName=" + lastEpisodeUpdateName + ", " + "lastEpisodeTypeUpdateName=" + lastEpisodeTypeUpdateName + ", " + "lastEpisodeSourceUpdateName=" + lastEpisodeSourceUpdateName + ", " + "lastEpisodeUpdateDate=" + lastEpisodeUpdateDate + "}" + super.toString()
}
