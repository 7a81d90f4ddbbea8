/*
 * Comment notification for articles, registered as "articleComment"; it binds comment and
 * parentComment to ArticleCommentCompact and ignores unknown keys.
 */
package com.oblelio.anixart.database.entity.notification.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.comment.article.ArticleCommentCompact
import com.oblelio.anixart.database.entity.notification.ProfileCommentNotification

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileArticleCommentNotification : ProfileCommentNotification<ArticleCommentCompact>()
