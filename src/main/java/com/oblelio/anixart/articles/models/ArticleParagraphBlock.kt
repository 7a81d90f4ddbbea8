/*
 * Paragraph block: fixes the name to "paragraph", and its preview copy keeps the same id while
 * taking data.copyForPreview().
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleParagraphData

class ArticleParagraphBlock(
    id: String,
    data: ArticleParagraphData,
) : ArticleBlock<ArticleParagraphData>(id, NAME, data) {
    companion object {
        const val NAME: String = "paragraph"
    }

    override fun copyForPreview(): ArticleParagraphBlock {
        return ArticleParagraphBlock(id, data.copyForPreview())
    }
}
