/*
 * Binds a row that carries no data of its own. bind only attaches a SwitchClickListener built from
 * this model with code 17 to the root view. unbind removes it so a recycled view keeps no
 * reference to this model. The lateinit listener has to be assigned before anything reads it.
 */
package com.oblelio.anixart.ui.model.main.streaming

import androidx.annotation.LayoutRes
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseThirdPartyStreamPlatformBinding
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenterListener
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * The row that leads to the app's own episodes list.
 */
abstract class ReleaseThirdPartyPlatformModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemReleaseThirdPartyStreamPlatformBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_release_third_party_stream_platform

    lateinit var listener: ReleaseStreamingPlatformPresenterListener

    override fun bind(binding: ItemReleaseThirdPartyStreamPlatformBinding) {
        binding.root.setOnClickListener(SwitchClickListener(this, 17))
    }

    override fun unbind(binding: ItemReleaseThirdPartyStreamPlatformBinding) {
        binding.root.setOnClickListener(null)
    }
}
