/*
 * When a dialog item is clicked, writes the fragment's selected types into the types input. An
 * empty typesMap shows the no_matter string; otherwise the map's values are joined with ", ".
 */
package com.oblelio.anixart.ui.fragment.main.filter

import android.content.DialogInterface
import android.widget.TextView
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentFilterBinding

class FilterSelectionListener(private val fragment: FilterFragment): DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val selected = fragment.typesMap

        if (selected.isEmpty()) {
            (fragment.binding!! as FragmentFilterBinding).typesInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
            return
        }

        // For example, the values "TV" and "Movie" become "TV, Movie".
        val text = selected.values.joinToString(", ", transform = { it.toString() })
        (fragment.binding!! as FragmentFilterBinding).typesInput.setText(text, TextView.BufferType.EDITABLE)
    }
}
