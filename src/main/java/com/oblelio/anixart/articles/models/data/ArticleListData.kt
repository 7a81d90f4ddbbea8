/*
 * List payload whose item_count keeps the full number of items while a preview keeps only some of
 * them.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.utils.StringUtils

data class ArticleListData(
    val style: ListType,
    val items: List<String>,
    @get:JsonProperty("item_count")
    var itemCount: Int
) : ArticleData() {

    companion object {
        const val PREVIEW_MAX_ITEMS = 3
        const val PREVIEW_MAX_ITEM_TEXT_LENGTH = 350
    }

    override fun copyForPreview(): ArticleListData {
        // Each item is ellipsized first. With more than 3 items, the result is "…" followed by the
        // last 2 items. For example, 5 items become "…", item 4 and item 5.
        val trimmedItems = items
            .map { StringUtils.ellipsize(PREVIEW_MAX_ITEM_TEXT_LENGTH, it) }
            .let { if (items.size > PREVIEW_MAX_ITEMS) listOf("…") + it.takeLast(PREVIEW_MAX_ITEMS - 1) else it }
        // itemCount is copied unchanged, so in the 5-item example isExpandAvailable evaluates 3 <
        // 5 and gives true.
        return copy(items = trimmedItems)
    }


    override fun mutate() {
        itemCount = items.size
    }

    /**
     * Fixed when the object is built, including on copy(). A later mutate() doesn't change it.
     */
    private val isExpandAvailable: Boolean = items.size < itemCount

    @JsonIgnore
    override fun isExpandAvailable(): Boolean {
        return isExpandAvailable
    }
}
