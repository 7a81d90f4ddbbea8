/*
 * Shows a row for a deleted article whose whole root view is clickable. The full bind installs a
 * handler that reports to the ArticleBlockModelsListener, and unbind removes it so a recycled view
 * keeps no stale handler.
 */
package com.oblelio.anixart.ui.model.main.articles

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.oblelio.anixart.databinding.ItemArticleDeletedBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.onClick

abstract class ArticleDeletedModel(layoutRes: Int) : ViewBindingModel<ItemArticleDeletedBinding>(layoutRes) {
    @EpoxyAttribute(DoNotHash) lateinit var listener: ArticleBlockModelsListener

    final override fun unbind(binding: ItemArticleDeletedBinding) = with(binding as ItemArticleDeletedBinding) {
        root.setOnClickListener(null)
    }

    final override fun bind(binding: ItemArticleDeletedBinding) = with(binding) {
        root.onClick {
            // The model has no id attribute, and the call passes the literal 0L.
            listener.onDeletedClick(0L)
        }
    }

    interface Listener {
        fun onDeletedClick(articleId: Long)
    }
}
