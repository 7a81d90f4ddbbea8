/*
 * Media block: fixes the name to "media", and its preview copy keeps the id and uses
 * data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleMediaData

class ArticleMediaBlock(
    id: String,
    data: ArticleMediaData,
) : ArticleBlock<ArticleMediaData>(id, NAME, data) {
    companion object {
        const val NAME: String = "media"
    }

    override fun copyForPreview(): ArticleMediaBlock {
        return ArticleMediaBlock(id, data.copyForPreview())
    }
}
