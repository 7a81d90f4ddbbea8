/*
 * Turns taps on article search results into presenter work. Most handlers pass an id, tag or URL
 * straight to the presenter's view state. Voting and commenting first check guest status and look
 * the article up in the presenter's loaded list. A successful vote changes that article's vote and
 * count in place and then calls updateState, so the list is redrawn from the changed model. Vote
 * refusals that come back as codes reach the view as messages, while thrown errors go to
 * OnVoteArticleErrorHandler.
 */
package com.oblelio.anixart.presentation.main.search.article

import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import io.reactivex.functions.Consumer

class ArticleSearchListener(private val presenter: ArticleSearchPresenter) : ArticlePreviewModelGroup.Listener, ArticleBlockModelsListener {

    // A block reports its article's id
    override fun onBlockClick(id: Long) = onArticleClick(id)

    /**
     * A true flag opens the profile with this id, and a false one opens the channel.
     */
    override fun onSubscriptionChanged(id: Long, isSubscribed: Boolean) {
        if (isSubscribed) {
            presenter.viewState.onProfile(id)
        } else {
            presenter.viewState.onChannel(id)
        }
    }

    override fun onArticleAction(vote: Int, articleId: Long) {
        // Guests get the sign-in prompt and no request is sent.
        if (presenter.prefs.isGuest()) {
            presenter.viewState.showNeedAuth()
        } else {
            // An id that is not in the loaded results ends here without a request.
            val article = presenter.uiLogic.articles.firstOrNull { it.id == articleId } ?: return

            presenter.articleRepository.vote(vote, article.id)
                    .subscribe(Consumer { response ->
                        when (response.code) {
                            2 -> {
                                presenter.viewState.onVoteNegativeLimitReached()
                            }
                            402 -> {
                                presenter.viewState.onVoteBanned()
                            }
                            else -> if (response.isSuccess) {
                                // 0 - no vote, 1 - dislike, 2 - like; repeating the current vote cancels it
                                var newVote = vote

                                // The count moves from the stored vote to the new one: stored 2
                                // with vote 1 gives -2 and keeps 1, while stored 1 with vote 1
                                // gives +1 and resets the vote to 0.
                                article.voteCount += when (article.vote) {
                                    0 -> {
                                        when (vote) {
                                            1 -> -1
                                            2 -> 1
                                            else -> 0
                                        }
                                    }
                                    1 -> {
                                        when (vote) {
                                            1 -> {
                                                newVote = 0
                                                1
                                            }
                                            2 -> 2
                                            else -> 0
                                        }
                                    }
                                    2 -> {
                                        when (vote) {
                                            1 -> -2
                                            2 -> {
                                                newVote = 0
                                                -1
                                            }
                                            else -> 0
                                        }
                                    }
                                    else -> 0
                                }

                                // The model is changed before updateState so the rebuilt state
                                // carries the new vote.
                                article.vote = newVote
                                presenter.updateState()
                            }
                        }
                    }, Consumer { throwable -> OnVoteArticleErrorHandler(throwable) })
        }
    }

    override fun onTagClick(tag: String) {
        presenter.viewState.onSearch(tag)
    }

    override fun onTextClick(text: String) = onTagClick(text)

    override fun onDeletedClick(articleId: Long) {}

    override fun onCollapse(articleId: Long) {}

    override fun onEmbedClick(url: String, service: String, domain: String?) {
        presenter.viewState.onEmbed(url, service, domain)
    }

    override fun onCommentClick(articleId: Long) {
        if (presenter.prefs.isGuest()) {
            presenter.viewState.showNeedAuth()
        } else {
            val article = presenter.uiLogic.articles.firstOrNull { it.id == articleId } ?: return

            val repostArticle = article.repostArticle

            // An article with an empty payload that reposts another one sends the reposted
            // article's id; otherwise it sends its own id.
            if (article.payload.isEmpty() && repostArticle != null) {
                presenter.viewState.onRepost(repostArticle.id)
            } else {
                presenter.viewState.onRepost(articleId)
            }
        }
    }

    /**
     * Expanding opens the article, the same as a tap.
     */
    override fun onExpand(articleId: Long) {
        onArticleClick(articleId)
    }

    override fun onArticleClick(id: Long) {
        presenter.viewState.onArticle(id)
    }

    override fun onShareClick(id: Long) {
        presenter.viewState.onArticleComments(id)
    }
}
