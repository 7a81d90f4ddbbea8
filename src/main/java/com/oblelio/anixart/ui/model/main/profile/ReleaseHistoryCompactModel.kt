/*
 * Binds a compact history row with a title, a formatted timestamp, an episode label and a poster
 * image, and clicking the row asks the listener to show the release by this model's id. The
 * diffing bind compares the four content attributes with the previous model and passes payload
 * codes 0–3 (title, timestamp, seriesTitle, imageUrl), so the payload bind updates only those
 * views. The click listener is attached only in the full bind.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseHistoryCompactBinding
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class ReleaseHistoryCompactModel(layoutRes: Int) :
    ViewBindingModel<ItemReleaseHistoryCompactBinding>(layoutRes) {

    /**
     * listener is lateinit and is read when the row is clicked, so it must be assigned before the
     * model is bound and used.
     */
    @EpoxyAttribute lateinit var listener: ProfileUiController.Listener

    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var timestamp: Long = 0
    @EpoxyAttribute var seriesTitle: String? = null
    @EpoxyAttribute var imageUrl: String? = null

    override fun unbind(view: ItemReleaseHistoryCompactBinding) {
        view.root.apply {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
    }

    override fun bind(view: ItemReleaseHistoryCompactBinding, payloads: List<Any>) {
        val context = view.root.context
        if (payloads.contains(0)) {
            view.title.text = title
        }

        if (payloads.contains(1)) {
            // The context is force-unwrapped, so a null context throws here and in the full bind.
            view.time.text = Time.formatTime(context!!, timestamp)
        }

        if (payloads.contains(2)) {
            // A null or empty seriesTitle shows a fixed fallback label instead of a blank episode
            // line.
            view.episode.text = if (seriesTitle.isNullOrEmpty()) {
                "неизвестная серия"
            } else {
                seriesTitle
            }
        }

        if (payloads.contains(3)) {
            loadImage(imageUrl, view.poster)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_release_history_compact

    override fun bind(view: ItemReleaseHistoryCompactBinding) {
        val context = view.root.context

        view.title.text = title
        view.time.text = Time.formatTime(context!!, timestamp)

        view.episode.text = if (seriesTitle.isNullOrEmpty()) {
            "неизвестная серия"
        } else {
            seriesTitle
        }

        loadImage(imageUrl, view.poster)
        // The click reports id(), the Epoxy model id, rather than any attribute of this row.
        view.root.onClick { listener.showRelease(id()) }
    }

    override fun bind(view: ItemReleaseHistoryCompactBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = ArrayList<Any>()
        if (previouslyBoundModel is ReleaseHistoryCompactModel) {
            // Each code is added only when its value differs from the previous model, so unchanged
            // fields are left as they are on screen.
            if (title != previouslyBoundModel.title) payloads.add(0)
            if (timestamp != previouslyBoundModel.timestamp) payloads.add(1)
            if (seriesTitle != previouslyBoundModel.seriesTitle) payloads.add(2)

            if (imageUrl != previouslyBoundModel.imageUrl) payloads.add(3)

            if (payloads.isNotEmpty()) bind(view, payloads)
        }
    }
}
