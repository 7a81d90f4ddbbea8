/*
 * Shows one release row: a status chip, the title, episode progress, a grade, a description, a
 * poster and a date text, and passes click, long-click and "more" taps to a listener with this
 * model's id. The one-argument bind sets every view. The bind that takes the previously bound
 * model compares each attribute with that model and collects an integer key from the Payloads
 * companion for each one that differs. It then hands those keys to the payload bind, which updates
 * only those views. unbind clears the three click listeners that the full bind installs.
 */
package com.oblelio.anixart.ui.model.common

import android.content.res.ColorStateList
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseTopBinding
import com.oblelio.anixart.ui.controller.main.top.TopTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatRating
import com.oblelio.anixart.utils.hideView
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setChecked
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.showView

@EpoxyModelClass
abstract class TopReleaseModel(layoutRes: Int) : ViewBindingModel<ItemReleaseTopBinding>(layoutRes) {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var episodesWatched: Int? = null

    @EpoxyAttribute
    var totalEpisodes: Int? = null

    @EpoxyAttribute
    var rating: Double? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var hasBadge: Boolean = false

    /**
     * 0 hides the status chip. Values 1 to 5 each pick a label and a background tint. Any other
     * nonzero value shows the chip but leaves its text and tint as they were.
     */
    @EpoxyAttribute
    var status: Int = 0

    @EpoxyAttribute
    var dateText: String? = null

    @EpoxyAttribute
    var isFavorite: Boolean = false

    /**
     * This is read only inside the click lambdas. If it is not assigned, bind still succeeds, and
     * the first tap throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var listener: TopTabUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_release_top

    override fun bind(binding: ItemReleaseTopBinding) {
        // Driven by hasBadge. isFavorite drives ratingLayout further down.
        binding.favorite.visibility = if (hasBadge) View.VISIBLE else View.GONE

        binding.statusLayout.let {
            // The tint goes on the layout (it) while the text goes on binding.status inside it.
            // Every case uses the same text colour, so only the label and the tint tell the five
            // states apart.
            if (status != 0) {
                it.setVisible(true)
                binding.status.apply {
                    when (status) {
                        1 -> {
                            text = "смотрю"
                            val rootContext = binding.root.context
                            it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.green_alpha))
                            setTextColor(rootContext.getColor(R.color.white_alpha_75))
                        }

                        2 -> {
                            text = "в планах"
                            val rootContext = binding.root.context
                            it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.purple_alpha))
                            setTextColor(rootContext.getColor(R.color.white_alpha_75))
                        }

                        3 -> {
                            text = "просмотрено"
                            val rootContext = binding.root.context
                            it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.blue_alpha))
                            setTextColor(rootContext.getColor(R.color.white_alpha_75))
                        }

                        4 -> {
                            text = "отложено"
                            val rootContext = binding.root.context
                            it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.yellow_alpha))
                            setTextColor(rootContext.getColor(R.color.white_alpha_75))
                        }

                        5 -> {
                            text = "брошено"
                            val rootContext = binding.root.context
                            it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.red_alpha))
                            setTextColor(rootContext.getColor(R.color.white_alpha_75))
                        }
                    }
                }
            } else {
                it.setVisible(false)
            }
        }

        binding.title.apply {
            // Both null and "" fall back to the placeholder title.
            if (title.isNullOrEmpty()) {
                text = "Без названия"
            } else {
                text = title
            }
        }

        binding.episodes.apply {
            // The branches are checked in order. Equal counts such as 12 and 12 give "12 эп". Two
            // different counts such as 3 and 12 give "3 из 12 эп". Only watched, for example 3,
            // gives "3 из ? эп". Only total, for example 12, gives "? из 12 эп". With both null,
            // the text and the separating dot are hidden together.
            if (episodesWatched != null && totalEpisodes != null && episodesWatched == totalEpisodes) {
                text = "$totalEpisodes эп"
                binding.episodes.showView()
                binding.dot.showView()
            } else if (episodesWatched != null && totalEpisodes != null) {
                text = "$episodesWatched из $totalEpisodes эп"
                binding.episodes.showView()
                binding.dot.showView()
            } else if (episodesWatched != null && totalEpisodes == null) {
                text = "$episodesWatched из ? эп"
                binding.episodes.showView()
                binding.dot.showView()
            } else if (episodesWatched == null && totalEpisodes != null) {
                text = "? из $totalEpisodes эп"
                binding.episodes.showView()
                binding.dot.showView()
            } else {
                binding.episodes.hideView()
                binding.dot.hideView()
            }
        }

        binding.ratingLayout.setChecked(isFavorite, false)
        // A null rating clears the grade view.
        binding.grade.apply {
            text = rating?.let { formatRating(it) }
        }

        binding.description.apply {
            // Null or empty falls back to the description_not_specified string resource.
            if (description.isNullOrEmpty()) {
                text = binding.root.context.getString(R.string.description_not_specified)
            } else {
                text = description
            }
        }

        // The full bind reloads the poster every time. The payload bind does so only when imageUrl
        // changed.
        loadImage(imageUrl, binding.poster)

        binding.root.apply {
            onClick {
                // The id call is qualified because inside apply the receiver is the View, whose
                // own id property would otherwise take precedence. The Epoxy model id is what the
                // listener receives.
                listener.onItemClick(this@TopReleaseModel.id())
            }

            setOnLongClickListener {
                listener.onItemLongClick(this@TopReleaseModel.id())
                // Returning true marks the long press as consumed, so no click follows it.
                true
            }
        }

        binding.more.onClick {
            // No apply is open here, so an unqualified id() already resolves to the model.
            listener.onMoreClick(id())
        }

        // A null dateText clears the position text.
        binding.position.text = dateText
    }

    override fun bind(binding: ItemReleaseTopBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads: MutableList<Any> = mutableListOf()

        // When the earlier model is of another type, this returns before anything is collected, so
        // no view is updated here.
        if (previouslyBoundModel !is TopReleaseModel) {
            return
        }

        if (this.title != previouslyBoundModel.title) {
            payloads.add(Payloads.TITLE)
        }

        if (this.episodesWatched != previouslyBoundModel.episodesWatched) {
            payloads.add(Payloads.EPISODES_WATCHED)
        }

        if (this.totalEpisodes != previouslyBoundModel.totalEpisodes) {
            payloads.add(Payloads.TOTAL_EPISODES)
        }

        if (this.rating != previouslyBoundModel.rating) {
            payloads.add(Payloads.RATING)
        }

        if (this.description != previouslyBoundModel.description) {
            payloads.add(Payloads.DESCRIPTION)
        }

        if (this.imageUrl != previouslyBoundModel.imageUrl) {
            payloads.add(Payloads.IMAGE_URL)
        }

        if (this.hasBadge != previouslyBoundModel.hasBadge) {
            payloads.add(Payloads.HAS_BADGE)
        }

        if (this.status != previouslyBoundModel.status) {
            payloads.add(Payloads.STATUS)
        }

        if (this.dateText != previouslyBoundModel.dateText) {
            payloads.add(Payloads.DATE_TEXT)
        }

        if (this.isFavorite != previouslyBoundModel.isFavorite) {
            payloads.add(Payloads.IS_FAVORITE)
        }

        // An identical model collects no keys and leaves the views as they are.
        if (payloads.isNotEmpty()) {
            bind(binding, payloads)
        }
    }

    /**
     * Each key is tested independently, so any mix of keys applies in one pass. Keys not listed in
     * Payloads, and anything else in the list, are ignored. Click listeners are not touched here;
     * they stay as the full bind set them.
     */
    override fun bind(binding: ItemReleaseTopBinding, payloads: List<Any>) {
        if (payloads.contains(Payloads.TITLE)) {
            // Keeps the same fallback as the full bind.
            binding.title.text = if (title.isNullOrEmpty()) "Без названия" else title
        }

        // Both episode keys rewrite the same text from the current pair. Changing either count
        // gives, for 3 and 12, "3 из 12 эп", as the full bind does.
        if (payloads.contains(Payloads.EPISODES_WATCHED)) {
            bindEpisodes(binding)
        }

        if (payloads.contains(Payloads.TOTAL_EPISODES)) {
            bindEpisodes(binding)
        }

        if (payloads.contains(Payloads.RATING)) {
            binding.grade.text = rating?.let { formatRating(it) }
        }

        if (payloads.contains(Payloads.DESCRIPTION)) {
            binding.description.text = if (description.isNullOrEmpty()) {
                binding.root.context.getString(R.string.description_not_specified)
            } else {
                description
            }
        }

        if (payloads.contains(Payloads.IMAGE_URL)) {
            loadImage(imageUrl, binding.poster)
        }

        if (payloads.contains(Payloads.HAS_BADGE)) {
            binding.favorite.visibility = if (hasBadge) View.VISIBLE else View.GONE
        }

        // Mirrors the status block of the full bind, including leaving the chip's text and tint
        // unchanged for nonzero values outside 1 to 5.
        if (payloads.contains(Payloads.STATUS)) {
            binding.statusLayout.let {
                if (status != 0) {
                    it.setVisible(true)
                    binding.status.apply {
                        when (status) {
                            1 -> {
                                text = "смотрю"
                                val rootContext = binding.root.context
                                it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.green_alpha))
                                setTextColor(rootContext.getColor(R.color.white_alpha_75))
                            }

                            2 -> {
                                text = "в планах"
                                val rootContext = binding.root.context
                                it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.purple_alpha))
                                setTextColor(rootContext.getColor(R.color.white_alpha_75))
                            }

                            3 -> {
                                text = "просмотрено"
                                val rootContext = binding.root.context
                                it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.blue_alpha))
                                setTextColor(rootContext.getColor(R.color.white_alpha_75))
                            }

                            4 -> {
                                text = "отложено"
                                val rootContext = binding.root.context
                                it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.yellow_alpha))
                                setTextColor(rootContext.getColor(R.color.white_alpha_75))
                            }

                            5 -> {
                                text = "брошено"
                                val rootContext = binding.root.context
                                it.backgroundTintList = ColorStateList.valueOf(rootContext.getColor(R.color.red_alpha))
                                setTextColor(rootContext.getColor(R.color.white_alpha_75))
                            }
                        }
                    }
                } else {
                    it.setVisible(false)
                }
            }
        }

        if (payloads.contains(Payloads.DATE_TEXT)) {
            binding.position.text = dateText
        }

        if (payloads.contains(Payloads.IS_FAVORITE)) {
            // Applies the same call the full bind makes for isFavorite.
            binding.ratingLayout.setChecked(isFavorite, false)
        }
    }

    /**
     * Copies both counts into locals so each one is read once and can be compared and null-checked
     * as a stable value.
     */
    private fun bindEpisodes(binding: ItemReleaseTopBinding) {
        val watched = episodesWatched
        val total = totalEpisodes
        // With both counts null, the text and the dot are hidden and no text is set.
        if (watched == null && total == null) {
            binding.episodes.hideView()
            binding.dot.hideView()
            return
        }
        // Both null has already returned, so equality here means both counts are the same number:
        // 12 and 12 give "12 эп". If exactly one is null, they are unequal, and the null side
        // prints "?". For example, null and 12 give "? из 12 эп".
        binding.episodes.text = if (watched == total) "$total эп" else "${watched ?: "?"} из ${total ?: "?"} эп"
        binding.episodes.showView()
        binding.dot.showView()
    }

    /**
     * Clears exactly the listeners set by the full bind, so a recycled view no longer reports taps
     * with this model's id.
     */
    override fun unbind(binding: ItemReleaseTopBinding) {
        binding.root.apply {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }

        binding.more.apply {
            setOnClickListener(null)
        }
    }

    /**
     * Integer keys for the payload bind, one per attribute. Each value 0 to 9 is distinct, so a
     * contains check matches exactly one field.
     */
    companion object Payloads {
        const val TITLE = 0
        const val EPISODES_WATCHED = 1
        const val TOTAL_EPISODES = 2
        const val RATING = 3
        const val DESCRIPTION = 4
        const val IMAGE_URL = 5
        const val HAS_BADGE = 6
        const val STATUS = 7
        const val DATE_TEXT = 8
        const val IS_FAVORITE = 9
    }
}
