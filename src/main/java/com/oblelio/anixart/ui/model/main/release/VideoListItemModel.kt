/*
 * Binds one video row to an ItemVideoListBinding: title, subtitle, description, duration, label,
 * poster and thumbnail, plus click handlers that report videoId to a Listener. The full bind sets
 * every view. The payload bind sets only the view groups whose ids are in the list it gets. The
 * previous-model bind sets the click handlers, compares each attribute with the old model, and
 * passes the ids of the changed ones to the payload bind. unbind removes the three click handlers
 * that either bind path installs.
 */
package com.oblelio.anixart.ui.model.main.release

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemVideoListBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hideIf
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible

@EpoxyModelClass
abstract class VideoListItemModel(layoutRes: Int) : ViewBindingModel<ItemVideoListBinding>(layoutRes) {

    var videoId: Long = 0
    /**
     * title, subtitle, description and listener are lateinit. Each must be set before any bind, or
     * reading it throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var title: String
    @EpoxyAttribute lateinit var subtitle: String
    @EpoxyAttribute lateinit var description: String
    @EpoxyAttribute var duration: Long = 0
    @EpoxyAttribute var label: String? = null
    @EpoxyAttribute var posterUrl: String? = null
    @EpoxyAttribute var thumbnailUrl: String? = null
    @EpoxyAttribute lateinit var listener: Listener

    /**
     * Both a long press on the row and the secondary button call onSecondaryClick with the same
     * videoId, so the listener cannot tell which one happened.
     */
    interface Listener {
        fun onItemClick(videoId: Long)
        fun onSecondaryClick(videoId: Long)
    }

    final override fun getDefaultLayout(): Int {
        return R.layout.item_video_list
    }

    final override fun bind(binding: ItemVideoListBinding) {
        val context = binding.root.context

        // An empty title falls back to the unnamed string resource. For example, "" shows that
        // resource's text, while " " is not empty and is shown as is.
        binding.title.text = title.ifEmpty { context.getString(R.string.unnamed) }
        binding.subtitle.text = subtitle
        binding.description.text = description

        // The duration is formatted even when it is 0. The text and its icon pass the same
        // duration > 0L check, so they change together: 0 gives false for both, 90 gives true for
        // both.
        val formattedDuration = Time.durationFormat(context, duration)
        binding.duration.text = formattedDuration
        binding.duration.setVisible(duration > 0L, false)
        binding.durationIcon.setVisible(duration > 0L, false)

        binding.label.text = label
        binding.label.hideIf(6, label.isNullOrEmpty())

        loadImage(posterUrl, binding.poster)
        loadImage(thumbnailUrl, binding.thumbnail)

        binding.root.onClick { listener.onItemClick(videoId) }
        // Returning true marks the long press as handled, so it is not also treated as a normal
        // click.
        binding.root.setOnLongClickListener {
            listener.onSecondaryClick(videoId)
            true
        }
        binding.secondaryButton.onClick { listener.onSecondaryClick(videoId) }
    }

    /**
     * Each id from 1 to 7 reapplies one view group exactly as the full bind does. Absent ids leave
     * their views alone, and this path sets no click handlers. For example, payloads [4, 6]
     * refresh only the duration text, its icon and the poster.
     */
    final override fun bind(binding: ItemVideoListBinding, payloads: List<Any>) {
        val context = binding.root.context

        if (payloads.contains(1)) {
            binding.title.text = title.ifEmpty { context.getString(R.string.unnamed) }
        }
        if (payloads.contains(2)) {
            binding.subtitle.text = subtitle
        }
        if (payloads.contains(3)) {
            binding.description.text = description
        }
        if (payloads.contains(4)) {
            val formattedDuration = Time.durationFormat(context, duration)
            binding.duration.text = formattedDuration
            binding.duration.setVisible(duration > 0L, false)
            binding.durationIcon.setVisible(duration > 0L, false)
        }
        if (payloads.contains(5)) {
            binding.label.text = label
            binding.label.hideIf(6, label.isNullOrEmpty())
        }
        if (payloads.contains(6)) {
            loadImage(posterUrl, binding.poster)
        }
        if (payloads.contains(7)) {
            loadImage(thumbnailUrl, binding.thumbnail)
        }
    }
    
    /**
     * Only the handlers are cleared. Text and images stay on the views until the next bind
     * overwrites them.
     */
    final override fun unbind(binding: ItemVideoListBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        binding.secondaryButton.setOnClickListener(null)
    }

    // Payload ids: 1 title, 2 subtitle, 3 description, 4 duration, 5 label, 6 poster, 7 thumbnail
    final override fun bind(binding: ItemVideoListBinding, previousModel: EpoxyModel<*>) {
        val payloads = mutableListOf<Any>()
        // The handlers are installed before the comparison, so they are in place even when nothing
        // changed and no payload bind follows.
        binding.root.onClick { listener.onItemClick(videoId) }
        binding.root.setOnLongClickListener {
            listener.onSecondaryClick(videoId)
            true
        }
        binding.secondaryButton.onClick { listener.onSecondaryClick(videoId) }
        // A previous model of another class, or no changed field, leads to no field rebinding here.
        if (previousModel is VideoListItemModel) {
            // The comparisons use equals, so an equal string in a new instance queues nothing. For
            // example, a posterUrl that changes from null to a URL, with all else equal, gives
            // payloads [6].
            if (title != previousModel.title) payloads.add(1)
            if (subtitle != previousModel.subtitle) payloads.add(2)
            if (description != previousModel.description) payloads.add(3)
            if (duration != previousModel.duration) payloads.add(4)
            if (label != previousModel.label) payloads.add(5)
            if (posterUrl != previousModel.posterUrl) payloads.add(6)
            if (thumbnailUrl != previousModel.thumbnailUrl) payloads.add(7)
            if (payloads.isNotEmpty()) {
                bind(binding, payloads)
            }
        }
    }
}
