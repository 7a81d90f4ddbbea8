package com.oblelio.anixart.ui.model.main.episodes

import androidx.annotation.LayoutRes
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSourceBinding
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * One source of the chosen type; a tap lists its episodes.
 */
abstract class SourceModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemSourceBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_source

    /** The row's model id, which is the source's or type's own id. */
    val id: Long
        get() = id()
    var name: String? = null
    var episodesCount: Long = 0
    lateinit var listener: EpisodesPresenterListener

    override fun bind(binding: ItemSourceBinding) {
        binding.primaryText.text = name
        binding.episodesCountText.text = episodesCount.toString()
        binding.root.setOnClickListener(DispatchingClickListener(this, 27))
    }

    override fun unbind(binding: ItemSourceBinding) {
        binding.root.setOnClickListener(null)
    }
}
