/*
 * Draws a toggle button labelled collapse or expand according to the expanded attribute, and
 * reports taps to the listener with the article id. Only the full bind is defined, so any
 * attribute change redraws the label and reinstalls the handler. Unbind clears the handler.
 */
package com.oblelio.anixart.ui.model.main.articles

import android.view.HapticFeedbackConstants
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemArticleExpandBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener

abstract class ArticleExpandModel(layoutRes: Int) : ViewBindingModel<ItemArticleExpandBinding>(layoutRes) {
    @EpoxyAttribute @JvmField var articleId: Long = 0L
    @EpoxyAttribute @JvmField var expanded: Boolean = false
    @EpoxyAttribute(DoNotHash) lateinit var listener: ArticleBlockModelsListener

    final override fun unbind(binding: ItemArticleExpandBinding) = with(binding as ItemArticleExpandBinding) {
        expand.setOnClickListener(null)
    }

    final override fun bind(binding: ItemArticleExpandBinding) = with(binding) {
        val textRes = if (expanded) R.string.article_collapse else R.string.article_expand
        expand.setText(textRes)
        expand.setOnClickListener { view ->
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // The handler reads expanded from this model when the tap happens. An expanded row
            // asks to collapse and a collapsed row asks to expand. The label flips only after the
            // list binds a new model with the opposite value.
            if (expanded) listener.onCollapse(articleId) else listener.onExpand(articleId)
        }
    }

    interface Listener {
        fun onExpand(articleId: Long)
        fun onCollapse(articleId: Long)
    }
}
