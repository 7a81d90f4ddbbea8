/*
 * Delimiter payload with no fields, so its preview copy is just a new instance.
 */
package com.oblelio.anixart.articles.models.data

class ArticleDelimiterData : ArticleData() {
    override fun copyForPreview(): ArticleDelimiterData {
        return ArticleDelimiterData()
    }
}
