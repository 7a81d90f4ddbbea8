/*
 * Renders a discover release card: cover, title, episode progress, score, badge, favorite marker
 * and a colored list-status label. Taps and long presses go to its Listener with the model's Epoxy
 * id. The full bind sets every view and both handlers. When Epoxy rebinds against a previous
 * ReleaseCardModel, the diff overload gives each changed field a code (0 title, 1 episode, 2
 * episodesTotal, 3 score, 4 subtitle, 5 image, 6 badge, 7 status, 8 favorite). The payload
 * overload then updates only the views tied to those codes.
 */
package com.oblelio.anixart.ui.model.main.discover

import android.content.res.ColorStateList
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemDiscoverReleaseCardBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatDouble
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.setVisibleAnimated
import com.oblelio.anixart.utils.show

@EpoxyModelClass
abstract class ReleaseCardModel(layoutRes: Int) :
    ViewBindingModel<ItemDiscoverReleaseCardBinding>(layoutRes) {
    @EpoxyAttribute
    var badgeVisible = false

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var episode: Int? = null

    @EpoxyAttribute
    var episodesTotal: Int? = null

    /**
     * List status code: 0 hides the status label, and 1 to 5 each choose a label text and a
     * background tint.
     */
    @EpoxyAttribute
    var status = 0

    /**
     * Null clears the score text instead of hiding the score view.
     */
    @EpoxyAttribute
    var score: Double? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var favorite = false

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int {
        return R.layout.item_discover_release_card
    }

    override fun bind(binding: ItemDiscoverReleaseCardBinding) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        binding.badge.visibility = if (badgeVisible) View.VISIBLE else View.GONE
        val container: RelativeLayout = binding.statusContainer
        // Status 0 hides the whole container. Every case below sets the same text color, so only
        // the text and the tint differ between statuses.
        if (status != 0) {
            setVisible(container, true)
            val statusText: TextView = binding.status
            val resources = binding.root.context.resources
            // Status label: text, tinted container background and text color
            when (status) {
                1 -> {
                    statusText.text = "смотрю"
                    container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.green_alpha))
                    statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                }

                2 -> {
                    statusText.text = "в планах"
                    container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.purple_alpha))
                    statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                }

                3 -> {
                    statusText.text = "просмотрено"
                    container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_alpha))
                    statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                }

                4 -> {
                    statusText.text = "отложено"
                    container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.yellow_alpha))
                    statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                }

                5 -> {
                    statusText.text = "брошено"
                    container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red_alpha))
                    statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                }
            }
        } else {
            setVisible(container, false)
        }

        // Null and empty titles both fall back to the placeholder, so the title view is never
        // blank.
        if (title == null || title!!.isEmpty()) {
            binding.title.text = "Без названия"
        } else binding.title.text = title
        val episodesF: TextView = binding.episodeSuffix
        val episodesS: TextView = binding.episodeText
        // For example, episode 12 of 12 gives "12 эп", 5 of 12 gives "5 из 12 эп", 5 with no total
        // gives "5 из ? эп" and no episode with total 12 gives "? из 12 эп". With neither value,
        // the label and its suffix view are both hidden.
        if (episode != null && episodesTotal != null && episode == episodesTotal) {
            episodesS.text = "$episodesTotal эп"
            show(episodesS)
            show(episodesF)
        } else if (episode != null && episodesTotal != null) {
            episodesS.text = episode.toString() + " из " + episodesTotal + " эп"
            show(episodesS)
            show(episodesF)
        } else if (episode != null && episodesTotal == null) {
            episodesS.text = "$episode из ? эп"
            show(episodesS)
            show(episodesF)
        } else if (episode == null && episodesTotal != null) {
            episodesS.text = "? из $episodesTotal эп"
            show(episodesS)
            show(episodesF)
        } else {
            hide(episodesS)
            hide(episodesF)
        }
        binding.favorite.setVisibleAnimated(favorite)
        if (score != null) {
            binding.score.text = formatDouble(score!!)
        } else binding.score.text = ""
        loadImage(imageUrl, binding.image)
        // Both handlers call id() when fired, so the card reports this model's Epoxy id.
        binding.root.onClick { listener.onReleaseClick(id()) }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click after it.
        binding.root.setOnLongClickListener {
            listener.onReleaseLongClick(id())
            true
        }
    }

    /**
     * Only the codes present in payloads are applied, so views whose fields did not change keep
     * their current state.
     */
    override fun bind(
        binding: ItemDiscoverReleaseCardBinding,
        payloads: List<Any>
    ) {
        if (payloads.contains(0)) {
            binding.title.text = if (title.isNullOrEmpty()) "Без названия" else title
        }
        // Episode and total share one label, so a change to either rebuilds it from both current
        // values.
        if (payloads.contains(1)) {
            bindEpisodeLabel(binding)
        }
        if (payloads.contains(2)) {
            bindEpisodeLabel(binding)
        }
        if (payloads.contains(3)) {
            binding.score.text = if (score != null) formatDouble(score!!) else ""
        }
        if (payloads.contains(5)) {
            loadImage(imageUrl, binding.image)
        }
        if (payloads.contains(6)) {
            binding.badge.visibility = if (badgeVisible) View.VISIBLE else View.GONE
        }
        // Uses the same status mapping as the full bind; both copies must stay in step when a
        // status is added or restyled.
        if (payloads.contains(7)) {
            val container: RelativeLayout = binding.statusContainer
            if (status != 0) {
                setVisible(container, true)
                val statusText: TextView = binding.status
                val resources = binding.root.context.resources
                when (status) {
                    1 -> {
                        statusText.text = "смотрю"
                        container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.green_alpha))
                        statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                    }

                    2 -> {
                        statusText.text = "в планах"
                        container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.purple_alpha))
                        statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                    }

                    3 -> {
                        statusText.text = "просмотрено"
                        container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_alpha))
                        statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                    }

                    4 -> {
                        statusText.text = "отложено"
                        container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.yellow_alpha))
                        statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                    }

                    5 -> {
                        statusText.text = "брошено"
                        container.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red_alpha))
                        statusText.setTextColor(resources.getColor(R.color.white_alpha_75))
                    }
                }
            } else {
                setVisible(container, false)
            }
        }
        if (payloads.contains(8)) {
            binding.favorite.setVisibleAnimated(favorite)
        }
    }

    /**
     * Epoxy calls this instead of the full bind when the view was last bound to another model. If
     * that model is not a ReleaseCardModel, nothing here changes the view.
     */
    override fun bind(binding: ItemDiscoverReleaseCardBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = ArrayList<Int>()
        if (previouslyBoundModel is ReleaseCardModel) {
            if (title != previouslyBoundModel.title) {
                payloads.add(0)
            }
            if (episode != previouslyBoundModel.episode) {
                payloads.add(1)
            }
            if (episodesTotal != previouslyBoundModel.episodesTotal) {
                payloads.add(2)
            }
            if (score != previouslyBoundModel.score) {
                payloads.add(3)
            }
            if (subtitle != previouslyBoundModel.subtitle) {
                payloads.add(4)
            }
            if (imageUrl != previouslyBoundModel.imageUrl) {
                payloads.add(5)
            }
            if (badgeVisible != previouslyBoundModel.badgeVisible) {
                payloads.add(6)
            }
            if (status != previouslyBoundModel.status) {
                payloads.add(7)
            }
            if (favorite != previouslyBoundModel.favorite) {
                payloads.add(8)
            }
            // An empty list means no displayed field changed, so the payload bind is skipped.
            if (payloads.isNotEmpty()) {
                bind(binding, payloads)
            }
        }
    }

    /**
     * Clears both handlers so a recycled view can no longer report this model's id.
     */
    override fun unbind(binding: ItemDiscoverReleaseCardBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
    }

    /**
     * Shared by payload codes 1 and 2. It gives the same texts as the full bind's episode
     * branches, for example episode 7 with a null total gives "7 из ? эп". Both views are hidden
     * only when both values are null.
     */
    private fun bindEpisodeLabel(binding: ItemDiscoverReleaseCardBinding) {
        val episodesF: TextView = binding.episodeSuffix
        val episodesS: TextView = binding.episodeText
        if (episode == null && episodesTotal == null) {
            hide(episodesS)
            hide(episodesF)
            return
        }
        // The early return rules out null with null, so equality here needs a real episode: 12
        // with 12 collapses to the total alone, while 5 with 12 uses the "из" form.
        episodesS.text = if (episode != null && episode == episodesTotal) {
            "$episodesTotal эп"
        } else {
            "${episode ?: "?"} из ${episodesTotal ?: "?"} эп"
        }
        show(episodesS)
        show(episodesF)
    }

    /**
     * Implemented by the owner of the list. Both callbacks get the model's Epoxy id, not a field
     * of the release.
     */
    interface Listener {
        fun onReleaseClick(id: Long)

        fun onReleaseLongClick(id: Long)
    }
}
