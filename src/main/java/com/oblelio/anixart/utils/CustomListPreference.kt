package com.oblelio.anixart.utils

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A ListPreference that picks its entry in a Material dialog instead of the platform one.
 */
class CustomListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListPreference(context, attrs) {

    override fun onClick() {
        MaterialAlertDialogBuilder(context)
            .setTitle(dialogTitle ?: title)
            .setSingleChoiceItems(entries, findIndexOfValue(value)) { dialog, which ->
                // The value is stored only if the change listener accepts it; the dialog closes
                // either way.
                if (callChangeListener(entryValues[which].toString())) {
                    setValueIndex(which)
                }
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
