/*
 * Receives the preview controller's callbacks and turns expanding or collapsing the edited article
 * into a change of uiLogic.isLoaded, followed by a new refreshUiState.
 */
package com.oblelio.anixart.presentation.main.articles.editor.preview

import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController
import com.oblelio.anixart.ui.controller.main.articles.preview.ArticleTagsUiController
import com.oblelio.anixart.ui.logic.main.articles.preview.ArticlePreviewUiLogic

/**
 * In the preview almost every callback is a no-op; only expanding and collapsing the article being
 * edited change state.
 */
class ArticlePreviewPresenterListener(
    private val presenter: ArticlePreviewPresenter
) : ArticleTagsUiController.Listener, ArticleUiController.Listener {
    override fun onButtonClick(type: Int, articleId: Long) {}

    override fun onArticleClick(articleId: Long) {}

    override fun onChannelClick(articleId: Long, official: Boolean) {}

    override fun onShowAllClicked() {}

    override fun onReplyClick(commentId: Long) {}

    override fun onCommentClick(commentId: Long) {}

    override fun onCommentMenuClick(commentId: Long) {}

    override fun onCommentShare(commentId: Long) {}

    override fun onVoteComment(vote: Int, commentId: Long) {}

    override fun onExpand(articleId: Long) {
        // The presenter passes an ArticlePreviewUiLogic to its base class, which is what this cast
        // relies on.
        val logic = presenter.uiLogic as ArticlePreviewUiLogic
        // Callbacks for any id other than the edited article's change nothing.
        if (articleId != logic.currentArticle().id) {
            return
        }

        // This must be set before refreshUiState, which reads it to choose between previewArticle
        // and currentArticle().
        logic.isLoaded = true
        presenter.refreshUiState()
    }

    override fun onCommentsClick(articleId: Long) {}

    override fun onCollapse(articleId: Long) {
        val logic = presenter.uiLogic as ArticlePreviewUiLogic
        if (articleId != logic.currentArticle().id) {
            return
        }

        logic.isLoaded = false
        presenter.refreshUiState()
    }

    override fun onTagClick(tag: String) {}

    override fun onEmbedClick(url: String, service: String, title: String?) {}

    override fun onBlockClick(blockId: Long) {}

    override fun onTextClick(text: String) {}

    override fun onDeletedClick(articleId: Long) {}

    override fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean) {}
}
