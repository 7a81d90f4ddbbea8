/*
 * Handles the buttons of the update dialog in UpdateActivity, chosen by mode. Mode 0, and any
 * value other than 1 or 2, reports an analytics event and opens the activity's updateUrl in a
 * viewer app. Modes 1 and 2 both open the system screen that lets this package install unknown
 * apps, started for a result with request code 1001.
 */
package app.listeners3

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.oblelio.anixart.ui.activity.UpdateActivity

import io.appmetrica.analytics.AppMetrica

class UpdateClickListener(
    val activity: UpdateActivity,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                AppMetrica.reportEvent("Скачивание обновления")

                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.updateUrl)
                )
                activity.startActivity(browserIntent)
            }

            1 -> {
                // Formatting package:%s with packageName gives the package URI that scopes the
                // settings screen to this app; the screen exists from Android 8.0 on.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(
                        Uri.parse(
                            java.lang.String.format(
                                "package:%s",
                                activity.packageName
                            )
                        )
                    )
                // UpdateActivity receives the outcome through its activity result callback, tagged
                // with request code 1001.
                activity.startActivityForResult(intent, 1001)
            }

            2 -> {
                val intent1 = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(
                        Uri.parse(
                            java.lang.String.format(
                                "package:%s",
                                activity.packageName
                            )
                        )
                    )
                activity.startActivityForResult(intent1, 1001)
            }

            else -> {
                AppMetrica.reportEvent("Скачивание обновления")

                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.updateUrl)
                )
                activity.startActivity(browserIntent)
            }
        }
    }
}
