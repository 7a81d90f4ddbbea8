/*
 * Epoxy row that shows an HTML-formatted message on a tinted background and reports taps with the
 * row's label. Colors arrive as hex strings without the leading hash, and a blank value leaves the
 * layout's own color in place. The listener is stored untyped and cast to the nested Listener
 * interface only when the row is clicked.
 */
package com.oblelio.anixart.ui.model.extra

import android.graphics.Color
import android.text.Html
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemImpMessageBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

@EpoxyModelClass
abstract class ImpMessageModel(
    @LayoutRes layoutRes: Int
) : ViewBindingModel<ItemImpMessageBinding>(layoutRes) {

    @EpoxyAttribute
    var message: String = ""

    @EpoxyAttribute
    var label: String = ""

    @EpoxyAttribute
    var backgroundColor: String = ""

    @EpoxyAttribute
    var textColor: String = ""

    /**
     * Typed as Any, so a value that does not implement Listener is accepted here but throws
     * ClassCastException on the first tap.
     */
    @EpoxyAttribute
    lateinit var listener: Any

    interface Listener {
        fun onMessageClick(label: String)
    }

    override fun getDefaultLayout(): Int = R.layout.item_imp_message

    override fun bind(holder: ItemImpMessageBinding) {
        with(holder) {
            val context = root.context
            val html = Html.fromHtml(message)
            impMessageText.text = html


            // For example, "FF0000" becomes "#FF0000". A malformed string makes parseColor throw
            // IllegalArgumentException, and the catch swallows it; a bad background value
            // therefore also skips the text color step.
            try {
                if (backgroundColor.isNotBlank()) {
                    val textDrawable = AppCompatResources.getDrawable(
                        context, R.drawable.bg_imp_message
                    )!!
                    DrawableCompat.setTint(
                        textDrawable,
                        Color.parseColor("#$backgroundColor")
                    )
                    impMessageBackground.background = textDrawable
                }

                if (textColor.isNotBlank()) {
                    impMessageText.setTextColor(Color.parseColor("#$textColor"))
                }
            } catch (_: Exception) {
            }


            root.setOnClickListener {
                (listener as Listener).onMessageClick(label)
            }
        }
    }
}
