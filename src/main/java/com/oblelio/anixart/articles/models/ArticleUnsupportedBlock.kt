/*
 * Wraps an article block whose type isn't handled under the name "unsupported", so it still keeps
 * its id and data.
 */
package com.oblelio.anixart.articles.models

import com.oblelio.anixart.articles.models.data.ArticleUnsupportedData

/** Represents an unsupported [ArticleBlock] type. */
class ArticleUnsupportedBlock(
    id: String,
    data: ArticleUnsupportedData
) : ArticleBlock<ArticleUnsupportedData>(
    id,
    NAME,
    data
) {
    companion object {
        const val NAME = "unsupported"
    }

    /**
     * The preview keeps the same id and copies only the data, so it stays matched to its source
     * block.
     */
    override fun copyForPreview(): ArticleUnsupportedBlock {
        val copiedData = data.copyForPreview()
        return ArticleUnsupportedBlock(id, copiedData)
    }
}
