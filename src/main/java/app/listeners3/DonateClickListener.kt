/*
 * Handles a donate button click. With mode 0, a guest user gets an information dialog, while a
 * signed-in user triggers an analytics event and posts an OnDonate event on the default EventBus
 * for a subscriber to act on. Any other mode passes the click to the activity's action presenter.
 */
package app.listeners3

import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.utils.OnDonate

import io.appmetrica.analytics.AppMetrica

import org.greenrobot.eventbus.EventBus

class DonateClickListener(
    val activity: MainActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (activity.presenter.prefs.isGuest()) {
                    // A theme override of 0 keeps the builder on the activity theme's default
                    // alert style, and the close button's null listener makes it only dismiss the
                    // dialog.
                    val builder = MaterialAlertDialogBuilder(
                        activity,
                        0
                    )
                    builder.setTitle(R.string.information)
                    val message = activity.getString(R.string.donation_bonus_no_ads_no_auth)
                    builder.setMessage(message)
                    builder.setPositiveButton(activity.getString(R.string.close), null)
                    builder.show()
                } else {
                    AppMetrica.reportEvent("Переход в раздел Спонсорство")
                    val event = OnDonate()
                    EventBus.getDefault().post(event)
                }
            }

            else -> activity.actionPresenter.onAction()
        }
    }
}
