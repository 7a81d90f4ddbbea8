/*
 * Binds one large video banner. It clears the new badge, shows the title and image, sends the
 * video id to onVideoClick on tap, and hands long presses to LongClickListener along with this
 * model.
 */
package com.oblelio.anixart.ui.model.main.release

import androidx.annotation.LayoutRes
import app.listeners.LongClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseVideoCategoryBannerBinding
import com.oblelio.anixart.ui.controller.main.release.ReleaseVideosUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

/**
 * One video of a category block (block index position): tap plays it, a long press opens its sheet.
 */
abstract class VideoBannerLargeModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemReleaseVideoCategoryBannerBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_release_video_category_banner

    /**
     * The value onVideoClick receives. It stays 0 if never set.
     */
    var id: Long = 0L
    var position: Int = 0
    var title: String? = null
    var image: String? = null
    /**
     * bind only captures the listener inside the tap lambda, so an unset listener throws on the
     * first tap, not during bind.
     */
    lateinit var listener: ReleaseVideosUiController.Listener

    override fun bind(binding: ItemReleaseVideoCategoryBannerBinding) {
        // Hidden on every bind, so a reused view never keeps the badge.
        binding.isNew.hide()
        binding.name.text = title
        loadImage(image, binding.image)
        binding.root.onClick { listener.onVideoClick(id) }
        binding.root.setOnLongClickListener(LongClickListener(this, 15))
    }
}
