/*
 * Binds a row that shows a formatted line of text and an image for extra replies and passes
 * commentId to the listener when the row is tapped. A full bind sets everything, while binding
 * against an earlier model turns the differences into numbered payloads and rebinds only those
 * parts. Payload 0 stands for the text and payload 1 for the image.
 */
package com.oblelio.anixart.ui.model.main.replies

import androidx.viewbinding.ViewBinding
import app.helpers.AppHelpers
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraRepliesBinding
import com.oblelio.anixart.ui.controller.main.comments.CommentRepliesUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

abstract class ExtraRepliesModel(
    viewType: Int,
): ViewBindingModel<ItemExtraRepliesBinding>(viewType) {

    var commentId = 0L
    var textResId = 0
    var name: String? = null
    var imageUrl: String? = null
    /**
     * Read only inside the click handler, so it must be assigned before the row can be tapped.
     */
    lateinit var listener: CommentRepliesUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_extra_replies

    /**
     * Removes the click handler so the recycled view no longer calls this model's listener.
     */
    override fun unbind(binding: ItemExtraRepliesBinding) {
        (binding as ItemExtraRepliesBinding).rootView.setOnClickListener(null)
    }

    override fun bind(binding: ItemExtraRepliesBinding) {
        binding as ItemExtraRepliesBinding
        binding.rootView.apply {
            val string = context.getString(textResId)
            // The string resource is formatted with name, or with a fixed fallback title when name
            // is null.
            val spanned = AppHelpers.formatHtml(1, string, arrayOf<Any?>(name ?: "Без названия"))
            binding.info.setText(spanned)
            // A null imageUrl clears the image view, so it shows no picture.
            loadImage(imageUrl, binding.image)
            // onClick is applied to rootView, the receiver of apply, so the whole row is the tap
            // target.
            onClick { listener.onExtraRepliesClick(commentId) }
        }
    }

    override fun bind(
        binding: ItemExtraRepliesBinding,
        payloads: List<Any>
    ) {
        val context = binding.rootView.context
        // Payload 0 rebuilds the text from textResId and name.
        if (payloads.contains(0)) {
            val string = context.getString(textResId)
            val spanned = AppHelpers.formatHtml(1, string, arrayOf<Any?>(name ?: "Без названия"))
            binding.info.setText(spanned)
        }

        // Payload 1 reloads the image from imageUrl.
        if (payloads.contains(1)) {
            loadImage(imageUrl, binding.image)
        }
    }

    override fun bind(binding: ItemExtraRepliesBinding, model: EpoxyModel<*>) {
        binding as ItemExtraRepliesBinding
        // Example: a previous model with the same name but a different imageUrl yields [1], so
        // only the image reloads.
        val changes = mutableListOf<Any>()
        // Only name and imageUrl are compared; a previous model of another class causes no update.
        if (model is ExtraRepliesModel) {
            if (name != model.name) changes.add(0)
            if (imageUrl != model.imageUrl) changes.add(1)
            if (changes.isNotEmpty()) bind(binding, changes)
        }
    }

}
