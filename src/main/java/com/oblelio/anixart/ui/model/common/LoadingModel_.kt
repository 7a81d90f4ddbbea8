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
open class LoadingModel_ : LoadingModel(R.layout.item_loading), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): LoadingModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): LoadingModel_ {
        super.id(key)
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
        if (other !is LoadingModel_) return false
        if (!super.equals(other)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }

    override fun toString(): String = "LoadingModel_{" + "}" + super.toString()
}

/**
 * Adds a LoadingModel_ built in the block, as Epoxy's generated Kotlin extensions do.
 */
inline fun EpoxyController.loadingModel(modelInitializer: LoadingModel_.() -> Unit) {
    add(LoadingModel_().apply { modelInitializer() })
}
