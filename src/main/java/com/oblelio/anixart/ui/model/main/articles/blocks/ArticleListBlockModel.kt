/*
 * Renders an article list block by rebuilding its rows on every bind. First content is emptied.
 * Then each item is cleaned of all HTML tags, parsed with fromHtml and placed in a freshly
 * inflated row view. An ORDERED style prefixes each row with its 1-based number, while any other
 * style shows the row's mark view instead. Taps on the root report blockId to listener, and unbind
 * clears that handler.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.articles.models.data.ListType
import com.oblelio.anixart.databinding.ItemArticleListBlockBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

@EpoxyModelClass
abstract class ArticleListBlockModel(layoutRes: Int) : ViewBindingModel<ItemArticleListBlockBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var blockId: Long = 0

    @EpoxyAttribute
    lateinit var style: ListType

    @EpoxyAttribute
    lateinit var items: List<Any>

    @EpoxyAttribute
    @JvmField
    var selectable: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ArticleBlockModelsListener

    override fun unbind(binding: ItemArticleListBlockBinding) = with(binding) {
        root.setOnClickListener(null)
    }

    override fun bind(binding: ItemArticleListBlockBinding) = with(binding) {
        val selectable = selectable

        root.onClick { listener.onBlockClick(blockId) }

        // Removing the old rows first keeps the row count equal to items.size; an empty list
        // leaves content empty.
        content.removeAllViews()
        // Every item must be a String; the cast throws ClassCastException otherwise.
        items.forEachIndexed { index, item ->
            item as String

            val number = index + 1
            // For example, the third item of an ORDERED list gets the prefix "3. ".
            val prefix = when (style) {
                ListType.ORDERED -> "$number. "
                else -> ""
            }

            val cleanText = Jsoup.clean(item, Safelist())
            val rawSpann = HtmlCompat.fromHtml(cleanText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val view =
                LayoutInflater.from(root.context)
                    .inflate(R.layout.item_article_list_row, content, false)

            with(view.findViewById<TextView>(R.id.listRowTv)) {
                setTextIsSelectable(selectable)
                tag = null
                text = SpannableStringBuilder().apply {
                    if (prefix.isNotEmpty()) append(prefix)
                    append(rawSpann)
                }
            }

            with(view.findViewById<View>(R.id.mark)) {
                // The mark is shown exactly when no number prefix was added.
                setVisible(prefix.isEmpty(), false)
            }

            content.addView(view)
        }
    }

    interface Listener {
        fun onBlockClick(blockId: Long)
    }
}
