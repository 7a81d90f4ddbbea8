/*
 * Keeps a watch-history row's values in plain fields that the generated subclass sets, and writes
 * them into the compact history layout. Taps and long presses reach listener with the model's id.
 * listener is lateinit and the click handlers read it directly, so it must be set before the row
 * can be tapped.
 */
package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemReleaseHistoryCompactBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.loadImage

/**
 * A release in the watch history: poster, title, the episode last watched and when. A tap opens
 * the release; a long press asks for its actions.
 */
abstract class ReleaseHistoryModel(layoutRes: Int) : ViewBindingModel<ItemReleaseHistoryCompactBinding>(layoutRes) {
    var titleRu: String? = null
    var episodesReleased: Int? = null
    var episodesTotal: Int? = null
    var grade: Double? = null
    var image: String? = null
    var isFavorite: Boolean = false
    var profileListStatus: Int = 0
    var lastViewEpisodeName: String? = null
    var lastViewEpisodeTypeName: String? = null
    var lastViewTimestamp: Long = 0
    var isGrade50View: Boolean = false
    lateinit var listener: Listener

    /**
     * Lets equality test whether a listener was set without reading the lateinit field, which
     * would throw while it is unset.
     */
    internal val listenerOrNull: Listener?
        get() = if (this::listener.isInitialized) listener else null

    override fun bind(binding: ItemReleaseHistoryCompactBinding) {
        binding.title.text = if (!titleRu.isNullOrEmpty()) titleRu else "Без названия"
        loadImage(image, binding.poster)
        // Null parts are skipped: an episode name "5" with no type name gives "5", two set parts
        // are joined by a bullet, and with neither set the text is blank.
        binding.episode.text = listOfNotNull(lastViewEpisodeName, lastViewEpisodeTypeName).joinToString(" • ")
        // A timestamp of 0 or below clears the time text instead of formatting it.
        binding.time.text = if (lastViewTimestamp > 0) Time.format(binding.root.context, lastViewTimestamp) else null
        binding.root.setOnClickListener { listener.onReleaseClick(id()) }
        binding.root.setOnLongClickListener {
            listener.onReleaseLongClick(id())
            true
        }
    }

    interface Listener {
        fun onReleaseClick(id: Long)
        fun onReleaseLongClick(id: Long)
    }
}
