package com.oblelio.anixart.ui.model.main.profile

import com.oblelio.anixart.databinding.ItemChangeLoginHistoryBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time

/**
 * One row of a profile's login history: the login and the date it was taken.
 */
abstract class ChangeLoginHistoryModel(layoutRes: Int) : ViewBindingModel<ItemChangeLoginHistoryBinding>(layoutRes) {
    var login: String? = null
    var timestamp: Long = 0

    override fun bind(binding: ItemChangeLoginHistoryBinding) {
        binding.tvLogin.text = login
        binding.tvTime.text = Time.formatDate(binding.root.context, timestamp)
    }
}
