/*
 * Epoxy view-binding model for a related entry in search. It shows a title, a pluralised release
 * count and poster, cover and banner images, and attaches click listeners to the root and its
 * release button. A partial rebind against another SearchRelatedModel turns changed fields into
 * codes: 0 id, 1 title, 2 count, 3 any image or the description, 4 subtitle. The payload bind then
 * applies only the parts those codes name. With no changes, or a previous model of another type,
 * the full bind runs.
 */
package com.oblelio.anixart.ui.model.main.search

import search.SearchRelatedClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSearchRelatedBinding
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchPresenter
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class SearchRelatedModel(layoutRes: Int) : ViewBindingModel<ItemSearchRelatedBinding>(layoutRes) {

    @EpoxyAttribute
    @JvmField
    var relatedId: Long = 0L

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    @JvmField
    var subtitle: String? = null

    @EpoxyAttribute
    @JvmField
    var description: String? = null

    /**
     * Converted with toInt for the plural lookup, which keeps only the low 32 bits of larger
     * values.
     */
    @EpoxyAttribute
    @JvmField
    var releaseCount: Long = 0L

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var coverUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var bannerUrl: String? = null

    /**
     * Left out of hashing, so swapping listener instances alone does not make two models differ.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ReleaseSearchPresenter.ReleaseSearchListener

    /**
     * Codes may repeat and come in any order, because each block only checks contains.
     */
    override fun bind(binding: ItemSearchRelatedBinding, payloads: List<Any>) {
        val root = binding.root
        val context = root.context

        // An id or subtitle change rebuilds the click handlers. The root calls onRelatedClick,
        // passing empty strings for a null title or image URL, and the release button gets a
        // listener with code 0.
        if (payloads.contains(0) || payloads.contains(4) || payloads.contains(5)) {
            root.onClick {
                listener.onRelatedClick(title ?: "", relatedId, description, imageUrl ?: "")
            }

            binding.release.setOnClickListener(
                SearchRelatedClickListener(
                    this,
                    (0)
                )
            )
        }
        // Code 2 produces the same count text as the full bind.
        if (payloads.contains(2)) {
            binding.t4.text = String.format(
                context.getString(R.string.related_release_count),
                Plurals.quantity(context, releaseCount.toInt(), R.plurals.releases)
            )
        }
        if (payloads.contains(1)) {
            binding.t3.text = title
        }
        // Code 3 reloads all three images. A description-only change also lands here, because it
        // is mapped to 3.
        if (payloads.contains(3)) {
            loadImage(imageUrl, binding.poster, R.drawable.placeholder)
            loadImage(coverUrl, binding.cover, R.drawable.placeholder)
            loadImage(bannerUrl, binding.banner, R.drawable.placeholder)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_search_related

    /**
     * Example: if only cover and banner changed, the list is [3, 3], which reloads the images and
     * nothing else. No changes at all gives an empty list and a full bind.
     */
    override fun bind(binding: ItemSearchRelatedBinding, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel is SearchRelatedModel) {
            val diffs = mutableListOf<Any>()
            if (relatedId != previouslyBoundModel.relatedId) diffs += 0
            if (title != previouslyBoundModel.title) diffs += 1
            if (releaseCount != previouslyBoundModel.releaseCount) diffs += 2
            if (imageUrl != previouslyBoundModel.imageUrl) diffs += 3
            if (coverUrl != previouslyBoundModel.coverUrl) diffs += 3
            if (bannerUrl != previouslyBoundModel.bannerUrl) diffs += 3
            if (subtitle != previouslyBoundModel.subtitle) diffs += 4
            if (description != previouslyBoundModel.description) diffs += 3

            if (diffs.isNotEmpty()) {
                bind(binding, diffs)
            } else {
                bind(binding)
            }
        } else {
            bind(binding)
        }
    }

    /**
     * Unlike the payload path, the full bind gives both the root and the release button a
     * SearchRelatedClickListener, with codes 1 and 2.
     */
    override fun bind(binding: ItemSearchRelatedBinding) {
        val root = binding.root
        val context = root.context

        with(binding) {
            t3.text = title
            // The string resource receives the plural-formatted count as its argument.
            t4.text = String.format(
                context.getString(R.string.related_release_count),
                Plurals.quantity(context, releaseCount.toInt(), R.plurals.releases)
            )
            loadImage(imageUrl, poster, R.drawable.placeholder)
            loadImage(coverUrl, cover, R.drawable.placeholder)
            loadImage(bannerUrl, banner, R.drawable.placeholder)
        }

        root.setOnClickListener(
            SearchRelatedClickListener(
                this,
                (1)
            )
        )

        binding.release.setOnClickListener(
            SearchRelatedClickListener(
                this,
                (2)
            )
        )
    }

    /**
     * Clears only the root's listeners.
     */
    override fun unbind(binding: ItemSearchRelatedBinding) {
        with(binding.root) {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
    }
}
