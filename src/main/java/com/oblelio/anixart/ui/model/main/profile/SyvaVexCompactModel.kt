/*
 * Binds a compact row for a rated release with a title, a formatted timestamp, a rating bar and
 * rating text, and a poster image, and clicking the row asks the listener to show the release by
 * this model's id. Its default layout is item_release_vote_compact. The diffing bind compares the
 * four content attributes with the previous model and passes payload codes 0–3 (title, timestamp,
 * rating, imageUrl) to the payload bind, which updates only the matching views. The click listener
 * is set only in the full bind.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.os.Build
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSyvaVexCompactBinding
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show

@EpoxyModelClass
abstract class SyvaVexCompactModel(layoutRes: Int) :
    ViewBindingModel<ItemSyvaVexCompactBinding>(layoutRes) {

    /**
     * listener is lateinit and is read only inside the click handler, so it must be assigned
     * before the row can be clicked.
     */
    @EpoxyAttribute lateinit var listener: ProfileUiController.Listener

    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var timestamp: Long = 0
    @EpoxyAttribute var rating: Int? = null
    @EpoxyAttribute var imageUrl: String? = null

    override fun unbind(view: ItemSyvaVexCompactBinding) {
        view.root.apply {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
    }

    override fun bind(view: ItemSyvaVexCompactBinding, payloads: List<Any>) {
        val context = view.root.context
        if (payloads.contains(0)) {
            view.title.text = title
        }

        if (payloads.contains(1)) {
            view.time.text = Time.formatTime(context!!, timestamp)
        }

        if (payloads.contains(2)) {
            // A null rating leaves the rating bar and rating text untouched. Payload 2 is still
            // added when the rating changes to null, but then nothing is redrawn.
            rating?.let {
                // Only on API level 28 exactly is the rating bar hidden and the separate rating
                // view shown. The bar's value is still set afterwards.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    view.ratingBar.hide()
                    view.ratingView.show()
                }

                view.ratingBar.rating = it.toFloat()
                // The rating_text resource is used as a format string with the integer rating, so
                // a rating of 4 fills its placeholder with 4.
                view.ratingText.text = context.getString(R.string.rating_text).format(it)
            }
        }

        if (payloads.contains(3)) {
            loadImage(imageUrl, view.poster)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_release_vote_compact

    override fun bind(view: ItemSyvaVexCompactBinding) {
        val context = view.root.context

        view.title.text = title
        // The context is force-unwrapped, so a null context throws before any rating or image is
        // bound.
        view.time.text = Time.formatTime(context!!, timestamp)

        rating?.let {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                view.ratingBar.hide()
                view.ratingView.show()
            }

            view.ratingBar.rating = it.toFloat()
            view.ratingText.text = context.getString(R.string.rating_text).format(it)
        }

        loadImage(imageUrl, view.poster)
        view.root.onClick { listener.showRelease(id()) }
    }

    override fun bind(view: ItemSyvaVexCompactBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = ArrayList<Any>()
        if (previouslyBoundModel is SyvaVexCompactModel) {
            if (title != previouslyBoundModel.title) payloads.add(0)
            if (timestamp != previouslyBoundModel.timestamp) payloads.add(1)
            // Rating is a nullable Int compared by value, so a change between null and a number
            // also adds code 2.
            if (rating != previouslyBoundModel.rating) payloads.add(2)

            if (imageUrl != previouslyBoundModel.imageUrl) payloads.add(3)

            if (payloads.isNotEmpty()) bind(view, payloads)
        }
    }
}
