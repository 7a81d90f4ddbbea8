/*
 * Concrete header model used by Epoxy controllers. Each fluent setter calls onMutation, then
 * changes one field. equals and hashCode cover the same fields, so Epoxy can tell when a header
 * changed. The listener counts only as set or unset, so a new listener object alone does not mark
 * the model as changed. addTo turns on debug validation, and the pre-bind and post-bind hooks then
 * report an error if the model's state changed after it was added or during a bind.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

open class SectionHeaderModel_ : SectionHeaderModel(R.layout.item_common_section_header),
    GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state when it is added, so the bind hooks below have something to
        // compare against.
        addWithDebugValidation(controller)
    }

    fun setBadgeText(badgeText: String): SectionHeaderModel_ {
        // onMutation runs before the assignment so Epoxy can catch a change to a model that was
        // already added to a controller.
        onMutation()
        this.badgeText = badgeText
        return this
    }

    public override fun bind(`object`: View) {
        super.bind(`object`)
    }

    fun setButtonAction(buttonAction: Int?): SectionHeaderModel_ {
        onMutation()
        this.buttonAction = buttonAction
        return this
    }

    fun setListener(
        listener: Listener
    ): SectionHeaderModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun setShowButton(showButton: Boolean): SectionHeaderModel_ {
        onMutation()
        this.showButton = showButton
        return this
    }

    fun setTextSize(textSize: Float): SectionHeaderModel_ {
        onMutation()
        this.textSize = textSize
        return this
    }

    fun setTitleResId(titleResId: Int): SectionHeaderModel_ {
        onMutation()
        this.titleResId = titleResId
        return this
    }

    override fun handlePreBind(
        eh: EpoxyViewHolder,
        holder: View,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(
        holder: View,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SectionHeaderModel_) return false
        if (!super.equals(other)) return false
        val that = other as SectionHeaderModel
        if (titleResId != that.titleResId) return false
        if (titleText != that.titleText) return false
        if (badgeText != that.badgeText) return false
        if (that.textSize.compareTo(textSize) != 0) return false
        if (buttonAction != that.buttonAction) return false
        if (showButton != that.showButton) return false
        // Only whether a listener is set is compared. Two headers that differ only by listener
        // instance therefore stay equal.
        if ((listenerOrNull == null) != (that.listenerOrNull == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + titleResId
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + (badgeText.hashCode())
        // textSize is mixed in through its bit pattern, and the listener below only through being
        // set. This matches what equals compares.
        result = 31 * result + (if (textSize != 0f) textSize.toBits() else 0)
        result = 31 * result + (buttonAction?.hashCode() ?: 0)
        result = 31 * result + (if (showButton) 1 else 0)
        result = 31 * result + (if (listenerOrNull != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SectionHeaderModel_{" +
            "titleResourceId=" + titleResId +
            ", titleText=" + titleText +
            ", badgeText=" + badgeText +
            ", textSizeSp=" + textSize +
            ", buttonAction=" + buttonAction +
            ", showButton=" + showButton +
            ", listener=" + listenerOrNull +
            "}" + super.toString()
    }

    /**
     * Returns this so calls can be chained, while the return type stays the base EpoxyModel.
     */
    override fun id(id: Long): EpoxyModel<View> {
        super.id(id)
        return this
    }

    init {
        // Applies the same defaults as the parent's initializers again: empty title and badge,
        // size 16 and action 0.
        titleText = ""
        badgeText = ""
        textSize = 16f
        buttonAction = 0
    }
}
