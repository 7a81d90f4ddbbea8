/*
 * The export runs in two dialogs. The first collects the file type through the radio group and the
 * sort through a popup menu; the second, opened by exportBookmarks, is a multi-choice list of the
 * profile lists. Choices are kept in the fragment's fields, where the helper listeners can read
 * them. Each helper (ActionDispatcher, ExportDialogShowListener, ExportDialogClickListener,
 * SelectionChoiceListener) takes this fragment and a number that selects its case.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.dispatch.ActionDispatcher
import app.listeners2.ExportDialogClickListener
import app.listeners2.ExportDialogShowListener
import app.listeners2.SelectionChoiceListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogBookmarksExportBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup

/**
 * Export of the bookmarks: file type, sort and extra fields here, then the lists to export; the
 * choice goes back to the host as a dialog result.
 */
class BookmarksExportDialogFragment : BaseDialogFragment<DialogBookmarksExportBinding>() {

    /**
     * Filled in onCreateDialog; as lateinit fields, reading them before that runs throws.
     */
    lateinit var profileLists: Array<String>
    lateinit var profileListsValues: Array<String>
    lateinit var selectionProfileLists: BooleanArray
    val selectionProfileListsValues = ArrayList<Int>()
    val selectionExtraFields = ArrayList<Int>()

    /** 0 csv, 1 txt. */
    var exportType = 0

    /** 0 by date added, 1 by list status, 2 by the viewer's vote. */
    var sortType = 0
    val selectedSort: Int get() = sortType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        profileLists = resources.getStringArray(R.array.profile_lists)
        profileListsValues = resources.getStringArray(R.array.profile_lists_values)
        // Sized to the number of lists and created anew with the dialog, so every list starts
        // unchecked. The array gives the multi-choice step its starting checks.
        selectionProfileLists = BooleanArray(profileLists.size)

        val binding = DialogBookmarksExportBinding.inflate(layoutInflater)
        this.binding = binding
        binding.customRadioGroup.setOnRadioClickListener(object : CustomRadioGroup.OnRadioButtonListener {
            override fun onClick(view: View) {
                // Any radio other than the txt button counts as csv (0).
                exportType = if (view === binding.txtButton) 1 else 0
            }
        })
        binding.spinner.setOnClickListener {
            val popup = PopupMenu(requireContext(), binding.spinner)
            popup.menuInflater.inflate(R.menu.bookmarks_export_sort, popup.menu)
            // The menu is inflated anew on each tap, and its item taps go to ActionDispatcher case
            // 13.
            popup.setOnMenuItemClickListener(ActionDispatcher(this, 13))
            popup.show()
        }
        // Neither button gets a handler from the builder; the show listener set next is the only
        // other hook given here.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.bookmarks_export)
            .setView(binding.root)
            .setPositiveButton(R.string.continue_text, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener(ExportDialogShowListener(this, 0))
        return dialog
    }

    /** The first step's button: asks which lists to export. */
    fun onExportClick() {
        exportBookmarks()
    }

    fun exportBookmarks() {
        // The list step is a separate dialog shown over the first one. Cancel goes to
        // ExportDialogClickListener case 1, and continue has no builder handler, only the show
        // listener case 1.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.bookmarks_choose_lists)
            .setMultiChoiceItems(profileLists, selectionProfileLists, SelectionChoiceListener(this, 0))
            .setPositiveButton(R.string.continue_text, null)
            .setNegativeButton(R.string.cancel, ExportDialogClickListener(this, 1))
            .create()
        dialog.setOnShowListener(ExportDialogShowListener(this, 1))
        dialog.show()
    }
}
