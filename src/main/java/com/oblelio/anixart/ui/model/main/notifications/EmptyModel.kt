/*
 * Epoxy model that inflates item_notification_empty as the notifications list's empty state and
 * binds no data into it.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R

@EpoxyModelClass
abstract class EmptyModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.item_notification_empty

    override fun bind(view: View) {
        val context = view.context
    }
}
