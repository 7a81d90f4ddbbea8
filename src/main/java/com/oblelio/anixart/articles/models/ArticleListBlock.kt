/*
 * List block: fixes the name to "list", and its preview copy keeps the id and uses
 * data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleListData

class ArticleListBlock(
    id: String,
    data: ArticleListData,
) : ArticleBlock<ArticleListData>(id, NAME, data) {
    companion object {
        const val NAME: String = "list"
    }

    override fun copyForPreview(): ArticleListBlock {
        return ArticleListBlock(id, data.copyForPreview())
    }
}
