/*
 * Header block: fixes the name to "header", and its preview copy keeps the same id and uses
 * data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleHeaderData

class ArticleHeaderBlock(
    id: String,
    data: ArticleHeaderData,
) : ArticleBlock<ArticleHeaderData>(id, NAME, data) {
    companion object {
        const val NAME: String = "header"
    }

    override fun copyForPreview(): ArticleHeaderBlock {
        return ArticleHeaderBlock(id, data.copyForPreview())
    }
}
