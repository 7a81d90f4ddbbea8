/*
 * Binds a compact related-release row with a title, year, rating, image, optional subtitle and
 * selected badge, and opens the tapped release through the presenter. The id attribute is compared
 * with the Epoxy model id: the row whose model id equals it is disabled and marked, and every
 * other row stays clickable. On a rebind, the diff bind compares each attribute with the previous
 * model and passes the changed ones as integer codes to the payload bind. The payload bind redraws
 * just those views, reusing bindYear for the year.
 */
package com.oblelio.anixart.ui.model.main.release

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemRelatedCompactBinding
import com.oblelio.anixart.presentation.main.release.ReleasePresenterListener
import com.oblelio.anixart.ui.controller.main.release.RelatedUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatRating
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.showIf

abstract class RelatedCompactModel(
    layout: Int
) : ViewBindingModel<ItemRelatedCompactBinding>(layout) {

    /**
     * This is not the row's own identity, which is id(). It is only compared with id() to decide
     * whether this row is the current one.
     */
    @EpoxyAttribute
    @JvmField
    var id: Long = 0L

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    @JvmField
    var year: String? = null

    @EpoxyAttribute
    @JvmField
    var rating: Double? = null

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var subtitle: String? = null

    @EpoxyAttribute
    @JvmField
    var selected: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: RelatedUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_related_compact

    override fun bind(binding: ItemRelatedCompactBinding) {
        // Example: with id = 42, the model whose id() is 42 gets isEnabled false and the marker,
        // while a model with id() 7 stays enabled without it.
        val isClickable = id != id()

        binding.root.run {
            this.isEnabled = isClickable
            binding.selectedMarker.showIf(this@RelatedCompactModel.id == this@RelatedCompactModel.id())
        }

        binding.title.text = title

        bindYear(binding)

        binding.selectedBadge.setVisible(selected, false)

        // A null rating sets the text to null.
        binding.rating.text = rating?.formatRating()
        loadImage(imageUrl, binding.image)

        binding.subtitle.run {
            setVisible(subtitle != null, false)
            if (subtitle != null) {
                text = subtitle
            }
        }

        binding.root.onClick {
            // The listener must also be a ReleasePresenterListener, otherwise this cast throws on
            // click.
            val presenter = (listener as ReleasePresenterListener).presenter
            val releaseId = id()
            // Opens the release only if it is still among the related ones
            val release = presenter.uiLogic.relatedReleases.firstOrNull { it.id == releaseId }
            if (release != null) {
                presenter.viewState.onRelease(releaseId)
            }
        }
    }

    /**
     * Clears both the click and long-click listeners, so a recycled view keeps no handler that
     * points at this model.
     */
    override fun unbind(binding: ItemRelatedCompactBinding) {
        binding.root.apply {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
    }

    override fun bind(
        binding: ItemRelatedCompactBinding,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // Each differing attribute adds its code. For example, a new rating and a new subtitle
        // give [2, 4].
        if (previouslyBoundModel !is RelatedCompactModel) return

        // Payloads: 0 - title, 1 - year, 2 - rating, 3 - image, 4 - subtitle, 5 - selected,
        // 6 - current release id
        val changes = mutableListOf<Int>()

        if (title != previouslyBoundModel.title) {
            changes.add(0)
        }

        if (year != previouslyBoundModel.year) {
            changes.add(1)
        }

        if (rating != previouslyBoundModel.rating) {
            changes.add(2)
        }

        if (imageUrl != previouslyBoundModel.imageUrl) {
            changes.add(3)
        }

        if (subtitle != previouslyBoundModel.subtitle) {
            changes.add(4)
        }

        if (selected != previouslyBoundModel.selected) {
            changes.add(5)
        }

        if (id != previouslyBoundModel.id) {
            changes.add(6)
        }

        if (changes.isNotEmpty()) {
            bind(binding, changes)
        }
    }

    private fun bindYear(binding: ItemRelatedCompactBinding) {
        // Copied to a local so the mutable nullable field can be smart-cast inside the check.
        val year = year
        // A null or empty year hides the value and its label together. Otherwise, for example,
        // "2015" is shown with the suffix appended.
        if (year.isNullOrEmpty()) {
            binding.year.hide()
            binding.yearLabel.hide()
        } else {
            binding.year.show()
            binding.yearLabel.show()
            binding.year.text = year + " год"
        }
    }

    override fun bind(binding: ItemRelatedCompactBinding, payloads: List<Any>) {
        if (payloads.contains(0)) {
            binding.title.text = title
        }

        if (payloads.contains(1)) {
            bindYear(binding)
        }

        if (payloads.contains(2)) {
            binding.rating.text = rating?.formatRating()
        }

        if (payloads.contains(3)) {
            loadImage(imageUrl, binding.image)
        }

        if (payloads.contains(4)) {
            binding.subtitle.setVisible(subtitle != null, false)
            if (subtitle != null) {
                binding.subtitle.text = subtitle
            }
        }

        if (payloads.contains(5)) {
            binding.selectedBadge.setVisible(selected, false)
        }

        if (payloads.contains(6)) {
            // Repeats the full bind's comparison, so a changed current id re-enables the old row
            // and disables the new one without a full rebind.
            binding.root.isEnabled = id != id()
            binding.selectedMarker.showIf(id == id())
        }
    }
}
