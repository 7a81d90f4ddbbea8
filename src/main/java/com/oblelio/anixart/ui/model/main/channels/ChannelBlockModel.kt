/*
 * Epoxy row model for a channel block: it shows a reason taken from the title and an expire date
 * formatted from the timestamp, and hides the date while the channel is blocked. The full bind
 * writes every view. The diff bind compares this model with another, records one Int payload per
 * changed field, and passes them to the payload bind, which redraws only those views.
 */
package com.oblelio.anixart.ui.model.main.channels

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemChannelBlockBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.setVisible

abstract class ChannelBlockModel(@LayoutRes layout: Int) :
    ViewBindingModel<ItemChannelBlockBinding>(layout) {
    companion object {
        private const val PAYLOAD_TITLE = 0
        private const val PAYLOAD_EXPIRE_DATE = 1
        private const val PAYLOAD_IS_BLOCKED = 2
    }

    var title: String? = null

    var timestamp: Long? = null

    var isBlocked: Boolean = false

    override fun bind(binding: ItemChannelBlockBinding) {
        title?.let { binding.reason.text = it }
        binding.reasonLayout.setVisible(title != null, false)

        // A null timestamp leaves the previous expireDate text in place, and the layout's
        // visibility follows isBlocked alone.
        timestamp?.let { binding.expireDate.text = Time.format(it) }

        binding.expireDateLayout.setVisible(!isBlocked)
    }

    override fun bind(binding: ItemChannelBlockBinding, payloads: List<Any>) {
        if (PAYLOAD_TITLE in payloads) {
            title?.let { binding.reason.text = it }
            binding.reasonLayout.setVisible(title != null, false)
        }
        if (PAYLOAD_EXPIRE_DATE in payloads) timestamp?.let {
            binding.expireDate.text = Time.format(it)
        }
        if (PAYLOAD_IS_BLOCKED in payloads) {
            binding.expireDateLayout.setVisible(!isBlocked)
        }
    }

    override fun bind(
        binding: ItemChannelBlockBinding,
        new: EpoxyModel<*>
    ) {
        if (new !is ChannelBlockModel) return

        val payloads = mutableListOf<Int>()
        if (title != new.title) payloads += PAYLOAD_TITLE
        if (timestamp != new.timestamp) payloads += PAYLOAD_EXPIRE_DATE
        if (isBlocked != new.isBlocked) payloads += PAYLOAD_IS_BLOCKED

        // For example, if only isBlocked differs the list is [2], so just the expire-date layout
        // is shown or hidden.
        if (payloads.isNotEmpty()) bind(binding, payloads)
    }
}
