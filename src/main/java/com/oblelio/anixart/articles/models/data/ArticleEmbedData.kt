/*
 * Holds an embedded link's metadata as read from JSON, with the JSON key site_name mapped to
 * siteName.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleEmbedData(
    val hash: String,
    val url: String,
    val service: String,
    @get:JsonProperty("site_name")
    val siteName: String,
    val title: String?,
    val description: String?,
    val width: Int?,
    val height: Int?,
    val image: String?,
    val embed: String?
) : ArticleData() {
    /**
     * Nothing is shortened here, so the preview is an exact copy, and no expansion is offered
     * because the base false is kept.
     */
    override fun copyForPreview(): ArticleEmbedData {
        return copy()
    }
}
