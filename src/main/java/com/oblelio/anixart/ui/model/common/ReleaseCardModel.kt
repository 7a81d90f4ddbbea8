package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemReleaseCardBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatRating
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVisible

/**
 * A release as a poster card in a grid: poster, title, episodes and score, the favourite mark and
 * the user's list status. A tap opens the release; a long press asks for its actions.
 */
abstract class ReleaseCardModel(layoutRes: Int) : ViewBindingModel<ItemReleaseCardBinding>(layoutRes) {
    /** The poster's height in pixels; 0 derives it from columns, or keeps the layout's. */
    @JvmField var cardHeight: Int = 0
    /** How many cards share the screen's width. */
    @JvmField var columns: Int = 0
    @JvmField var titleRussian: String? = null
    @JvmField var episodesReleased: Int? = null
    @JvmField var episodesTotal: Int? = null
    @JvmField var grade: Double? = null
    @JvmField var description: String? = null
    @JvmField var image: String? = null
    @JvmField var year: String? = null
    @JvmField var season: Int? = null
    @JvmField var airedOnDate: Long = 0
    @JvmField var status: Long? = null
    @JvmField var favorite: Boolean = false
    @JvmField var profileListStatus: Int = 0
    /** Set when enough votes make the score worth showing. */
    @JvmField var ratingAvailable: Boolean = false
    @JvmField var listener: ReleaseModel.Listener? = null

    override fun bind(binding: ItemReleaseCardBinding) {
        // A poster is 2:3, so a card a column wide is half as tall again.
        val height = if (cardHeight > 0) cardHeight
            else if (columns > 0) binding.root.resources.displayMetrics.widthPixels / columns * 3 / 2 else 0
        if (height > 0) binding.image.layoutParams = binding.image.layoutParams.also { it.height = height }
        loadImage(image, binding.image)
        binding.title.text = if (!titleRussian.isNullOrEmpty()) titleRussian else "Без названия"
        binding.episodeText.text = "${episodesReleased ?: "?"} из ${episodesTotal ?: "?"}"
        binding.episodeSuffix.text = "эп"
        val grade = grade
        binding.score.setVisible(ratingAvailable && grade != null)
        if (grade != null) binding.score.text = formatRating(grade)
        binding.favorite.setVisible(favorite)
        val statusText = STATUS_NAMES.getOrNull(profileListStatus - 1)
        binding.statusContainer.setVisible(statusText != null)
        binding.status.setVisible(statusText != null)
        binding.status.text = statusText
        binding.root.setOnClickListener { listener?.onItemClick(id()) }
        binding.root.setOnLongClickListener {
            listener?.onButtonClick(id())
            true
        }
    }

    private companion object {
        // The list statuses 1 to 5, as ReleaseModel names them.
        val STATUS_NAMES = listOf("смотрю", "в планах", "просмотрено", "отложено", "брошено")
    }
}
