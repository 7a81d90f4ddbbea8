/*
 * Picking a file goes through the system content picker registered as pickFile, and its result
 * goes to ActionDispatcher case 0. The import button, wired in the show listener, reads fileUri
 * and does nothing while it is null. Otherwise it sends the address as an Intent's data under
 * "IMPORT_BUTTON" and closes only when dispatchResult returns true.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.dispatch.ActionDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogBookmarksImportBinding
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

/**
 * Import of bookmarks from a file: pick the file, then hand its address to the host.
 */
class BookmarksImportDialogFragment : BaseDialogFragment<DialogBookmarksImportBinding>() {

    /** The file type asked of the picker while it is open. */
    var pendingRequest: String? = null
    var fileUri: Uri? = null

    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the fragment is started.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) {
        ActionDispatcher(this, 0).onActivityResult(it)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogBookmarksImportBinding.inflate(layoutInflater)
        this.binding = binding
        binding.chooseText.setOnClickListener {
            // Records the requested type, then opens the picker for any MIME type.
            pendingRequest = "*/*"
            pickFile.launch("*/*")
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.bookmarks_import)
            .setView(binding.root)
            .setPositiveButton(R.string.continue_text, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // With no file yet the tap is ignored and the dialog stays open.
                val uri = fileUri ?: return@setOnClickListener
                if (dispatchResult(Intent().apply { data = uri }, "IMPORT_BUTTON")) dismiss()
            }
            // Runs on show, so the hint and the button's enabled state match fileUri from the
            // start.
            updateViews(dialog.window?.decorView)
        }
        return dialog
    }

    fun onFileSelected() {
        // Shows the last segment of the chosen address; with no address the text is set to null.
        binding?.chooseText?.text = fileUri?.lastPathSegment
    }

    /** The hint shows until a file is chosen; the import button works only then. */
    fun updateViews(decorView: View?) {
        val binding = binding ?: return
        if (fileUri == null) binding.dropFileHint.show() else binding.dropFileHint.hide()
        (dialog as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = fileUri != null
        // Showing or hiding the hint can change the dialog's size, so a new layout is requested.
        decorView?.requestLayout()
    }
}
