/*
 * Epoxy model for the large custom-filter hint card. Its bind gives the card root, its button and
 * its close icon each a FilterHintClickListener built from this model and a distinct integer.
 */
package com.oblelio.anixart.ui.model.main.home

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCustomFilterHintBigBinding
import com.oblelio.anixart.ui.controller.main.home.CustomFilterTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import app.filter.ui.FilterHintClickListener

@EpoxyModelClass
abstract class CustomFilterHintBigModel(layoutRes: Int) : ViewBindingModel<ItemCustomFilterHintBigBinding>(layoutRes) {

    @EpoxyAttribute
    lateinit var listener: CustomFilterTabUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_custom_filter_hint_big

    override fun bind(binding: ItemCustomFilterHintBigBinding) {
        // Three separate listener instances are created on every bind. The integers 0, 1 and 2 are
        // the only thing that sets the root, button and close handlers apart.
        binding.root.setOnClickListener(
            FilterHintClickListener(
                this,
                0
            )
        )

        binding.button.setOnClickListener(
            FilterHintClickListener(
                this,
                1
            )
        )

        binding.close.setOnClickListener(
            FilterHintClickListener(
                this,
                2
            )
        )
    }
}
