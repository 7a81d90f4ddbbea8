package listeners

import android.content.DialogInterface
import android.content.Intent
import com.oblelio.anixart.ui.dialog.ChangeEmailDialogFragment

/**
 * The change e-mail dialog's buttons: kind 0 hands the current and new address (with the
 * confirmation token) to the host as "CHANGE_EMAIL", kind 1 closes the dialog.
 */
class ChangeEmailClickListener(val dialog: ChangeEmailDialogFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        if (kind == 0) {
            val binding = dialog.binding ?: return
            val data = Intent()
                .putExtra("CURRENT_EMAIL_VALUE", binding.currentEmailEditText.text.toString())
                .putExtra("NEW_EMAIL_VALUE", binding.newEmailEditText.text.toString())
                .putExtra("EMAIL_CONFIRM_TOKEN", dialog.confirmToken)
            dialog.dispatchResult(data, "CHANGE_EMAIL")
        } else {
            dialog.dismiss()
        }
    }
}
