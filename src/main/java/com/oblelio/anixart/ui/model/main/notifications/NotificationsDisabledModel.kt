/*
 * Renders a notice row whose settings button forwards each tap to the listener's
 * onNotificationSettingsClick, and the controller's listener decides what happens next.
 */
package com.oblelio.anixart.ui.model.main.notifications

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemNotificationsDisabledBinding
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class NotificationsDisabledModel(layoutRes: Int) :
    ViewBindingModel<ItemNotificationsDisabledBinding>(layoutRes) {
    /**
     * This is lateinit, so it must be assigned before the button is tapped, or the click lambda
     * throws.
     */
    @EpoxyAttribute
    lateinit var listener: NotificationsUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_notifications_disabled

    override fun bind(binding: ItemNotificationsDisabledBinding): Unit = with(binding) {
        val context = root.context

        settings.onClick {
            listener.onNotificationSettingsClick()
        }
    }
}
