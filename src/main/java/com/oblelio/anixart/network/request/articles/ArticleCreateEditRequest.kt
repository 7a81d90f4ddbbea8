/*
 * Request body for creating or editing an article; Jackson writes its keys in snake case, such as
 * repost_article_id.
 */
package com.oblelio.anixart.network.request.articles

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ArticleCreateEditRequest(
    val repostArticleId: Long?,
    val payload: Any?
)
