/*
 * Shows a notification-mode preference as a three-button radio group and keeps an integer mode in
 * selectedStatus: 1 for all lists, 2 for selected lists, 3 per release. A click maps the button id
 * to a mode, asks the change listener, then persists the value and calls notifyChanged. That call
 * rebinds the row, so onBindViewHolder redraws the checked button from selectedStatus.
 */
package com.oblelio.anixart.ui.fragment.main.preference.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.PreferenceNotificationStatusBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup

class ProfileMainNotificationPreferenceLayout : Preference, CustomRadioGroup.OnRadioButtonListener {

    /**
     * Starts at 0, which no button ever stores; binding and the summary treat it like 1, so a
     * fresh preference shows the all-lists button checked.
     */
    var selectedStatus = 0

    constructor(
        context: Context, attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle, 0)

    constructor(context: Context, attrs: AttributeSet) : this(
        context, attrs, 0
    )

    // The summary names the chosen mode: 2 selected lists, 3 per release, anything else all lists.
    fun buildSummary(): String = context.getString(
        when (selectedStatus) {
            2 -> R.string.notification_status_selected
            3 -> R.string.notification_status_release
            else -> R.string.notification_status_all
        }
    )

    // Public, so the settings screen's dialogs can redraw the row after changing selectedStatus.
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val binding = PreferenceNotificationStatusBinding.bind(holder.itemView)
        binding.radioGroup.setOnRadioClickListener(this)
        // Clearing first leaves only the button picked below checked when a row is rebound.
        binding.radioGroup.resetSelection()
        when (selectedStatus) {
            2 -> binding.radioGroup.setSelectedButtonToSelectedState(binding.statusSelected)
            3 -> binding.radioGroup.setSelectedButtonToSelectedState(binding.statusRelease)
            else -> binding.radioGroup.setSelectedButtonToSelectedState(binding.statusAll)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.statusAll -> selectedStatus = 1
            R.id.statusSelected -> selectedStatus = 2
            R.id.statusRelease -> selectedStatus = 3
        }
        // Nothing is written or redrawn unless callChangeListener accepts the new value.
        if (callChangeListener(selectedStatus)) {
            persistInt(selectedStatus)
            notifyChanged()
        }
    }
}
