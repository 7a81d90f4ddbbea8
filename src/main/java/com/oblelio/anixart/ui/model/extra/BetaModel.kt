/*
 * Epoxy row for a dismissible banner: binding sends taps on the close button to onCloseClick and
 * taps anywhere else on the row to onBetaClick.
 */
package com.oblelio.anixart.ui.model.extra

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemBetaBinding
import com.oblelio.anixart.ui.controller.main.home.HomeTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.applyRipple

@EpoxyModelClass
abstract class BetaModel(@LayoutRes layout: Int) :
    ViewBindingModel<ItemBetaBinding>(layout) {

    /**
     * This is lateinit and read only inside the click lambdas, so an unset listener throws
     * UninitializedPropertyAccessException at the first tap, not at bind.
     */
    @EpoxyAttribute
    lateinit var listener: HomeTabUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_beta

    override fun bind(holder: ItemBetaBinding) {
        with(holder) {
            closeButton.apply {
                applyRipple(this)
                setOnClickListener { listener.onCloseClick() }
            }
            root.setOnClickListener { listener.onBetaClick() }
        }
    }
}
