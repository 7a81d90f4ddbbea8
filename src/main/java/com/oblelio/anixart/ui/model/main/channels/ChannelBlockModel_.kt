/*
 * Wraps the state of a channel-block row in a Kotlin Epoxy model whose layout is supplied to the
 * constructor. That state is a title, an optional timestamp and the blocked flag. Callers chain
 * the setters and add the model, and the hash recorded by addTo is checked again before and after
 * binding. equals and hashCode cover all three fields, so changing any of them on a rebuild makes
 * Epoxy rebind the row.
 */
package com.oblelio.anixart.ui.model.main.channels

import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ChannelBlockModel_(@LayoutRes layout: Int) : ChannelBlockModel(layout), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ChannelBlockModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ChannelBlockModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): ChannelBlockModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun timestamp(timestamp: Long?): ChannelBlockModel_ {
        onMutation()
        this.timestamp = timestamp
        return this
    }

    fun isBlocked(isBlocked: Boolean): ChannelBlockModel_ {
        onMutation()
        this.isBlocked = isBlocked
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
        if (other !is ChannelBlockModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        // timestamp is a nullable Long, and Kotlin's != on it is null-safe: two null timestamps
        // are equal, while null against a value is not.
        if (timestamp != other.timestamp) return false
        if (isBlocked != other.isBlocked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling isBlocked always
        // changes the hash.
        result = 31 * result + isBlocked.hashCode()
        return result
    }

    override fun toString(): String = "ChannelBlockModel_{" + "title=" + title + ", timestamp=" + timestamp + ", isBlocked=" + isBlocked + "}" + super.toString()
}
