/*
 * Renders one article paragraph in an Epoxy list. The HTML is cleaned to a few allowed tags,
 * turned into spans and linkified, and its hashtags become clickable. Search matches are then
 * painted over the result as background spans. A full bind runs updateText and then
 * updateHighlightedText. A rebind compares text, query and selectability with the previous model
 * and reruns only the steps those changes need. Tag taps and block taps go to the listener.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemArticleParagraphBlockBinding
import com.oblelio.anixart.ui.CustomClickableSpan
import com.oblelio.anixart.ui.CustomLinkMovementMethod
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.UrlUtils
import com.oblelio.anixart.utils.highlightMatches
import com.oblelio.anixart.utils.linkMatches
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

@EpoxyModelClass
abstract class ArticleParagraphBlockModel(
    @LayoutRes layoutId: Int,
) : ViewBindingModel<ItemArticleParagraphBlockBinding>(layoutId) {

    companion object {
        @JvmField
        val safelist: Safelist = Safelist().apply {
            addTags("b", "i", "s", "u")
            addAttributes("a", "href")
        }
    }

    @JvmField
    var blockId: Long = 0
    lateinit var text: String
    @JvmField
    var highlightQuery: String? = null
    @JvmField
    var textSelectable: Boolean = false

    lateinit var listener: ArticleBlockModelsListener

    public override fun getDefaultLayout(): Int = R.layout.item_article_paragraph_block

    override fun bind(binding: ItemArticleParagraphBlockBinding) {
        updateText(binding)
        updateHighlightedText(binding)
    }

    // Payloads: 0 - text, 1 - highlight query, 2 - text selectability
    override fun bind(
        binding: ItemArticleParagraphBlockBinding,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // Holds integer codes of the fields that changed; for example, a new query alone gives
        // [1], which reruns only the highlight step.
        val payloads = mutableListOf<Any>()
        if(previouslyBoundModel is ArticleParagraphBlockModel) {
            if(text != previouslyBoundModel.text)
                payloads.add(0)
            if(highlightQuery != previouslyBoundModel.highlightQuery)
                payloads.add(1)
            if(textSelectable != previouslyBoundModel.textSelectable)
                payloads.add(2)
            if(payloads.isNotEmpty())
                bind(binding, payloads)
        }
    }

    override fun bind(
        binding: ItemArticleParagraphBlockBinding,
        payloads: List<Any>
    ) {
        // Selectability goes through updateText because that step also decides whether taps reach
        // onBlockClick.
        if(payloads.contains(0) || payloads.contains(2))
            updateText(binding)
        // Rebuilding the text replaces the spannable and drops its highlight spans, so
        // highlighting must follow any text or selectability change.
        if(payloads.contains(0) || payloads.contains(1) || payloads.contains(2))
            updateHighlightedText(binding)
    }

    fun updateText(binding: ItemArticleParagraphBlockBinding) {
        with(binding) {
            val ctx = root.context

            var content = this@ArticleParagraphBlockModel.text
            content = Jsoup.clean(content, safelist)
            val spannable = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY) as Spannable
            val spannableBuilder = UrlUtils.linkify(ctx, spannable, 2, R.color.link_color)
            // Hashtags that contain at least one Latin or Cyrillic letter
            spannableBuilder.linkMatches(
                "#(?=\\w*[a-zA-Zа-яА-ЯёЁ])(\\w{1,201})".toPattern(),
                { tagName -> CustomClickableSpan { listener.onTagClick(tagName) } },
                { ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.blue_alpha)) }
            )

            // Block taps are reported only when the text is not selectable; a selectable paragraph
            // gets a null tap listener.
            val textClickListener = if(!textSelectable) View.OnClickListener {
                listener.onBlockClick(blockId)
            } else null
            this.text.apply {
                setTextIsSelectable(textSelectable)
                setText(spannableBuilder)
                movementMethod = CustomLinkMovementMethod(textClickListener)
            }
        }
    }

    fun updateHighlightedText(binding: ItemArticleParagraphBlockBinding) {
        with(binding) {
            val ctx = root.context

            val query = highlightQuery
            // Relies on updateText having already set spanned content; plain text here would fail
            // the cast.
            val spannedText = text.text as Spanned
            val prevSpans = spannedText.getSpans(0, spannedText.length, BackgroundColorSpan::class.java)

            // With no old highlight and no query there is nothing to change, so the view is left
            // untouched.
            if(prevSpans.isEmpty() && query == null) return

            // Works on a copy so the old spans are removed and new ones added before one
            // assignment back to the view.
            val newSpannedText = SpannableString(spannedText)
            prevSpans.forEach { span ->
                newSpannedText.removeSpan(span)
            }

            query?.takeIf { it.isNotEmpty() }?.let {
                // The query is escaped so it matches literally and ignores case; for example,
                // "c++" finds "C++" instead of being read as a pattern.
                val pattern = Pattern.compile(
                    Regex.escape(it),
                    Pattern.CASE_INSENSITIVE
                )
                val color = ContextCompat.getColor(ctx, R.color.yellow_alpha)
                newSpannedText.highlightMatches(pattern) {
                    BackgroundColorSpan(color)
                }
            }

            text.text = newSpannedText
        }
    }

    interface Listener {
        fun onBlockClick(blockId: Long)
        fun onTagClick(text: String)
    }
}
