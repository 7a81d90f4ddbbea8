/*
 * Renders an article header block from HTML text. updateText strips all tags with Jsoup, parses
 * the rest into a Spannable, passes it through UrlUtils.applyLinksStyle, makes hashtags clickable
 * and sets selectability and click handling. updateHighlightedText then marks every
 * case-insensitive match of query with a background span. A full bind runs both steps in that
 * order, because highlighting reads the spans already set on headerText. When Epoxy rebinds with a
 * previous model, the changed attributes become payload codes, so only the affected steps run
 * again.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemArticleHeaderBlockBinding
import com.oblelio.anixart.ui.CustomClickableSpan
import com.oblelio.anixart.ui.CustomLinkMovementMethod
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.UrlUtils
import com.oblelio.anixart.utils.spanPattern
import com.oblelio.anixart.utils.highlightMatches
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import java.util.regex.Pattern

@EpoxyModelClass
abstract class ArticleHeaderBlockModel(layoutRes: Int) : ViewBindingModel<ItemArticleHeaderBlockBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var blockId: Long = 0

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    @JvmField
    var query: String? = null

    @EpoxyAttribute
    @JvmField
    var selectable: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ArticleBlockModelsListener

    override fun bind(binding: ItemArticleHeaderBlockBinding) = with(binding) {
        updateText(this)
        updateHighlightedText(this)
    }

    override fun bind(binding: ItemArticleHeaderBlockBinding, payloads: List<Any>) =
        with(binding) {
            // Text and selectable both feed updateText, so a change to either rebuilds the whole
            // text.
            if (payloads.contains(UPDATE_TEXT) || payloads.contains(UPDATE_SELECTABLE)) {
                updateText(this)
            }

            // A rebuilt text has no highlight spans, so the highlight is applied again.
            if (payloads.contains(UPDATE_HIGHLIGHT) || payloads.contains(UPDATE_TEXT) ||
                payloads.contains(UPDATE_SELECTABLE)
            ) {
                updateHighlightedText(this)
            }
        }

    /**
     * Compares each attribute with the previous model and passes the differences as payload codes.
     * For example, a new query alone yields [UPDATE_HIGHLIGHT], so only the highlight is redone.
     * If the previous model is of another type or nothing differs, no bind runs.
     */
    override fun bind(binding: ItemArticleHeaderBlockBinding, previousModel: EpoxyModel<*>) {
        val changes = mutableListOf<Int>()
        if(previousModel is ArticleHeaderBlockModel) {
            if(text != previousModel.text) {
                changes.add(UPDATE_TEXT)
            }

            if(query != previousModel.query) {
                changes.add(UPDATE_HIGHLIGHT)
            }

            if(selectable != previousModel.selectable) {
                changes.add(UPDATE_SELECTABLE)
            }
        }

        if(changes.isNotEmpty()) {
            bind(binding, changes)
        }
    }

    private fun updateHighlightedText(binding: ItemArticleHeaderBlockBinding) {
        val context = binding.root.context
        var highlightedText = query

        with(binding) {
            // The cast relies on updateText having already set a Spanned text, which a full bind
            // ensures by running it first.
            val currentSpans = headerText.text as Spanned
            val highlightSpans = currentSpans.getSpans(
                0,
                currentSpans.length,
                BackgroundColorSpan::class.java
            )
            // With nothing to remove and nothing to add, the text is left untouched.
            if (highlightSpans.isEmpty() && highlightedText == null) return

            val spannable = SpannableString(currentSpans)
            highlightSpans.forEach { spannable.removeSpan(it) }

            // The query is escaped so it matches literally: a query of "a.b" matches "A.B" but not
            // "axb". An empty query gives no pattern, so old highlights are only removed.
            val highlightPattern =
                highlightedText?.takeIf { it.isNotEmpty() }?.let {
                    Pattern.compile(
                        Regex.escape(it),
                        Pattern.CASE_INSENSITIVE
                    )
                }
            if (highlightPattern != null) {
                val bgColor = ContextCompat.getColor(context, R.color.yellow_alpha)
                spannable.highlightMatches(highlightPattern) { BackgroundColorSpan(bgColor) }
            }

            headerText.text = spannable
        }
    }

    private fun updateText(binding: ItemArticleHeaderBlockBinding) {
        val context = binding.root.context
        val formattedText = text

        with(binding) {
            // An empty Safelist allows no tags, so every tag is removed before fromHtml parses the
            // rest.
            val cleanText = Jsoup.clean(formattedText, Safelist())
            val htmlSpann = UrlUtils.applyLinksStyle(
                context,
                HtmlCompat.fromHtml(cleanText, HtmlCompat.FROM_HTML_MODE_LEGACY) as Spannable,
                2,
                R.color.link_color
            )

            // A hashtag is # followed by 1 to 201 word characters, with a Latin or Cyrillic letter
            // somewhere among the word characters after it. For example, "#123" does not match but
            // "#tag1" does. Each match gets a click span that sends its text to onTextClick and a
            // colour span.
            val hashtagPattern = Pattern.compile("#(?=\\w*[a-zA-Zа-яА-ЯёЁ])(\\w{1,201})")
            htmlSpann.spanPattern(
                hashtagPattern,
                { hashtagText ->
                    CustomClickableSpan { listener.onTextClick(hashtagText) }
                },
                { ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_alpha)) }
            )

            // A non-selectable header hands CustomLinkMovementMethod a listener that reports
            // blockId; a selectable one hands it null.
            val onItemClickListener = if (!selectable) {
                View.OnClickListener { listener.onBlockClick(blockId) }
            } else {
                null
            }

            headerText.setTextIsSelectable(selectable)
            headerText.text = htmlSpann
            headerText.movementMethod =
                CustomLinkMovementMethod(onItemClickListener)
        }
    }

    /**
     * Payload codes built by the previous-model bind and checked by the payload bind.
     */
    companion object {
        private const val UPDATE_TEXT = 0
        private const val UPDATE_HIGHLIGHT = 1
        private const val UPDATE_SELECTABLE = 2
    }

    interface Listener {
        fun onBlockClick(blockId: Long)

        fun onTextClick(hashtagText: String)
    }
}
