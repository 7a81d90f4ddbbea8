/*
 * Fetches the repost channel list one page per loadPage call and appends it to uiLogic.channels.
 * It then gives the whole accumulated list, the selected channel and a has-more flag to the UI
 * controller. publish sends the repost to the selected channel and turns the answer code into one
 * view message. Both calls show progress on subscribe and run PresenterViewAction after success or
 * error alike.
 */
package com.oblelio.anixart.presentation.main.articles.reposts

import app.rx2.PresenterViewAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController
import com.oblelio.anixart.ui.controller.main.articles.reposts.state.ArticleRepostUiControllerState
import com.oblelio.anixart.ui.logic.main.articles.reposts.ArticleRepostUiLogic
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Lists the channels the viewer may repost into, page by page, and publishes the repost into the
 * selected one.
 */
@InjectViewState
class ArticleRepostPresenter(
    val channelRepository: ChannelRepository,
    val articleRepository: ArticleRepository,
    val prefs: Prefs,
) : BasePresenter<ArticleRepostUiLogic, ArticleRepostView>(ArticleRepostUiLogic()) {
    /**
     * One controller for the presenter's life; each setData call hands it the full list, not only
     * the new page.
     */
    val modelBuilder = ArticleRepostUiController()
    val listener = ArticleRepostPresenterListener(this)

    fun loadPage() {
        // The page is read from uiLogic and not advanced here, so the caller moves it before
        // asking for the next page; repeating a number appends that page again.
        articleRepository.articleApi.repostChannels(uiLogic.page, articleRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally(PresenterViewAction(true, this, 1))
            .subscribe({ response ->
                uiLogic.channels.addAll(response.content)
                // A full page of 25 means another page may follow.
                modelBuilder.setData(
                    ArticleRepostUiControllerState(uiLogic.channels, uiLogic.selectedChannelId, false, response.content.size >= 25),
                    listener
                )
            }, { throwable ->
                throwable.printStackTrace()
                // Channels already loaded are kept on failure.
                viewState.onFailed()
            })
    }

    /** The repost carries no text of its own: only the reposted article. */
    fun publish() {
        // With no channel selected nothing is sent and the view gets no message.
        val channelId = uiLogic.selectedChannelId ?: return
        articleRepository.create(channelId, uiLogic.repostArticleId, null)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally(PresenterViewAction(true, this, 1))
            .subscribe({ response ->
                when (response.code) {
                    // Codes 2, 3, 5, 9 and 402 are checked before isSuccess, so only other codes
                    // reach the success test.
                    2, 3 -> viewState.showInvalidRepostError()
                    5 -> viewState.showDisabledError()
                    9 -> viewState.showChannelBannedError()
                    402 -> viewState.showBannedError()
                    else -> {
                        val article = response.article
                        // A success without an article counts as failure.
                        if (response.isSuccess && article != null) {
                            postEvent(OnFetchArticle(article))
                            viewState.showCreateSuccess()
                        } else {
                            viewState.onFailed()
                        }
                    }
                }
            }, { throwable ->
                throwable.printStackTrace()
                viewState.onFailed()
            })
    }
}
