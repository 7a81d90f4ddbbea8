/*
 * Shows one quote block: the quote text and its optional caption are stripped of every HTML tag,
 * decoded to plain text and aligned left or centered. A full bind sets a root click that reports
 * the block id, then runs the text, alignment and caption updates; unbind clears that click. A
 * rebind compares text, caption, alignment and selectability with the previous model and reruns
 * only the updates affected.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.articles.models.data.QuoteAlignment
import com.oblelio.anixart.databinding.ItemArticleQuoteBlockBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

@EpoxyModelClass
abstract class ArticleQuoteBlockModel(
    @LayoutRes layoutId: Int,
) : ViewBindingModel<ItemArticleQuoteBlockBinding>(layoutId) {

    @JvmField
    var blockId: Long = 0
    lateinit var text: String
    @JvmField
    var caption: String? = null
    lateinit var alignment: QuoteAlignment
    @JvmField
    var textSelectable: Boolean = false

    lateinit var listener: ArticleBlockModelsListener

    override fun unbind(binding: ItemArticleQuoteBlockBinding) {
        binding.root.setOnClickListener(null)
    }

    override fun bind(binding: ItemArticleQuoteBlockBinding) {
        with(binding) {
            // Registered on every full bind and removed in unbind, so a recycled view never keeps
            // an old block id.
            root.onClick { listener.onBlockClick(blockId) }
            updateText(binding)
            updateAlignment(binding)
            updateCaption(binding)
        }
    }

    // Payloads: 0 - text, 1 - caption, 2 - alignment, 3 - text selectability
    override fun bind(
        binding: ItemArticleQuoteBlockBinding,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // Codes follow the comment above; for example, a changed caption and alignment give [1,
        // 2].
        val payloads = mutableListOf<Any>()
        if(previouslyBoundModel is ArticleQuoteBlockModel) {
            if(text != previouslyBoundModel.text)
                payloads.add(0)
            if(caption != previouslyBoundModel.caption)
                payloads.add(1)
            if(alignment != previouslyBoundModel.alignment)
                payloads.add(2)
            if(textSelectable != previouslyBoundModel.textSelectable)
                payloads.add(3)
            if(payloads.isNotEmpty())
                bind(binding, payloads)
        }
    }

    override fun bind(
        binding: ItemArticleQuoteBlockBinding,
        payloads: List<Any>
    ) {
        // Selectability (3) is applied to both the quote and its caption, so both are refreshed
        // when it changes.
        if(payloads.contains(0) || payloads.contains(3))
            updateText(binding)
        if(payloads.contains(1) || payloads.contains(3))
            updateCaption(binding)
        if(payloads.contains(2))
            updateAlignment(binding)
    }

    fun updateText(binding: ItemArticleQuoteBlockBinding) {
        with(binding) {
            text.apply {
                var content = this@ArticleQuoteBlockModel.text
                // An empty Safelist keeps only text: "<b>Hi</b> &amp; bye" is cleaned to "Hi &amp;
                // bye", which fromHtml shows as "Hi & bye".
                content = Jsoup.clean(content, Safelist())
                setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY))
                setTextIsSelectable(textSelectable)
            }
        }
    }

    fun updateAlignment(binding: ItemArticleQuoteBlockBinding) {
        with(binding) {
            this.text.textAlignment = when(alignment) {
                // Start alignment follows the text's direction, so LEFT places right-to-left text
                // at the right edge.
                QuoteAlignment.LEFT -> View.TEXT_ALIGNMENT_TEXT_START
                QuoteAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    fun updateCaption(binding: ItemArticleQuoteBlockBinding) {
        with(binding) {
            val captionText = this@ArticleQuoteBlockModel.caption
            caption.apply {
                // A null caption leaves the old caption text in place, but the view is hidden on
                // the next line.
                captionText?.also {
                    val content = Jsoup.clean(it, Safelist())
                    text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                setVisible(captionText != null, false)
                setTextIsSelectable(textSelectable)
            }
        }
    }

    interface Listener {
        fun onBlockClick(blockId: Long)
    }
}
