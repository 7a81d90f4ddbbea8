/*
 * Renders a list row with the user's avatar, a title string and a create button, and forwards taps
 * on that button to a Listener. Epoxy uses the full bind for a fresh view. When this model
 * replaces an earlier one on the same view, the model-diff bind compares the three attributes and
 * passes integer change codes to the payload bind, which redraws only the affected parts. The
 * click handler is installed only by the full bind and is cleared in unbind, so the payload path
 * keeps the handler that was already set.
 */
package com.oblelio.anixart.ui.model.main.articles

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemArticleCreateBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

abstract class ArticleCreateModel(layoutRes: Int) : ViewBindingModel<ItemArticleCreateBinding>(layoutRes) {
    @EpoxyAttribute(DoNotHash) lateinit var avatar: String
    @EpoxyAttribute @JvmField var titleRes: Int = 0
    /**
     * Excluded from the hash by DoNotHash, yet still compared in the model-diff bind, where a
     * change adds payload code 2.
     */
    @EpoxyAttribute(DoNotHash) @JvmField var circularAvatar: Boolean = false
    @EpoxyAttribute(DoNotHash) lateinit var listener: Listener

    final override fun unbind(binding: ItemArticleCreateBinding) = with(binding as ItemArticleCreateBinding) {
        create.setOnClickListener(null)
    }

    final override fun bind(binding: ItemArticleCreateBinding, payloads: List<Any>) = with(binding) {
        val ctx = root.context
        // Payload 0 is an avatar change and 2 a shape change; both reload the avatar.
        if (payloads.contains(0) || payloads.contains(2)) {
            loadImage(this@ArticleCreateModel.avatar, binding.avatar)
        }
        if (payloads.contains(1)) {
            binding.createText.text = ctx.getString(titleRes)
        }
    }

    final override fun bind(binding: ItemArticleCreateBinding) = with(binding) {
        val ctx = root.context
        loadImage(this@ArticleCreateModel.avatar, binding.avatar)
        createText.text = ctx.getString(titleRes)
        create.onClick {
            listener.onCreateClick()
        }
    }

    final override fun bind(binding: ItemArticleCreateBinding, model: EpoxyModel<*>) {
        // Codes are 0 for avatar, 1 for titleRes and 2 for circularAvatar. If the list stays
        // empty, or the old model is of another type, no bind runs.
        val diff = mutableListOf<Int>()
        if (model is ArticleCreateModel) {
            if (avatar != model.avatar) diff.add(0)
            if (titleRes != model.titleRes) diff.add(1)
            if (circularAvatar != model.circularAvatar) diff.add(2)
            if (diff.isNotEmpty()) bind(binding, diff)
        }
    }

    interface Listener {
        fun onCreateClick()
    }
}
