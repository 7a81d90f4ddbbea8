/*
 * Plain mutable state for the article editor, with no logic of its own. It names the channel being
 * posted to, the article being written, edited or suggested, an optional reposted article and a
 * media upload token. Ids default to 0 or null.
 */
package com.oblelio.anixart.ui.logic.main.articles.editor

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.state.BaseState

/** UI логика редактора статьи: канал, редактируемая статья или предложение и статья-репост. */
class ArticleEditorUiLogic : BaseState() {
    var channelId: Long = 0
    var channelTitle: String? = null
    var channelAvatar: String? = null
    var title: String? = null
    var articleId: Long? = null
    var repostArticleId: Long? = null
    var isSuggestion: Boolean = false
    var isEditing: Boolean = false
    var isInitialized: Boolean = false
    var mediaUploadToken: String? = null
    var article: Article? = null
    var repostArticle: Article? = null
}
