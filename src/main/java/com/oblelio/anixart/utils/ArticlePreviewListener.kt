package com.oblelio.anixart.utils

/**
 * What an article preview reports to ArticlePresenterDelegate: votes, opening the article, its
 * comments, channel or author, the more sheet, links and tags, and the view timing events.
 */
interface ArticlePreviewListener : ArticleEventListener {
    fun onVote(vote: Int, id: Long)
    fun onDismissed(id: Long)
    fun onCommentsOpen(id: Long)
    fun onCommentsClick(id: Long)
    fun onChannelClick(id: Long)
    fun onProfileClick(id: Long)
    fun onArticleOpen(id: Long)
    fun onArticleDetailsOpen(id: Long)
    fun onMoreOptions(id: Long)
    fun onExternalLink(url: String, service: String, webUrl: String?)
    fun onTagClick(tag: String)
    fun onChannelOpen(id: Long)
}
