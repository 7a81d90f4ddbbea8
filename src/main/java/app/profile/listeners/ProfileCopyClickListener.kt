/*
 * Copies the profile's link, built from its id, to the clipboard as plain text labelled "data". It
 * then shows the copied toast and closes the sheet.
 */
package app.profile.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment
import com.oblelio.anixart.utils.DialogUtils

class ProfileCopyClickListener(private val profileId: Long, private val container: LinearLayout, private val fragment: ProfileMoreBottomFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val url = "https://app.example/profile/$profileId"
        // The container view's context is used for both the clipboard service and the toast.
        val clipboard = container.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("data", url)
        clipboard.setPrimaryClip(clip)
        DialogUtils.showToast(container.context, fragment.getString(R.string.copied), 0)
        fragment.dismiss()
    }

}
