/*
 * Binds the comments-list state to articles and article comments, and adds nothing else.
 */
package com.oblelio.anixart.ui.state.main.comments.article

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.ui.state.main.comments.CommentsState

class ArticleCommentsState : CommentsState<Article, ArticleComment>()
