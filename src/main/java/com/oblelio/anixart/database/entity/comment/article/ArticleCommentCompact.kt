/*
 * Compact comment on an article that adds a compact form of the article it was left on; the
 * article stays null when absent.
 */
package com.oblelio.anixart.database.entity.comment.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.article.ArticleCompact
import com.oblelio.anixart.database.entity.comment.CommentCompact

@JsonIgnoreProperties(ignoreUnknown = true)
class ArticleCommentCompact : CommentCompact() {
    var article: ArticleCompact? = null
}
