/*
 * Epoxy row with no view binding: a tap anywhere on it calls onUpdateClick, after the untyped
 * listener is cast to Listener at click time.
 */
package com.oblelio.anixart.ui.model.extra

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R

@EpoxyModelClass
abstract class UpdateAvailableModel : EpoxyModel<View>() {
    @EpoxyAttribute
    lateinit var listener: Any

    interface Listener {
        fun onUpdateClick()
    }

    override fun bind(view: View) {
        view.setOnClickListener { (listener as Listener).onUpdateClick() }
    }

    override fun getDefaultLayout() = R.layout.item_update_available
}
