/*
 * Binds one recommended-release item: an optional title, an image loaded from a URL, and a click
 * that opens the release. A new view gets the full bind. On a rebind, the diff bind compares
 * attributes with the previous model and passes the integer codes of the changed ones to the
 * payload bind, which redraws only those views. The click goes through the presenter behind the
 * listener and checks the presenter's recommended list before opening anything.
 */
package com.oblelio.anixart.ui.model.main.release

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemRecommendedBinding
import com.oblelio.anixart.presentation.main.release.ReleasePresenterListener
import com.oblelio.anixart.ui.controller.main.release.ReleaseRecommendedUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

abstract class RecommendedModel(
    defaultLayout: Int
) : ViewBindingModel<ItemRecommendedBinding>(defaultLayout) {

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    /**
     * Left out of the model hash, so a new listener instance alone does not make Epoxy treat the
     * item as changed. It is read only on click, and it must then also be a
     * ReleasePresenterListener or the cast throws.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ReleaseRecommendedUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_recommended

    override fun bind(binding: ItemRecommendedBinding) {
        if (title == null) {
            binding.title.hide()
        } else {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        }

        loadImage(imageUrl, binding.image)

        binding.root.onClick {
            val presenter = (listener as ReleasePresenterListener).presenter
            val releaseId = id()
            // Opens the release only if it is still among the recommended ones
            val release = presenter.uiLogic.recommendedReleases.firstOrNull { it.id == releaseId }
            if (release != null) {
                presenter.viewState.onRelease(releaseId)
            }
        }
    }

    override fun unbind(binding: ItemRecommendedBinding) {
        binding.root.setOnClickListener(null)
    }

    override fun bind(
        binding: ItemRecommendedBinding,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // Acts only when the earlier model is of this type. For example, a changed title with the
        // same image gives [0], so only the title is updated.
        if (previouslyBoundModel !is RecommendedModel) return

        // Payloads: 0 - title, 1 - image
        val changes = mutableListOf<Int>()

        if (title != previouslyBoundModel.title) {
            changes.add(0)
        }

        if (imageUrl != previouslyBoundModel.imageUrl) {
            changes.add(1)
        }

        if (changes.isNotEmpty()) {
            bind(binding, changes)
        }
    }

    override fun bind(binding: ItemRecommendedBinding, payloads: List<Any>) {
        if (payloads.contains(0)) {
            binding.title.visibility = if (title == null) View.GONE else View.VISIBLE
            binding.title.text = title
        }

        if (payloads.contains(1)) {
            loadImage(imageUrl, binding.image)
        }
    }
}
