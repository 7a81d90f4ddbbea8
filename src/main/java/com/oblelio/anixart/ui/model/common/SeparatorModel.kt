/*
 * Shows the item_separator layout as a plain Epoxy view with nothing to bind.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R

abstract class SeparatorModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int {
        return R.layout.item_separator
    }
}
