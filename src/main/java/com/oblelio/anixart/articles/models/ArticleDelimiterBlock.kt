/*
 * Delimiter block: fixes the name to "delimiter", and its preview copy keeps the same id while
 * taking data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleDelimiterData

class ArticleDelimiterBlock(
    id: String,
    data: ArticleDelimiterData,
) : ArticleBlock<ArticleDelimiterData>(id, NAME, data) {
    companion object {
        const val NAME: String = "delimiter"
    }

    override fun copyForPreview(): ArticleDelimiterBlock {
        return ArticleDelimiterBlock(id, data.copyForPreview())
    }
}
