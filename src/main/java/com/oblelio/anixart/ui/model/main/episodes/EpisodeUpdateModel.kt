/*
 * Shows one update entry as four texts: the episode name, type name and source name, plus a date
 * turned into text by Time.format with the view's context.
 */
package com.oblelio.anixart.ui.model.main.episodes

import androidx.annotation.LayoutRes
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemEpisodesUpdatesBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time

/**
 * One update of an episode source: the new episode, its voice-over type, the source and when.
 */
abstract class EpisodeUpdateModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemEpisodesUpdatesBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_episodes_updates

    var lastEpisodeUpdateName: String? = null
    var lastEpisodeTypeUpdateName: String? = null
    var lastEpisodeSourceUpdateName: String? = null
    /**
     * The default 0 is passed to Time.format unchanged when the setter is never called.
     */
    var lastEpisodeUpdateDate: Long = 0

    override fun bind(binding: ItemEpisodesUpdatesBinding) {
        // A null name leaves the TextView empty, since TextView shows null as empty text.
        binding.episodeName.text = lastEpisodeUpdateName
        binding.typeName.text = lastEpisodeTypeUpdateName
        binding.sourceName.text = lastEpisodeSourceUpdateName
        binding.date.text = Time.format(binding.root.context, lastEpisodeUpdateDate)
    }
}
