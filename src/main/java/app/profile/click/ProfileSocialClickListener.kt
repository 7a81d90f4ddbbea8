/*
 * Opens a social profile from the header's social buttons, or copies a user name. The mode picks
 * the service: modes 0 to 3 each give a haptic tap on their own button and open an address made of
 * a fixed prefix plus page, and any other mode copies page to the clipboard and shows a toast. The
 * secondary constructor fixes mode 4, which lands in the copy branch. context is nullable, but
 * every branch asserts it with !!, so a null context throws on click.
 */
package app.profile.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import com.oblelio.anixart.databinding.ItemProfileHeaderTopBinding
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils

class ProfileSocialClickListener(private val binding: ItemProfileHeaderTopBinding, private val context: Context?, private val page: String, private val mode: Int) : View.OnClickListener {
    constructor(context: Context?, page: String, binding: ItemProfileHeaderTopBinding) : this(binding, context, page, 4)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                binding.social.btnVk.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                Common.openUrl(context!!, "https://vk.com/$page")
            }

            1 -> {
                binding.social.btnTelegram.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                Common.openUrl(context!!, "https://t.me/$page")
            }

            2 -> {
                binding.social.btnInstagram.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                Common.openUrl(context!!, "https://instagram.com/$page")
            }

            3 -> {
                binding.social.btnTiktok.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // Here page is put after an @ sign, unlike the other services.
                Common.openUrl(context!!, "https://tiktok.com/@$page")
            }

            else -> {
                // Discord has no profile link, so the user name is copied instead
                val clipboard: ClipboardManager =
                    context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("data", page)
                clipboard.setPrimaryClip(clip)
                binding.social.btnDiscord.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                DialogUtils.showToast(context, "Имя пользователя Discord скопировано $page", 0)
            }
        }
    }

}
