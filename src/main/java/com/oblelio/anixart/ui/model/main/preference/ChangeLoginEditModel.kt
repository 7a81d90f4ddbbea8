/*
 * Binds the login header row, reading its state afresh on each bind and removing the click
 * listener on unbind.
 */
package com.oblelio.anixart.ui.model.main.preference

import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemChangeLoginEditBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.setVisible

/**
 * The login change header: the current login and its change button, or when a change is next
 * allowed.
 */
abstract class ChangeLoginEditModel(layoutRes: Int) : ViewBindingModel<ItemChangeLoginEditBinding>(layoutRes) {
    var login: String? = null
    var nextChangeAvailableAt: Long = 0
    var listener: Listener? = null

    interface Listener {
        fun onChangeClick()
    }

    override fun bind(binding: ItemChangeLoginEditBinding) {
        binding.tvLogin.text = login
        // The deadline is in seconds and is compared with the current time in milliseconds divided
        // by 1000. The default of 0 always passes, which enables the button. The check uses the
        // clock at bind time, so the result updates only when the row is bound again.
        val canChange = nextChangeAvailableAt <= System.currentTimeMillis() / 1000
        binding.btnChange.isEnabled = canChange
        binding.layoutNextChangeAvailableAt.setVisible(!canChange)
        binding.tvNextChangeAvailableAt.text = Time.formatDate(binding.root.context, nextChangeAvailableAt)
        binding.btnChange.setOnClickListener { listener?.onChangeClick() }
    }

    /**
     * Clearing the click listener keeps a recycled view from calling this model's listener.
     */
    override fun unbind(binding: ItemChangeLoginEditBinding) {
        binding.btnChange.setOnClickListener(null)
    }
}
