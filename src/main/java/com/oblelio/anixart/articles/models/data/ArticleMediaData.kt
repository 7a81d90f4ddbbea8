/*
 * Media payload whose preview copy is unchanged; mutate() sets itemCount to the list size, and no
 * expansion is ever offered.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleMediaData(
    val items: List<MediaFile>,
    @get:JsonProperty("item_count")
    var itemCount: Int,
) : ArticleData() {
    override fun copyForPreview(): ArticleMediaData {
        return copy()
    }

    override fun mutate() {
        itemCount = items.size
    }
}
