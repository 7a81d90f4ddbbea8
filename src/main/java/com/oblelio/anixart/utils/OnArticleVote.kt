package com.oblelio.anixart.utils

/**
 * Posted after the server took a vote on an article, so other screens show it.
 */
class OnArticleVote(val articleId: Long, val vote: Int)
