package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.article.Article

/**
 * articleId names the suggestion the article came from when it differs from the article itself.
 */
class OnFetchArticleSuggestion(val article: Article, val articleId: Long = article.id)
