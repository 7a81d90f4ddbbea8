package com.oblelio.anixart.utils

/**
 * What the article body rows report: block taps, tags, embeds, the expand toggle and the repost
 * header.
 */
interface ArticleBlockModelsListener {
    fun onBlockClick(blockId: Long)
    fun onTagClick(tag: String)
    fun onTextClick(text: String)
    fun onEmbedClick(url: String, service: String, videoUrl: String?)
    fun onDeletedClick(articleId: Long)
    fun onExpand(articleId: Long)
    fun onCollapse(articleId: Long)
    fun onArticleClick(articleId: Long)
    fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean)
}
