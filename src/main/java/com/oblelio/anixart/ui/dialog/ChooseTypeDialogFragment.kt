/*
 * Keeps two forms of one choice. selectionTypes holds one flag per typesValues entry for the
 * multi-choice list. profileTypeNotificationPreferences holds the chosen values parsed as Long.
 * The all and nothing rows reset both forms together. The selected row opens a nested multi-choice
 * dialog: its ticks go to SelectionChoiceListener and its save goes to DispatchClickListener. The
 * outer save goes through DialogClickListener with code 7. submit turns the Long list back into
 * strings and dismisses only when dispatchResult returns true.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.listeners2.DispatchClickListener
import app.listeners2.SelectionChoiceListener
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChooseTypeBinding
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

/**
 * Choice of notification types: all of them, none, or the ones picked in a list; the choice goes
 * back to the host as a dialog result (type values under "TYPES_VALUE").
 */
class ChooseTypeDialogFragment : BaseDialogFragment<DialogChooseTypeBinding>() {

    /**
     * These are the labels for the nested list. That list gets types and selectionTypes together,
     * and selectionTypes is sized by typesValues, so types and typesValues must have the same
     * length.
     */
    lateinit var types: Array<String>
    lateinit var typesValues: Array<String>
    /**
     * The nested dialog receives this same array as its checked items, so its ticks show the
     * latest all or nothing tap.
     */
    lateinit var selectionTypes: BooleanArray
    /**
     * Values are stored as Long, so every chosen typesValues entry must be a decimal number.
     * Otherwise toLong throws NumberFormatException.
     */
    val profileTypeNotificationPreferences = ArrayList<Long>()
    private var isNothingAvailable = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        types = args.getStringArray("TYPES_VALUE") ?: emptyArray()
        typesValues = args.getStringArray("TYPES_VALUES_VALUE") ?: emptyArray()
        isNothingAvailable = args.getBoolean("IS_NOTHING_AVAILABLE_VALUE")
        val selected = args.getStringArrayList("SELECTED_VALUE") ?: arrayListOf()
        // With typesValues [1, 2, 3] and selected [3, 1], the flags are [true, false, true] and
        // the Long list is [1, 3]. The list follows typesValues order, not the order of selected.
        selectionTypes = BooleanArray(typesValues.size) { typesValues[it] in selected }
        typesValues.filter { it in selected }.forEach { profileTypeNotificationPreferences.add(it.toLong()) }

        val binding = DialogChooseTypeBinding.inflate(layoutInflater)
        this.binding = binding
        binding.all.setOnClickListener {
            profileTypeNotificationPreferences.clear()
            typesValues.forEach { profileTypeNotificationPreferences.add(it.toLong()) }
            // Every flag is set, so a nested dialog opened afterwards shows all rows ticked.
            selectionTypes.fill(true)
        }
        binding.nothing.setOnClickListener {
            profileTypeNotificationPreferences.clear()
            selectionTypes.fill(false)
        }
        binding.selected.setOnClickListener { chooseTypes() }
        // With the row hidden, the all row and the list are the only ways left to change the
        // choice.
        if (!isNothingAvailable) binding.nothing.hide()

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_types)
            .setView(binding.root)
            .setPositiveButton(R.string.save, DialogClickListener(this, 7))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun chooseTypes() {
        // A new dialog is built on each tap from the current selectionTypes. The positive listener
        // is null here so the button can be rebound once the dialog is shown.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_types)
            .setMultiChoiceItems(types, selectionTypes, SelectionChoiceListener(this, 1))
            .setPositiveButton(R.string.save, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // The rebound button replaces the default dismiss, so DispatchClickListener with code
            // 2 handles the click.
            button.setOnClickListener(DispatchClickListener(this, dialog, button, 2))
        }
        dialog.show()
    }

    /** The list choice was kept: the "selected" option now stands for it. */
    fun onSelectionSaved() {
        binding?.selected?.show()
    }

    fun submit() {
        // When nothing is chosen, an empty ArrayList is sent.
        val values = ArrayList(profileTypeNotificationPreferences.map { it.toString() })
        // When dispatchResult returns false, the dialog stays open.
        if (dispatchResult(Intent().putStringArrayListExtra("TYPES_VALUE", values), "CHOOSE_TYPE_CONTINUE_BUTTON")) dismiss()
    }

    companion object {
        fun newInstance(
            types: Array<String>,
            typesValues: Array<String>,
            selected: ArrayList<String>,
            isNothingAvailable: Boolean
        ): ChooseTypeDialogFragment = ChooseTypeDialogFragment().apply {
            arguments = Bundle().apply {
                putStringArray("TYPES_VALUE", types)
                putStringArray("TYPES_VALUES_VALUE", typesValues)
                putStringArrayList("SELECTED_VALUE", selected)
                putBoolean("IS_NOTHING_AVAILABLE_VALUE", isNothingAvailable)
            }
        }
    }
}
