/*
 * Epoxy model that only shows the item_no_comments layout and binds no data.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R

abstract class NoCommentsModel : EpoxyModel<View>() {
    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.item_no_comments
    }
}
