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
            // navigation is asserted non-null, so a click before it is set throws.
            0 -> fragment.navigation!!.navigateBack()
            else -> {
                val dialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                dialogBuilder.s(R.string.information)
                // Html.fromHtml turns markup in the administrator_information string into styled
                // text for the dialog.
                val str = Html.fromHtml(fragment.getString(R.string.administrator_information))
                val alertParams = dialogBuilder.a
                alertParams.f = str
                dialogBuilder.p(fragment.getString(R.string.understand), null as DialogInterface.OnClickListener?)
                alertParams.m = true
                dialogBuilder.i()
            }
        }
    }
}
