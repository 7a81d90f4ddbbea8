/*
 * Shows two quality rows and stores the tapped one in selectedQuality, starting from the argument
 * value. Continue is passed straight to the builder with DialogClickListener and code 8, so the
 * dialog keeps the default close after that click.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogKodikVideoQualityBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup

/**
 * Asks for the web player's video quality: 0 medium, 1 high; continue hands the host the choice
 * (DialogClickListener 8).
 */
class KodikVideoQualityDialogFragment : BaseDialogFragment<DialogKodikVideoQualityBinding>() {

    /**
     * A tap always leaves 0 or 1 here. Before any tap it holds whatever value newInstance was
     * given.
     */
    var selectedQuality = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing key reads as 0.
        selectedQuality = requireArguments().getInt(SELECTED_KODIK_VIDEO_QUALITY_VALUE, 0)
        val binding = DialogKodikVideoQualityBinding.inflate(layoutInflater)
        this.binding = binding
        binding.containerCustom.setOnRadioClickListener(object : CustomRadioGroup.OnRadioButtonListener {
            override fun onClick(view: View) {
                // Any row other than the high one maps to 0.
                selectedQuality = if (view.id == R.id.itemVideoQualityHigh) 1 else 0
            }
        })
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.text_continue, DialogClickListener(this, 8))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        const val SELECTED_KODIK_VIDEO_QUALITY_VALUE = "SELECTED_KODIK_VIDEO_QUALITY_VALUE"

        fun newInstance(selectedQuality: Int): KodikVideoQualityDialogFragment {
            val fragment = KodikVideoQualityDialogFragment()
            fragment.arguments = Bundle().apply { putInt(SELECTED_KODIK_VIDEO_QUALITY_VALUE, selectedQuality) }
            return fragment
        }
    }
}
