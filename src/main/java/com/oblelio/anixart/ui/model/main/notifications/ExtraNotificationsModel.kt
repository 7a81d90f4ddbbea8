/*
 * Epoxy header model for the notifications list that shows the current filter name and, when the
 * spinner is tapped, a popup of filter choices. Its bind inflates R.menu.notifications_filter into
 * a PopupMenu once and labels the selection from it. That same menu is then reused by a
 * MenuPopupHelper created on every click.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraNotificationsBinding
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick
import app.ui.dispatch.MultiActionListener

@EpoxyModelClass
abstract class ExtraNotificationsModel(layoutRes: Int) : ViewBindingModel<ItemExtraNotificationsBinding>(layoutRes) {

    /**
     * One-based position in the notifications_filter menu: 1 shows the first item's title, so the
     * value must lie between 1 and the menu's item count.
     */
    @EpoxyAttribute @JvmField var selectedFilter: Int = 0

    @EpoxyAttribute
    lateinit var listener: NotificationsUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_extra_notifications

    /**
     * The suppression is needed because MenuBuilder and MenuPopupHelper are restricted to the
     * appcompat library group.
     */
    @SuppressLint("RestrictedApi")
    override fun bind(binding: ItemExtraNotificationsBinding) {
        val context = binding.root.context
        val popupMenu = PopupMenu(context, binding.spinner, 0)
        popupMenu.menuInflater.inflate(R.menu.notifications_filter, popupMenu.menu)

        val currentSelectedName = popupMenu.menu.getItem(selectedFilter - 1).toString()
        binding.selectedSort.text = currentSelectedName
        binding.spinner.onClick {
            popupMenu.setOnMenuItemClickListener(MultiActionListener(11, this, binding))
            val menuListPopup = MenuPopupHelper(context, popupMenu.menu as MenuBuilder, binding.spinner)
            menuListPopup.setForceShowIcon(true)
            menuListPopup.gravity = Gravity.END
            menuListPopup.show()
        }
    }

    interface Listener
}
