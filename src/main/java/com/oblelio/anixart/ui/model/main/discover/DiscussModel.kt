/*
 * Binds one row of the list of releases being discussed. bind writes the title, an episode line,
 * the score, the daily comment count, the list status, the favourite and popular marks and the
 * cover into the views, then attaches tap and long-press handlers. unbind removes both handlers
 * when the row is recycled. The release that a tap opens is the Epoxy model id, not a field.
 */
package com.oblelio.anixart.ui.model.main.discover

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemDiscoverDiscussBinding
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenterListener
import com.oblelio.anixart.ui.controller.main.discover.DiscussingUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatDouble
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVisible
import app.listeners.LongClickListener

/**
 * A release discussed now: title, episodes, score and its comments per day; a tap opens the
 * release, a long press its bottom sheet.
 */
@EpoxyModelClass
abstract class DiscussModel(layoutRes: Int) : ViewBindingModel<ItemDiscoverDiscussBinding>(layoutRes) {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var episode: Int? = null

    @EpoxyAttribute
    var episodesTotal: Int? = null

    @EpoxyAttribute
    var score: Double? = null

    @EpoxyAttribute
    var commentsPerDay = 0

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var favorite = false

    @EpoxyAttribute
    var status = 0

    @EpoxyAttribute
    var popular = false

    @EpoxyAttribute
    lateinit var listener: DiscussingUiController.Listener

    /**
     * Reads the Epoxy model id, which the tap handler reports as the release id, so the controller
     * has to set it with id(Long) to that release. If it is set with id(CharSequence), it holds a
     * hash of the key instead.
     */
    val id: Long get() = id()

    override fun getDefaultLayout(): Int = R.layout.item_discover_discuss

    override fun bind(binding: ItemDiscoverDiscussBinding) {
        binding.title.text = title
        // A missing count shows as a question mark: episode 5 with episodesTotal null reads "5 из
        // ? эп".
        binding.episodeText.text = "${episode ?: "?"} из ${episodesTotal ?: "?"} эп"
        // A null score leaves the text empty rather than hiding the view.
        binding.score.text = score?.let { formatDouble(it) } ?: ""
        binding.commentsPerDay.text = commentsPerDay.toString()
        // Profile list status 1 to 5, as on the release cards; 0 shows nothing.
        binding.status.text = when (status) {
            1 -> "смотрю"
            2 -> "в планах"
            3 -> "просмотрено"
            4 -> "отложено"
            5 -> "брошено"
            else -> ""
        }
        setVisible(binding.favorite, favorite)
        setVisible(binding.popular, popular)
        loadImage(imageUrl, binding.image)
        // The long-press handler receives this model object itself. Setting it on every bind
        // replaces any handler left over from an earlier row.
        binding.root.setOnLongClickListener(LongClickListener(this, 4))
        // The listener is the discover presenter's, as LongClickListener kind 4 takes it.
        binding.root.setOnClickListener { (listener as DiscoverPresenterListener).onReleaseClick(id) }
    }

    /**
     * Clears both handlers so that a recycled view no longer holds the click lambda, which
     * captures this model, and cannot fire for the wrong release.
     */
    override fun unbind(binding: ItemDiscoverDiscussBinding) {
        binding.root.setOnLongClickListener(null)
        binding.root.setOnClickListener(null)
    }
}
