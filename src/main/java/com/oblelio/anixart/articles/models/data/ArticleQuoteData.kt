/*
 * Holds a quote block's text, optional caption and alignment, plus lengths recorded when the
 * content is normalized. mutate trims the strings and stores their lengths; copyForPreview then
 * ellipsizes a copy that keeps those lengths, which is how isExpandAvailable detects shortening.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.utils.StringUtils

data class ArticleQuoteData(
    var text: String,
    var caption: String?,
    val alignment: QuoteAlignment,
    @get:JsonProperty("text_length")
    var textLength: Int,
    @get:JsonProperty("caption_length")
    var captionLength: Int?
) : ArticleData() {

    /**
     * Kept out of JSON; true when either string is shorter than its recorded length, as after a
     * preview copy.
     */
    @JsonIgnore
    override fun isExpandAvailable() = text.length < textLength ||
        caption != null && captionLength != null && caption!!.length < captionLength!!

    override fun mutate() {
        text = text.trim()
        caption?.let {
            caption =
                if (it.isBlank()) null
                else it.trim()
        }

        textLength = text.length
        captionLength = caption?.length
    }

    override fun copyForPreview(): ArticleQuoteData {
        return copy(
            text = StringUtils.ellipsize(MAX_PREVIEW_TEXT_LENGTH, text),
            caption = caption?.let { StringUtils.ellipsize(MAX_PREVIEW_CAPTION_LENGTH, it) }
        )
    }

    companion object {
        const val MAX_PREVIEW_TEXT_LENGTH = 350
        const val MAX_PREVIEW_CAPTION_LENGTH = 100
    }
}
