/*
 * Epoxy model for an empty custom-filter tab. It inflates item_custom_filter_empty and wires its
 * button to the presenter's view state.
 */
package com.oblelio.anixart.ui.model.main.home

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCustomFilterEmptyBinding
import com.oblelio.anixart.presentation.main.home.CustomFilterTabPresenterListener
import com.oblelio.anixart.ui.controller.main.home.CustomFilterTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class CustomFilterEmptyModel(layoutRes: Int) : ViewBindingModel<ItemCustomFilterEmptyBinding>(layoutRes) {

    /**
     * This must be set before bind, since reading an unset lateinit throws. The click handler also
     * needs it to be a CustomFilterTabPresenterListener, or the cast throws ClassCastException.
     */
    @EpoxyAttribute
    lateinit var listener: CustomFilterTabUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_custom_filter_empty

    override fun bind(binding: ItemCustomFilterEmptyBinding) {
        binding.button.onClick {
            // The listener is the presenter's own implementation
            (listener as CustomFilterTabPresenterListener).presenter.viewState.onEmptyButtonClick()
        }
    }
}
