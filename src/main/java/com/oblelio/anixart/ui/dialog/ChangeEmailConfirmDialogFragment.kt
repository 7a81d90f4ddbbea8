/*
 * Builds a confirmation dialog for changing the account email, with Continue and Cancel buttons.
 * Both buttons use ChangeEmailConfirmClickListener with this fragment, and codes 0 and 1 tell the
 * positive and negative actions apart. Without an activity, the returned dialog has no buttons,
 * title or view, because all of them are set inside the inflater block.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChangeEmailConfirmBinding
import listeners.ChangeEmailConfirmClickListener

class ChangeEmailConfirmDialogFragment : BaseDialogFragment<DialogChangeEmailConfirmBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        activity?.layoutInflater?.let { inflater ->
            binding = DialogChangeEmailConfirmBinding.inflate(inflater)

            builder.setPositiveButton(
                getString(R.string.text_continue),
                ChangeEmailConfirmClickListener(this, 0)
            )
            builder.setNegativeButton(
                getString(R.string.cancel),
                ChangeEmailConfirmClickListener(this, 1)
            )
            builder.setTitle(getString(R.string.change_email))
            builder.setView(binding!!.root)
        }

        return builder.create()
    }

}
