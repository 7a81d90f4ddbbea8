/*
 * Quote block: fixes the name to "quote", and its preview copy keeps the id and uses
 * data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleQuoteData

class ArticleQuoteBlock(
    id: String,
    data: ArticleQuoteData,
) : ArticleBlock<ArticleQuoteData>(id, NAME, data) {
    companion object {
        const val NAME: String = "quote"
    }

    override fun copyForPreview(): ArticleQuoteBlock {
        return ArticleQuoteBlock(id, data.copyForPreview())
    }
}
