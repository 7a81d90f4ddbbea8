package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ui.callback.DialogClickListener
import app.ui.dialog.DispatchingClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChooseChannelCoverBinding

/**
 * Asks to go on to picking a channel cover. Both the picture row and the OK button go on
 * (DispatchingClickListener 13 sends the host an empty result); cancel closes the dialog.
 */
class ChooseChannelCoverDialogFragment : BaseDialogFragment<DialogChooseChannelCoverBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogChooseChannelCoverBinding.inflate(layoutInflater)
        this.binding = binding
        binding.uploadPicture.setOnClickListener(DispatchingClickListener(this, 13))
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, DialogClickListener(this, 3))
            .create()
        // Set once shown, so the dialog closes only when the host takes the result.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(DispatchingClickListener(this, 13))
        }
        return dialog
    }
}
