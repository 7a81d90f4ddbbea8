/*
 * Shows a list-or-card layout choice as a two-button radio group, with an optional title read from
 * XML. The chosen layout lives in selectedViewType, 0 for list and 1 for card. A click updates it,
 * persists it once the change listener agrees, and calls notifyChanged, so the row rebinds and
 * onBindViewHolder checks the matching button.
 */
package com.oblelio.anixart.ui.fragment.main.preference.layout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.PreferenceViewTypeBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup
import com.oblelio.anixart.utils.applyVisibility

class ViewTypePreferenceLayout : Preference, CustomRadioGroup.OnRadioButtonListener {

    var text: String? = ""

    val typedArray: TypedArray

    var selectedViewType = 0

    constructor(
        context: Context, attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle, 0) {
        // Index 0 is the first attribute of the ViewTypePreference styleable; getString yields
        // null when the attribute is absent, leaving text null.
        typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewTypePreference, 0, 0)
        try {
            text = typedArray.getString(0)
        } finally {
            // Recycling in finally releases the array even if reading throws.
            typedArray.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : this(
        context, attrs, 0
    )

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val binding = PreferenceViewTypeBinding.bind(holder.itemView)
        binding.title.applyVisibility(6, text == null || text?.isEmpty() == true)
        binding.title.text = text
        binding.radioGroup.setOnRadioClickListener(this)
        binding.radioGroup.resetSelection()
        when (selectedViewType) {
            // Any value other than 1, including the unset 0 or unknown values, checks the list
            // button.
            1 -> binding.radioGroup.setSelectedButtonToSelectedState(binding.statusCard)
            else -> binding.radioGroup.setSelectedButtonToSelectedState(binding.statusList)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.statusList -> selectedViewType = 0
            R.id.statusCard -> selectedViewType = 1
        }
        if (callChangeListener(selectedViewType)) {
            persistInt(selectedViewType)
            notifyChanged()
        }
    }
}
