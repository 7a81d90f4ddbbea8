/*
 * Heading payload whose text_length stores the full text length, so a preview with shortened text
 * can tell that more text exists.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.utils.StringUtils

data class ArticleHeaderData(
    val text: String,
    val level: Int,
    @get:JsonProperty("text_length")
    var textLength: Int
) : ArticleData() {
    companion object {
        private const val MAX_PREVIEW_TEXT_LENGTH = 350
    }

    override fun copyForPreview(): ArticleHeaderData {
        return copy(text = StringUtils.ellipsize(MAX_PREVIEW_TEXT_LENGTH, text))
    }

    /**
     * Makes textLength equal the current text length, so copies made afterwards report no
     * expansion.
     */
    override fun mutate() {
        textLength = text.length
    }

    /**
     * Evaluated once, when the object is built. A preview with 351 characters of text and
     * textLength 500 gives 351 < 500, which is true. Calling mutate() later doesn't re-evaluate
     * it.
     */
    private val isExpandAvailable: Boolean = text.length < textLength

    @JsonIgnore
    override fun isExpandAvailable(): Boolean {
        return isExpandAvailable
    }
}
