/*
 * Renders an article's delimiter block as an Epoxy item whose only behaviour is a click handler.
 * Bind makes a tap on the root view report blockId to listener, and unbind clears that handler so
 * a recycled view keeps no callback from this model.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleDelimiterBlockBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class ArticleDelimiterBlockModel(layoutRes: Int) : ViewBindingModel<ItemArticleDelimiterBlockBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var blockId: Long = 0

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ArticleBlockModelsListener

    override fun unbind(binding: ItemArticleDelimiterBlockBinding) = with(binding) {
        root.setOnClickListener(null)
    }

    override fun bind(binding: ItemArticleDelimiterBlockBinding) = with(binding) {
        root.onClick { listener.onBlockClick(blockId) }
    }

    interface Listener {
        fun onBlockClick(blockId: Long)
    }
}
