/*
 * Fallback block data that ignores unknown JSON properties and previews as a new empty instance.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ArticleUnsupportedData : ArticleData() {

    override fun copyForPreview(): ArticleUnsupportedData {
        return ArticleUnsupportedData()
    }
}
