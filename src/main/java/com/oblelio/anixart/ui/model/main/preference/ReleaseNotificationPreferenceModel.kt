package com.oblelio.anixart.ui.model.main.preference

import app.listeners.LongClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseNotificationPreferenceBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage

/**
 * A release with its own notification settings: the poster, the title and how many episode types
 * notify; the button opens the type choice, a long press the release sheet.
 */
abstract class ReleaseNotificationPreferenceModel(layoutRes: Int) : ViewBindingModel<ItemReleaseNotificationPreferenceBinding>(layoutRes) {
    var title: String? = null
    var image: String? = null
    var typeCount: Int = 0
    var totalTypeCount: Int = 0

    // Typed as Any: LongClickListener casts it to the presenter's listener.
    lateinit var listener: Any

    val id: Long get() = id()

    interface Listener {
        fun onReleaseTypeSelected(id: Long)
        fun onLongClick(id: Long)
    }

    override fun bind(binding: ItemReleaseNotificationPreferenceBinding) {
        binding.title.text = title
        loadImage(image, binding.poster)
        binding.typeCount.text = binding.root.context.getString(R.string.release_notification_type_count, typeCount, totalTypeCount)
        binding.releaseTypeButton.setOnClickListener { (listener as Listener).onReleaseTypeSelected(id()) }
        binding.root.setOnLongClickListener(LongClickListener(this, 12))
    }

    override fun unbind(binding: ItemReleaseNotificationPreferenceBinding) {
        binding.releaseTypeButton.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
    }
}
