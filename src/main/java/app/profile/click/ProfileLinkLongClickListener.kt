/*
 * On long press, copies the profile link, built from a fixed prefix plus group.viewerId, to the
 * clipboard as plain text and shows a short confirmation toast. Returning true marks the long
 * press as consumed, so no regular click follows.
 */
package app.profile.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup
import com.oblelio.anixart.utils.DialogUtils

class ProfileLinkLongClickListener(private val group: ProfileHeaderTopModelGroup, private val context: Context) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText(
                "data",
                "https://app.example/profile/" + group.viewerId
            )
        clipboard.setPrimaryClip(clip)
        DialogUtils.showToast(context, context.getString(R.string.link_copied), 0)
        return true
    }

}
