/*
 * Embed block: fixes the name to "embed", and its preview copy keeps the id and uses
 * data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleEmbedData

class ArticleEmbedBlock(
    id: String,
    data: ArticleEmbedData,
) : ArticleBlock<ArticleEmbedData>(id, NAME, data) {
    companion object {
        const val NAME: String = "embed"
    }

    override fun copyForPreview(): ArticleEmbedBlock {
        return ArticleEmbedBlock(id, data.copyForPreview())
    }
}
