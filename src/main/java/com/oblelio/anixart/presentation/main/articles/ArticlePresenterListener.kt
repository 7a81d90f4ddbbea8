/*
 * Routes clicks from the article and popular-comments controllers back to ArticlePresenter, mostly
 * by forwarding an id to a view-state method. Article votes, comment votes and the repost handler
 * first check prefs.isGuest() and ask guests to sign in instead. A successful vote is applied
 * locally: the stored count is shifted by a transition table from the held vote to the new one,
 * and the vote is stored. presenter.refreshView then redraws the list from uiLogic without
 * reloading the article.
 */
package com.oblelio.anixart.presentation.main.articles

import com.oblelio.anixart.ui.controller.main.articles.ArticlePopularCommentsUiController
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController

class ArticlePresenterListener(
    private val presenter: ArticlePresenter,
) : ArticleUiController.Listener, ArticlePopularCommentsUiController.Listener {
    /**
     * Votes on the article held in uiLogic, using its id rather than the articleId argument;
     * nothing is sent while no article is loaded.
     */
    override fun onButtonClick(vote: Int, articleId: Long) {
        if (!presenter.prefs.isGuest()) {
            val article = presenter.uiLogic.article
            article?.let {
                presenter.articleRepository.vote(
                    vote,
                    it.id
                )
                    .subscribe({ response ->
                        when (response.code) {
                            // Codes 2 and 402 are matched before isSuccess and get their own
                            // messages.
                            2 -> presenter.viewState.showVoteNegativeLimitReached()
                            402 -> presenter.viewState.showVoteBanned()
                            else -> {
                                if (response.isSuccess) {
                                    // A local copy, because pressing the vote already held resets
                                    // it to 0. Example: with count 10 and held vote 1, pressing 1
                                    // adds 1 and stores 0, giving 11, while pressing 2 adds 2 and
                                    // stores 2, giving 12. From vote 0, pressing 1 gives 9 and
                                    // pressing 2 gives 11.
                                    var vote = vote

                                    // Vote count change for the transition from the current vote to the new one
                                    val value = when (it.vote) {
                                        0 -> when (vote) {
                                            1 -> -1
                                            2 -> 1
                                            else -> 0
                                        }
                                        1 -> when (vote) {
                                            1 -> {
                                                vote = 0
                                                1
                                            }
                                            2 -> 2
                                            else -> 0
                                        }
                                        2 -> when (vote) {
                                            1 -> -2
                                            2 -> {
                                                vote = 0
                                                -1
                                            }
                                            else -> 0
                                        }
                                        else -> 0
                                    }

                                    val voteCount =
                                        it.voteCount
                                    it.voteCount = voteCount + value
                                    // A held vote outside 0, 1 and 2, or a new vote outside 1 and
                                    // 2, changes the count by 0 but still stores the new vote.
                                    it.vote = vote
                                    presenter.refreshView()
                                }
                            }
                        }
                    }, { throwable -> throwable.printStackTrace() })
            }
        } else {
            presenter.viewState.showNeedAuth()
        }
    }

    /**
     * Uses the same flow and table as onButtonClick, applied through the comment's setters. An id
     * not found in uiLogic sends no request. Example: with held vote 2 and count 4, pressing 1
     * subtracts 2, giving count 2 and vote 1.
     */
    override fun onVoteComment(vote: Int, commentId: Long) {
        if (!presenter.prefs.isGuest()) {
            presenter.uiLogic.findComment(commentId)?.let { articleComment ->
                presenter.commentRepository.voteComment(
                    vote,
                    articleComment.id
                )
                    .subscribe({ response ->
                        when (response.code) {
                            2 -> presenter.viewState.showVoteNegativeLimitReached()
                            402 -> presenter.viewState.showVoteBanned()
                            else -> {
                                if (response.isSuccess) {
                                    var vote = vote

                                    // Vote count change for the transition from the current vote to the new one
                                    val value = when (articleComment.vote) {
                                        0 -> when (vote) {
                                            1 -> -1
                                            2 -> 1
                                            else -> 0
                                        }
                                        1 -> when (vote) {
                                            1 -> {
                                                vote = 0
                                                1
                                            }
                                            2 -> 2
                                            else -> 0
                                        }
                                        2 -> when (vote) {
                                            1 -> -2
                                            2 -> {
                                                vote = 0
                                                -1
                                            }
                                            else -> 0
                                        }
                                        else -> 0
                                    }

                                    val voteCount =
                                        articleComment.voteCount
                                    articleComment.setVoteCount(voteCount + value)
                                    articleComment.setVote(vote)
                                    presenter.refreshView()
                                }
                            }
                        }
                    }, { throwable -> throwable.printStackTrace() })
            }
        } else {
            presenter.viewState.showNeedAuth()
        }
    }

    override fun onCommentShare(id: Long) {
        // Ids not found in uiLogic are ignored here and in the other comment handlers.
        presenter.uiLogic.findComment(id)?.let { articleComment ->
            presenter.viewState.showReply(articleComment)
        }
    }

    override fun onCommentClick(id: Long) {
        presenter.uiLogic.findComment(id)?.let { articleComment ->
            presenter.viewState.showReplies(articleComment)
        }
    }

    fun onCommentSeen(position: Long) {
    }

    override fun onCommentMenuClick(id: Long) {
        presenter.uiLogic.findComment(id)?.let { articleComment ->
            if (!articleComment.isDeleted())
                presenter.viewState.showComment(articleComment)
        }
    }

    override fun onReplyClick(id: Long) {
        presenter.viewState.showProfile(id)
    }

    fun onArticleOpenRequest(id: Long) {
        onArticleClick(id)
    }

    override fun onArticleClick(id: Long) {
        // A link to the article already on screen does nothing.
        if (presenter.uiLogic.articleId != id)
            presenter.viewState.showArticle(id)
    }

    override fun onEmbedClick(url: String, service: String, file: String?) {
        presenter.viewState.showEmbed(url, service, file)
    }

    override fun onTagClick(tag: String) {
        presenter.viewState.showTag(tag)
    }

    /**
     * Plain text goes to showTag, the same as a tag.
     */
    override fun onTextClick(text: String) {
        presenter.viewState.showTag(text)
    }

    override fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean) {
        // Only opens the channel; isSubscribed is not read here.
        presenter.viewState.showChannel(channelId)
    }

    // The article screen shows the whole article: its blocks, expand row and deleted row need no
    // action here.
    override fun onBlockClick(blockId: Long) {
    }

    override fun onDeletedClick(articleId: Long) {
    }

    override fun onExpand(articleId: Long) {
    }

    override fun onCollapse(articleId: Long) {
    }

    override fun onChannelClick(id: Long, isChannel: Boolean) {
        // The same id opens a profile when isChannel is true and a channel otherwise.
        if (isChannel) {
            presenter.viewState.showProfile(id)
        } else {
            presenter.viewState.showChannel(id)
        }
    }

    override fun onShowAllClicked() {
        presenter.viewState.showComments()
    }

    // The footer's repost button reports here.
    override fun onCommentsClick(articleId: Long) {
        if (!presenter.prefs.isGuest()) {
            val article = presenter.uiLogic.article
            article?.let {
                val repostArticle = it.repostArticle
                // An article with an empty payload that wraps another article reposts the wrapped
                // one. For example, an empty repost of article 5 reposts 5; otherwise the given
                // articleId is used.
                if (it.payload.isEmpty() && repostArticle != null) {
                    presenter.viewState.showRepost(repostArticle.id)
                } else {
                    presenter.viewState.showRepost(articleId)
                }
            }
        } else {
            presenter.viewState.showNeedAuth()
        }
    }
}
