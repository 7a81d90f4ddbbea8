/*
 * Renders a notice row whose settings button opens the system notification settings for this app.
 * It has no attributes and no listener, and it builds and starts the intent itself from the view's
 * context.
 */
package com.oblelio.anixart.ui.model.main.notifications

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemNotificationsPushDisabledBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class NotificationsPushDisabledModel(layoutRes: Int) :
    ViewBindingModel<ItemNotificationsPushDisabledBinding>(layoutRes) {

    override fun getDefaultLayout(): Int = R.layout.item_notifications_push_disabled

    override fun bind(binding: ItemNotificationsPushDisabledBinding): Unit = with(binding) {
        val context = root.context

        settings.onClick {
            Intent().apply {
                // From API 26 the app is identified by the EXTRA_APP_PACKAGE extra. On older
                // versions the same action is sent with "app_package" and "app_uid" extras, filled
                // from the context's package name and application uid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
                context.startActivity(this)
            }
        }
    }
}
