/*
 * Serves the social-link rows of a profile bottom sheet. Modes 0 to 3 each append one stored
 * profile handle to a fixed site address and open it through Common.openUrl. Any other mode copies
 * the Discord handle to the clipboard and shows it in a toast. Every branch cancels the sheet
 * afterwards.
 */
package app.listeners3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnBottomSheetProfileSocial

class SocialLinkClickListener(
    val activity: MainActivity,
    val social: OnBottomSheetProfileSocial,
    val dialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The handle is joined to the address unchanged, so it must already be the bare
                // page name; a null handle turns into the text null in the address.
                Common.openUrl(
                    activity,
                    "https://vk.com/" + social.vkPage
                )

                dialog.cancel()
            }

            1 -> {
                Common.openUrl(
                    activity,
                    "https://t.me/" + social.tgPage
                )
                dialog.cancel()
            }

            2 -> {
                Common.openUrl(
                    activity,
                    "https://instagram.com/" + social.instPage
                )
                dialog.cancel()
            }

            3 -> {
                Common.openUrl(
                    activity,
                    "https://tiktok.com/@" + social.ttPage
                )
                dialog.cancel()
            }

            else -> {
                // No address is built for Discord here. The raw handle goes to the clipboard under
                // the label data and is also echoed in the toast, so the user sees what was
                // copied.
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("data", social.discordPage)
                clipboard.setPrimaryClip(clip)

                DialogUtils.showToast(
                    activity,
                    "Имя пользователя Discord скопировано ${social.discordPage}",
                    Toast.LENGTH_SHORT
                )

                dialog.cancel()
            }
        }
    }
}
