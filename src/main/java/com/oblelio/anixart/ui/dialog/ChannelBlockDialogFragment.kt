/*
 * newInstance packs the profile id, reason, optional expiry and two flags into the arguments.
 * onCreateDialog reads them back into the views and fields, and only the picked expiry is saved
 * across recreation. The expiry is kept in seconds; it is turned into milliseconds for
 * MaterialDatePicker and back into seconds when a day is picked. While a block is permanent, the
 * date field is hidden.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DispatchingClickListener
import android.os.Bundle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChannelBlockBinding
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.setVisible

/**
 * Blocks a profile in a channel: an expiry date (or a permanent block), a reason and whether the
 * reason is shown to the blocked user. The block button is checked and sent to the host by
 * DispatchingClickListener (12); an expiry date is in Unix seconds.
 */
class ChannelBlockDialogFragment : BaseDialogFragment<DialogChannelBlockBinding>() {

    /**
     * Null means no expiry. Only positive values are taken from saved state or arguments, so 0
     * also reads as none.
     */
    var expireDate: Long? = null
    /**
     * Read from the arguments on each creation; getLong gives 0 when the key is absent.
     */
    var targetProfileId: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        targetProfileId = args.getLong(TARGET_PROFILE_ID_VALUE)
        val binding = DialogChannelBlockBinding.inflate(layoutInflater)
        this.binding = binding
        // A saved value wins over the argument, so a date picked before recreation replaces the
        // one passed in. getLong gives 0 for a missing key, and takeIf turns that 0 into null.
        expireDate = savedInstanceState?.getLong(EXPIRE_DATE_VALUE)?.takeIf { it > 0 }
            ?: args.getLong(EXPIRE_DATE_VALUE).takeIf { it > 0 }

        // The reason and both flags come only from the arguments; unlike the expiry, they are not
        // written to the saved state here.
        binding.reason.setText(args.getString(REASON_VALUE))
        binding.isReasonShowingEnabled.isChecked = args.getBoolean(IS_REASON_SHOWING_ENABLED_VALUE)
        binding.isPermBlocked.isChecked = args.getBoolean(IS_PERM_BLOCKED_VALUE)
        // A permanent block has no expiry date to pick.
        binding.expireDateLayout.setVisible(!binding.isPermBlocked.isChecked)
        binding.isPermBlocked.setOnCheckedChangeListener { _, isChecked ->
            binding.expireDateLayout.setVisible(!isChecked)
        }
        showExpireDate()
        // Not focusable, so a tap opens the date picker instead of the keyboard.
        binding.expireDate.isFocusable = false
        binding.expireDate.setOnClickListener {
            // The picker opens on the chosen day, or on today if there is none; an expiry of
            // 1700000000 seconds is passed as 1700000000000 ms.
            val picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(expireDate?.let { it * 1000 } ?: MaterialDatePicker.todayInUtcMilliseconds())
                .build()
            // The picker returns the day's UTC midnight in milliseconds, and dividing by 1000
            // stores seconds: 1700006400000 becomes 1700006400.
            picker.addOnPositiveButtonClickListener { millis ->
                expireDate = millis / 1000
                showExpireDate()
            }
            // Shown in the child fragment manager under a fixed tag.
            picker.show(childFragmentManager, "EXPIRE_DATE_PICKER_TAG")
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.add_block)
            .setView(binding.root)
            .setPositiveButton(R.string.block, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // Set once shown, so a failed check leaves the dialog open instead of closing it.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(DispatchingClickListener(this, 12))
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a chosen expiry is saved. With none, the key is absent and onCreateDialog falls
        // back to the arguments.
        expireDate?.let { outState.putLong(EXPIRE_DATE_VALUE, it) }
    }

    private fun showExpireDate() {
        // binding!! throws unless onCreateDialog has set the binding. No expiry shows as empty
        // text.
        binding!!.expireDate.setText(expireDate?.let { Time.format(it) } ?: "")
    }

    companion object {
        private const val TARGET_PROFILE_ID_VALUE = "TARGET_PROFILE_ID_VALUE"
        private const val REASON_VALUE = "REASON_VALUE"
        private const val EXPIRE_DATE_VALUE = "EXPIRE_DATE_VALUE"
        private const val IS_REASON_SHOWING_ENABLED_VALUE = "IS_REASON_SHOWING_ENABLED_VALUE"
        private const val IS_PERM_BLOCKED_VALUE = "IS_PERM_BLOCKED_VALUE"

        fun newInstance(
            profileId: Long,
            reason: String?,
            expireDate: Long?,
            isReasonShowingEnabled: Boolean,
            isPermBlocked: Boolean
        ) = ChannelBlockDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(TARGET_PROFILE_ID_VALUE, profileId)
                putString(REASON_VALUE, reason)
                // A null expiry leaves the key out, which onCreateDialog reads as 0 and then as
                // null.
                expireDate?.let { putLong(EXPIRE_DATE_VALUE, it) }
                putBoolean(IS_REASON_SHOWING_ENABLED_VALUE, isReasonShowingEnabled)
                putBoolean(IS_PERM_BLOCKED_VALUE, isPermBlocked)
            }
        }
    }
}
