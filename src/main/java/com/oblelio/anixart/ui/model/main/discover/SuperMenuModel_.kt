/*
 * Concrete Epoxy model for a super-menu item, built on SuperMenuModel, with its layout fixed to
 * item_super_menu by the no-argument constructor. The chainable setters call onMutation before
 * writing; addTo records the model, and the pre- and post-bind hooks check that its hashed state
 * has not changed since. Unlike the other discover models here, its listener is nullable and takes
 * part in equals, hashCode and toString.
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
open class SuperMenuModel_ : SuperMenuModel(R.layout.item_super_menu), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        // The base add runs first, then addWithDebugValidation records the state that the bind
        // hooks check.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SuperMenuModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SuperMenuModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): SuperMenuModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun accentColor(accentColor: Int): SuperMenuModel_ {
        onMutation()
        this.accentColor = accentColor
        return this
    }

    fun backgroundColor(backgroundColor: Int): SuperMenuModel_ {
        onMutation()
        this.backgroundColor = backgroundColor
        return this
    }

    fun icon(icon: Int): SuperMenuModel_ {
        onMutation()
        this.icon = icon
        return this
    }

    fun visible(visible: Boolean): SuperMenuModel_ {
        onMutation()
        this.visible = visible
        return this
    }

    /**
     * itemId is a field separate from the Epoxy id set through id; both are compared, itemId here
     * and the id through super.equals.
     */
    fun itemId(itemId: Long): SuperMenuModel_ {
        onMutation()
        this.itemId = itemId
        return this
    }

    fun title(title: String?): SuperMenuModel_ {
        onMutation()
        this.title = title
        return this
    }

    /**
     * Null is accepted. Because the listener is part of equals, a listener not equal to the
     * previous one makes the model differ, and Epoxy rebinds the row even when nothing shown has
     * changed.
     */
    fun listener(listener: Listener?): SuperMenuModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if a hashed field, the listener included, changed between the add and this bind.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuperMenuModel_) return false
        if (!super.equals(other)) return false
        if (accentColor != other.accentColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (icon != other.icon) return false
        if (visible != other.visible) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        // != calls the listener's equals, which for a type without its own equals is a reference
        // comparison.
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + accentColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        // A null listener adds 0. Otherwise its hashCode is used, which is identity-based unless
        // its type overrides it.
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    /**
     * The listener appears through its own toString, followed by the base model's details.
     */
    override fun toString(): String = "SuperMenuModel_{" + "accentColor=" + accentColor + ", " + "backgroundColor=" + backgroundColor + ", " + "icon=" + icon + ", " + "visible=" + visible + ", " + "itemId=" + itemId + ", " + "title=" + title + ", " + "listener=" + listener + "}" + super.toString()
}
