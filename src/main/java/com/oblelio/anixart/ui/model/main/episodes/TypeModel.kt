/*
 * Binds one type row. Name, episode count and view count appear as plain text, and two markers are
 * shown or removed by flags. Tap and long-press handlers receive the model itself.
 */
package com.oblelio.anixart.ui.model.main.episodes

import androidx.annotation.LayoutRes
import app.listeners.LongClickListener
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemTypeBinding
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * One voice-over type of the release; a tap lists its sources, a long press tells about it.
 */
abstract class TypeModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemTypeBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_type

    /** The row's model id, which is the source's or type's own id. */
    val id: Long
        get() = id()
    var name: String? = null
    var episodesCount: Long = 0
    var viewCount: Long = 0
    var isSub: Boolean = false
    var pinned: Boolean = false
    /**
     * Declared lateinit, so it must be set before any handler reads it; an unset lateinit throws
     * on access.
     */
    lateinit var listener: EpisodesPresenterListener

    override fun bind(binding: ItemTypeBinding) {
        binding.primaryText.text = name
        binding.episodesCountText.text = episodesCount.toString()
        binding.viewCountText.text = viewCount.toString()
        // Both branches set visibility, so a recycled view that showed a marker for another type
        // loses it; GONE also frees the marker's space in the layout.
        binding.markSub.visibility = if (isSub) android.view.View.VISIBLE else android.view.View.GONE
        binding.pin.visibility = if (pinned) android.view.View.VISIBLE else android.view.View.GONE
        binding.root.setOnClickListener(DispatchingClickListener(this, 28))
        binding.root.setOnLongClickListener(LongClickListener(this, 6))
    }

    /**
     * Clears both handlers so a recycled view cannot act on this model after unbind.
     */
    override fun unbind(binding: ItemTypeBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
    }
}
