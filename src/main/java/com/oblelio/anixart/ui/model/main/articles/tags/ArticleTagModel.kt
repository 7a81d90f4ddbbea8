/*
 * Binds one article tag as a clickable label whose taps report the tag text to a Listener. A full
 * bind sets the text and the click handler. A rebind against a previous ArticleTagModel with
 * different text sends a TAG_NAME_CHANGED payload to the partial bind. The partial bind rewrites
 * both the label and the handler, so the callback reports the new tag rather than the old one.
 */
package com.oblelio.anixart.ui.model.main.articles.tags

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleTagBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class ArticleTagModel(layoutRes: Int) : ViewBindingModel<ItemArticleTagBinding>(layoutRes) {
    @EpoxyAttribute lateinit var tag: String
    @EpoxyAttribute lateinit var listener: Listener

    override fun unbind(binding: ItemArticleTagBinding) {
        // Removing the handler stops a recycled view from reporting this model's tag.
        binding.tag.setOnClickListener(null)
    }

    override fun bind(binding: ItemArticleTagBinding): Unit = with(binding) {
        tag.text = this@ArticleTagModel.tag

        tag.onClick {
            listener.onTagClick(this@ArticleTagModel.tag)
        }
    }

    override fun bind(binding: ItemArticleTagBinding, previouslyBoundModel: EpoxyModel<*>) {
        val changes = mutableListOf<Any>()
        if (previouslyBoundModel !is ArticleTagModel) return

        if (tag != previouslyBoundModel.tag) {
            changes.add("TAG_NAME_CHANGED")
        }

        if (changes.isNotEmpty()) {
            bind(binding, changes)
        }
    }

    override fun bind(binding: ItemArticleTagBinding, payloads: List<Any>) {
        if (payloads.contains("TAG_NAME_CHANGED")) {
            binding.tag.text = tag
            binding.tag.onClick {
                listener.onTagClick(tag)
            }
        }
    }

    interface Listener {
        fun onTagClick(tag: String)
    }
}
