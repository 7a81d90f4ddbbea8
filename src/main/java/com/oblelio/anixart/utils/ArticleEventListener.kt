/*
 * Callbacks reporting that an article, given by id, was opened or liked.
 */
package com.oblelio.anixart.utils

interface ArticleEventListener {
    fun onArticleOpened(articleId: Long)
    fun onArticleLiked(articleId: Long)
}
