/*
 * Handles clicks on the channel permissions screen: kind 0 navigates back, and any other kind
 * shows a cancelable information dialog built from string resources.
 */
package channelpermissions

import android.content.DialogInterface
import android.text.Html
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.fragment.main.channels.permissions.ChannelPermissionsFragment

class ChannelPermissionsClickListener(
    val fragment: ChannelPermissionsFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navigation.navigateBack()
            else -> {
                val dialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                dialogBuilder.setTitle(R.string.information)
                // The resource text is parsed as HTML, so its markup shows as styled text instead
                // of raw tags.
                val str = Html.fromHtml(fragment.getString(R.string.administrator_information))
                dialogBuilder.setMessage(str)
                // With a null listener the button only closes the dialog.
                dialogBuilder.setPositiveButton(fragment.getString(R.string.understand), null as DialogInterface.OnClickListener?)
                // Back press or a touch outside the dialog also closes it.
                dialogBuilder.setCancelable(true)
                dialogBuilder.show()
            }
        }
    }
}
