/*
 * Loads and shows the reposts of one article, page by page, and handles the taps made on each row.
 * loadReposts fetches a page on an IO thread and appends it to uiLogic on the main thread.
 * updateState then pushes a fresh snapshot to uiController, together with the listener. The
 * listener's callbacks read and mutate the same uiLogic.articles list and forward navigation or
 * messages to viewState. A vote is applied to the local article only after the server answers
 * successfully.
 */
package com.oblelio.anixart.presentation.main.articles.reposts

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostsUiController
import com.oblelio.anixart.ui.controller.main.articles.reposts.state.ArticleRepostsUiControllerState
import com.oblelio.anixart.ui.logic.main.articles.reposts.ArticleRepostsUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ArticleRepostsPresenter(
    private val articleRepository: ArticleRepository,
    private val prefs: Prefs,
): BasePresenter<ArticleRepostsUiLogic, ArticleRepostsView>(
    uiLogic = ArticleRepostsUiLogic().also {
        /**
         * The list starts empty so that loadReposts can append to it, and listener lookups find
         * nothing until the first page arrives.
         */
        it.sort =1
        it.articles = arrayListOf()
    }
) {
    val uiController = ArticleRepostsUiController()
    // This listener is handed to uiController on every setData call in updateState, which routes
    // row callbacks back to this presenter.
    private val listener = object : ArticleRepostsUiController.Listener{

        // A shortened repost expands by opening it; collapsing has nothing to undo here.
        override fun onExpand(articleId: Long) {
            viewState.openArticle(articleId)
        }

        override fun onCollapse(articleId: Long) {
        }

        override fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean) {
            viewState.openChannel(channelId)
        }

        override fun onTextClick(text: String) {
            viewState.openTagSearch(text)
        }

        override fun onDeletedClick(articleId: Long) {
        }

        // Guests are stopped before any request is sent, and an id missing from the loaded list is
        // dropped without a message.
        override fun onArticleAction(vote: Int, articleId: Long) {
            if (prefs.isGuest()){
                viewState.showNeedAuth()
                return
            }
            val article = uiLogic.articles.firstOrNull{ it.id == articleId }?:return

            fun onVoteArticle(response: Response){
                // Codes 2 and 402 get their own messages before isSuccess is checked, so those
                // responses never change the count.
                when (response.code) {
                    2 -> viewState.showNegativeVoteLimitReached()
                    402 -> viewState.showVoteBanned()
                    else -> {
                        if (response.isSuccess) {
                            // Repeating the current vote clears it
                            var newVote = vote
                            // Change of the vote count when going from the current vote to the new one
                            val value = if (article.vote == 0){
                                when (vote) {
                                    1 -> -1
                                    2 -> 1
                                    else -> 0
                                } } else if (article.vote == 1){
                                when (vote) {
                                    1 -> {
                                        newVote = 0
                                        1
                                    }
                                    2 -> 2
                                    else -> 0
                                } } else if (article.vote == 2){
                                when (vote) {
                                    1 -> -2
                                    2 -> {
                                        newVote = 0
                                        -1
                                    }
                                    else -> 0
                                } } else {
                                0
                            }
                            // The article is changed in place inside uiLogic.articles, so the
                            // rebuilt state below picks it up.
                            article.voteCount += value
                            article.vote = newVote
                            updateState(false)
                        }
                    }
                }
            }

            // A failed request leaves the article's vote and count untouched.
            fun onVoteArticleError(throwable: Throwable){
                throwable.printStackTrace()
                viewState.showConnectionError()
            }

            articleRepository.vote(vote, article.id).subscribe(::onVoteArticle, ::onVoteArticleError)
        }



        override fun onBlockClick(articleId: Long) {
            onArticleClick(articleId)
        }


        // The id is searched among the loaded articles first, then among their reposted originals.
        // The view opens only if either search matches, and it always receives the clicked id.
        override fun onArticleClick(articleId: Long) {
            var article = uiLogic.articles.firstOrNull {
                it.id == articleId
            }
            if (article == null) article = uiLogic.articles.firstOrNull {
                it.repostArticle?.id == articleId
            }
            if (article != null) viewState.openArticle(articleId)
        }

        // This is not part of the listener interface and only forwards to onArticleClick.
        fun onPrimary(articleId: Long) {
            onArticleClick(articleId)
        }

        override fun onTagClick(tag: String) {
            viewState.openTagSearch(tag)
        }

        override fun onEmbedClick(url: String, service: String, text: String?) {
            viewState.openLink(url, service, text)
        }

        // The row's comments button
        override fun onShareClick(articleId: Long) {
            if (prefs.isGuest()){
                viewState.showNeedAuth()
                return
            }
            val article = uiLogic.articles.firstOrNull{ it.id == articleId }?:return
            val reposted = article.repostArticle
            // A repost with an empty payload opens its original; any other article opens itself.
            if (article.payload.isEmpty() && reposted != null) viewState.openRepostedArticle(reposted.id)
            else viewState.openArticle(articleId)

        }

        // The row's reposts button
        override fun onCommentClick(articleId: Long) {
            val article = uiLogic.articles.firstOrNull{ it.id == articleId }?:return
            viewState.showRepostSheet(articleId)
        }

        // Only the stored sort changes here; new data arrives once the view reloads the page.
        override fun onSortClick(sort: Int) {
            println("sort is $sort")
            uiLogic.sort = sort
            viewState.reloadPage()
        }
    }


    // Each call builds a new snapshot from uiLogic plus the current authorization, so it has to
    // follow any change to the list or counts before that change is visible.
    fun updateState(showFull: Boolean): Unit =
        uiController.setData(ArticleRepostsUiControllerState(
            uiLogic.sort,
            uiLogic.totalCount,
            uiLogic.articles,
            prefs.isAuthorized(),
            showFull
        ), listener)



    // showRefresh defaults to true only while the controller is empty, so the first load shows the
    // refresh indicator and later loads do not unless asked.
    fun loadReposts(
        showRefresh: Boolean = uiController.isEmpty(),
        showLoading: Boolean = false
    ) {

        // The page and count come from uiLogic, and this method does not advance page, so callers
        // must set it before asking for the next one.
        articleRepository
            .articleApi
            .reposts(
                uiLogic.articleId,
                uiLogic.page,
                uiLogic.count,
                uiLogic.sort,
                articleRepository.prefs.getToken()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                if (showRefresh) viewState.showRefreshing()
                if (showLoading) viewState.showProgress()
            }
            .doFinally {
                if (showRefresh) viewState.hideRefreshing()
                if (showLoading) viewState.hideProgress()
            }
            .subscribe({
                val content = it.content
                val totalCount = it.totalCount
                // Both branches append the page and take totalCount from the response; the first
                // response also marks uiLogic as loaded.
                when (uiLogic.isLoaded) {
                    false -> {
                        if (uiLogic.isLoaded) uiLogic.articles.clear()
                        uiLogic.articles.addAll(content)
                        uiLogic.totalCount = totalCount
                        uiLogic.isLoaded = true
                    }
                    true -> {
                        uiLogic.articles.addAll(content)
                        uiLogic.totalCount = totalCount
                    }
                }

                // A full page of 25 means more reposts may follow
                updateState(it.content.size >= 25)
            }, {
                // On failure the rows already loaded are kept and only the view is told.
                it.printStackTrace()
                viewState.onFailed()
            })
    }

}
