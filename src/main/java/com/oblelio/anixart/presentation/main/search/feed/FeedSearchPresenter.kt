/*
 * Runs the feed search for the search screen and turns its state into what the list controller
 * draws. search sends the query, page and offset from uiLogic to the API. The SearchStart,
 * SearchResult and SearchFailure callables then update uiLogic and the view. Each change ends in
 * updateState, which copies uiLogic and several prefs values into a new
 * FeedSearchUiControllerState.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.search.state.FeedSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.FeedSearchUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class FeedSearchPresenter(
    val profileRepository: ProfileRepository,
    val channelRepository: ChannelRepository,
    val articleRepository: ArticleRepository
) : SearchPresenter<FeedSearchUiLogic, FeedSearchView>(FeedSearchUiLogic().apply {
    /**
     * The four lists start empty so that SearchResult can addAll into them and the listener's find
     * calls work before any result arrives.
     */
    this.posts = ArrayList()
    this.reposts = ArrayList()
    this.likes = ArrayList()
    this.comments = ArrayList()
}) {

    // One listener instance is made per presenter and passed in every state that updateState
    // builds.
    val feedSearchListener = FeedSearchListener(this)

    override fun updateState() {
        val state = uiLogic
        uiController.setData(
            FeedSearchUiControllerState(
                prefs.getViewMode(),
                state.action,
                state.items,
                state.selectedTab,
                state.innerTab,
                state.hasMore,
                prefs.getProfileId(),
                prefs.getAvatar(),
                state.posts,
                state.reposts,
                state.likes,
                state.comments,
                state.minId,
                state.maxId,
                state.lastTimestamp,
                state.lastQuery.isNotEmpty(),
                prefs.isAuthorized(),
                feedSearchListener
            ),
            searchListener
        )
    }

    override fun search(showProgress: Boolean) {
        val repository = searchRepository
        // The request runs on the IO scheduler and its callbacks on the main thread. doFinally
        // hides the progress view after success, error or disposal, even when SearchStart never
        // showed it.
        repository.searchApi.feedSearch(uiLogic.offset, SearchRequest(uiLogic.lastQuery, uiLogic.page), repository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { SearchStart(showProgress, this)(it) }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ SearchResult(this)(it) }, { SearchFailure(this)(it) })
    }

}
