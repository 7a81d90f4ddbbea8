/*
 * newInstance writes the title, message, button text and outside-touch flag into the arguments
 * under private keys. onCreateDialog reads them back to build a plain alert. Its only button has a
 * null listener, so tapping it just closes the dialog.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A title, a message and one button that closes it. The texts travel in the arguments, so the
 * dialog comes back the same after recreation.
 */
class SimpleMaterialAlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(TITLE_VALUE))
            .setMessage(args.getString(MESSAGE_VALUE))
            .setPositiveButton(args.getString(POSITIVE_BUTTON_VALUE), null)
            .create()
        // When false, taps outside are ignored. Back still cancels, because isCancelable is left
        // at its default.
        dialog.setCanceledOnTouchOutside(args.getBoolean(CANCELED_ON_TOUCH_OUTSIDE_VALUE))
        return dialog
    }

    companion object {
        /**
         * The keys are private, so callers go through newInstance to fill the arguments.
         */
        private const val TITLE_VALUE = "TITLE_VALUE"
        private const val MESSAGE_VALUE = "MESSAGE_VALUE"
        private const val POSITIVE_BUTTON_VALUE = "POSITIVE_BUTTON_VALUE"
        private const val CANCELED_ON_TOUCH_OUTSIDE_VALUE = "CANCELED_ON_TOUCH_OUTSIDE_VALUE"

        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            positiveButton: String,
            canceledOnTouchOutside: Boolean
        ): SimpleMaterialAlertDialogFragment = SimpleMaterialAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_VALUE, title)
                putString(MESSAGE_VALUE, message)
                putString(POSITIVE_BUTTON_VALUE, positiveButton)
                putBoolean(CANCELED_ON_TOUCH_OUTSIDE_VALUE, canceledOnTouchOutside)
            }
        }
    }
}
