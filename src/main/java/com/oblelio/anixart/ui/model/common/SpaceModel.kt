/*
 * Epoxy model that inflates R.layout.item_space as a plain View and binds no data to it.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R

@EpoxyModelClass
abstract class SpaceModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.item_space
}
