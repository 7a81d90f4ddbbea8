/*
 * Binds one streaming platform row. The name goes into primaryText, the icon address is loaded
 * into the icon view through loadImage, and a tap anywhere on the row goes to a
 * SwitchClickListener built from this model and code 16. The listener field is lateinit, so it has
 * to be assigned before anything reads it. unbind clears the click listener so a recycled view no
 * longer points at this model.
 */
package com.oblelio.anixart.ui.model.main.streaming

import androidx.annotation.LayoutRes
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseStreamPlatformBinding
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenterListener
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage

/**
 * One streaming service of the release; its model id is the platform's id, and a tap opens it.
 */
abstract class ReleaseStreamingPlatformModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemReleaseStreamPlatformBinding>(layoutRes) {

    /**
     * Same layout that the chainable subclass uses as its default constructor argument.
     */
    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_release_stream_platform

    var name: String? = null
    var icon: String? = null
    lateinit var listener: ReleaseStreamingPlatformPresenterListener

    override fun bind(binding: ItemReleaseStreamPlatformBinding) {
        binding.primaryText.text = name
        loadImage(icon, binding.icon)
        binding.root.setOnClickListener(SwitchClickListener(this, 16))
    }

    override fun unbind(binding: ItemReleaseStreamPlatformBinding) {
        binding.root.setOnClickListener(null)
    }
}
