/*
 * Builds checkbox rows on item_checkbox by default, though the constructor accepts another layout.
 * Setters chain, and equals and hashCode cover the row id, title and checked state but not the
 * listener.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CheckboxModel_(layoutRes: Int = R.layout.item_checkbox) : CheckboxModel(layoutRes), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CheckboxModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CheckboxModel_ {
        super.id(key)
        return this
    }

    /**
     * Sets the row's own Int id, not Epoxy's Long id used for diffing, which id(...) still has to
     * set.
     */
    fun checkboxId(checkboxId: Int): CheckboxModel_ {
        onMutation()
        this.id = checkboxId
        return this
    }

    fun title(title: String?): CheckboxModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun isChecked(isChecked: Boolean): CheckboxModel_ {
        onMutation()
        this.isChecked = isChecked
        return this
    }

    /**
     * The listener is left out of equals and hashCode, so a model that differs only in its
     * listener is equal and the diff sees no change.
     */
    fun listener(listener: Any): CheckboxModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Fails when the hash no longer matches the one recorded at add time, as after calling
     * isChecked once the model is added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckboxModel_) return false
        if (!super.equals(other)) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (isChecked != other.isChecked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        // Kotlin's hashCode on a nullable value gives 0 for a null title, so two rows without
        // titles hash alike.
        result = 31 * result + title.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String = "CheckboxModel_{" + "id=" + id + ", " + "title=" + title + ", " + "isChecked=" + isChecked + "}" + super.toString()
}
