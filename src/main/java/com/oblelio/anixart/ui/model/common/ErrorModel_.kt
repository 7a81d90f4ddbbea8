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
open class ErrorModel_ : ErrorModel(R.layout.item_error), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ErrorModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ErrorModel_ {
        super.id(key)
        return this
    }

    fun listener(listener: ErrorModel.Listener?): ErrorModel_ {
        onMutation()
        this.listener = listener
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
        if (other !is ErrorModel_) return false
        if (!super.equals(other)) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    override fun toString(): String = "ErrorModel_{" + "listener=" + listener + "}" + super.toString()
}

/**
 * Adds a ErrorModel_ built in the block, as Epoxy's generated Kotlin extensions do.
 */
inline fun EpoxyController.errorModel(modelInitializer: ErrorModel_.() -> Unit) {
    add(ErrorModel_().apply { modelInitializer() })
}
