/*
 * Shows a dialog for entering a new account email. onCreate reads an optional "EMAIL_HINT" and
 * "EMAIL_CONFIRM_TOKEN" from the arguments, and the token is kept as a public property.
 * onCreateDialog shows the hint in a formatted string when one was given. Save and Cancel both use
 * ChangeEmailClickListener with this fragment, and codes 0 and 1 tell the two buttons apart.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChangeEmailBinding
import listeners.ChangeEmailClickListener

class ChangeEmailDialogFragment : BaseDialogFragment<DialogChangeEmailBinding>() {

    private var emailHint: String? = null
    /**
     * Null when the arguments lack the token key or are absent.
     */
    var confirmToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            emailHint = it.getString("EMAIL_HINT")
            confirmToken = it.getString("EMAIL_CONFIRM_TOKEN")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        activity?.layoutInflater?.let {
            binding = DialogChangeEmailBinding.inflate(it)

            // With no hint, the label keeps whatever text the layout defines.
            emailHint?.let { hint ->
                val text = getString(R.string.current_email_hint, hint)
                val hintString = String.format(text)
                binding!!.currentEmailHint.text = hintString
            }

            builder.setPositiveButton(getString(R.string.save), ChangeEmailClickListener(this, 0))
            builder.setNegativeButton(getString(R.string.cancel), ChangeEmailClickListener(this, 1))

            builder.setTitle(getString(R.string.change_email))
            builder.setView(binding!!.root)
        }

        return builder.create()
    }

}
