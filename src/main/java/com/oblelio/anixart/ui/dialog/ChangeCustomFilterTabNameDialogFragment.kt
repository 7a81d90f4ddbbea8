/*
 * Shows a dialog for renaming a custom filter tab. The current name comes from the
 * "CURRENT_TAB_NAME_VALUE" argument and is then replaced by the saved-state value under the same
 * key. onCreateDialog shows that name, or a default label when it is empty. A text watcher copies
 * every edit into a shared Ref cell, and the positive button listener receives that cell and this
 * fragment. Because the cell is read only when the button is clicked, the listener sees the latest
 * typed text. onSaveInstanceState writes tabName back under the same key.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChangeCustomFilterTabNameBinding
import kotlin.jvm.internal.Ref
import listeners.TabNameChangeClickListener

class ChangeCustomFilterTabNameDialogFragment : BaseDialogFragment<DialogChangeCustomFilterTabNameBinding>() {

    private var tabName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString("CURRENT_TAB_NAME_VALUE", "")?.let { tabName = it }

        // This runs after the arguments, so on recreation the saved value wins.
        savedInstanceState?.getString("CURRENT_TAB_NAME_VALUE", "")?.let { tabName = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        activity?.layoutInflater?.let { inflater ->
            binding = DialogChangeCustomFilterTabNameBinding.inflate(inflater)

            // Edited name, shared between the text watcher and the positive button listener
            val newTabName = Ref.ObjectRef<String>()
            // The cell starts with tabName, not the displayed label. If the field is never edited,
            // the listener gets the original name, which may be empty.
            newTabName.element = tabName

            var displayName = ""
            // An empty name displays the default tab label string. A non-empty name is shown as
            // is.
            tabName.takeIf { it.isNotEmpty() }
                ?.let { displayName = it }
                ?: run { displayName = getString(R.string.my_custom_filter_tab) }

            binding!!.tabNameEditText.setText(displayName)
            binding!!.tabNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Only the finished text is recorded. The other two callbacks are deliberately
                // empty.
                override fun afterTextChanged(s: Editable?) {
                    newTabName.element = s.toString()
                }
            })

            builder.setPositiveButton(
                getString(R.string.change),
                TabNameChangeClickListener(0, newTabName, this)
            )
            builder.setNegativeButton(
                getString(R.string.cancel),
                DialogClickListener(this, 1)
            )

            builder.setTitle(getString(R.string.change_name))
            builder.setView(binding!!.root)
        }

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // tabName is never updated by the watcher, so this keeps the name the dialog opened with
        // rather than the edited text.
        outState.putString("CURRENT_TAB_NAME_VALUE", tabName)
        super.onSaveInstanceState(outState)
    }

}
