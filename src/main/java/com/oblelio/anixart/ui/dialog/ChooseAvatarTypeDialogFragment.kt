package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChooseAvatarTypeBinding

/**
 * Asks whether the new avatar is a picture or an animation; the row tapped goes to the host
 * (CHOOSE_AVATAR_TYPE_VALUE 0 picture, 1 animation), cancel closes the dialog.
 */
class ChooseAvatarTypeDialogFragment : BaseDialogFragment<DialogChooseAvatarTypeBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogChooseAvatarTypeBinding.inflate(layoutInflater)
        this.binding = binding
        binding.uploadPicture.setOnClickListener { choose(0) }
        binding.uploadGif.setOnClickListener { choose(1) }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setNegativeButton(R.string.cancel, DialogClickListener(this, 2))
            .create()
    }

    private fun choose(type: Int) {
        if (dispatchResult(Intent().putExtra("CHOOSE_AVATAR_TYPE_VALUE", type), "CHOOSE_AVATAR_TYPE_CONTINUE_BUTTON")) dismiss()
    }
}
