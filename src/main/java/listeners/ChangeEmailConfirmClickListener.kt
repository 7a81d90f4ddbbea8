package listeners

import android.content.DialogInterface
import android.content.Intent
import com.oblelio.anixart.ui.dialog.ChangeEmailConfirmDialogFragment

/**
 * The password step of changing the e-mail: kind 0 hands the password to the host as
 * "CHANGE_EMAIL_CONFIRM", kind 1 closes the dialog.
 */
class ChangeEmailConfirmClickListener(val dialog: ChangeEmailConfirmDialogFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        if (kind == 0) {
            val binding = dialog.binding ?: return
            val data = Intent().putExtra("CURRENT_PASSWORD_VALUE", binding.currentPasswordEditText.text.toString())
            dialog.dispatchResult(data, "CHANGE_EMAIL_CONFIRM")
        } else {
            dialog.dismiss()
        }
    }
}
