/*
 * Notification of type "myArticle". Its comment, an ArticleCommentCompact, is read from the JSON
 * key "article_comment", because the abstract parent leaves that key to each subclass.
 */
package com.oblelio.anixart.database.entity.notification.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.database.entity.comment.article.ArticleCommentCompact
import com.oblelio.anixart.database.entity.notification.ProfileMyCommentNotification

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileMyArticleCommentNotification :
    ProfileMyCommentNotification<ArticleCommentCompact>() {
    @get:JsonProperty("article_comment")
    override lateinit var comment: ArticleCommentCompact
}
