package com.oblelio.anixart.presentation.main.feed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every call is appended and kept, so a reattached view replays the full history in order, not
 * only the latest state.
 */
@StateStrategyType(AddToEndStrategy::class)
interface FeedTabView : MvpView {
    fun showRetry()
    fun showContent()
    fun hideContent()
    fun showVoteSuccess(id: Long)
    fun showVoteFailure()
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showArticleShare(id: Long, title: String?, text: String?)
    fun showPaging()
    fun hideNotifications()
    fun clearComments()
    fun showArticleDetails(title: String?, description: String?, url: String?)
    fun showTitle(title: String?)
    fun showEmptyFeed()
    fun showArticleLiked(id: Long)
    fun showArticleUpdated(id: Long)
    fun showArticleOpened(id: Long)
    fun showFailure()
    fun showGuest()
    fun showMessage()
    fun showSaved()
    fun showRefresh()
    fun showCounter()
    fun hideRefresh()
    fun showNotifications()
    fun hideEmptyFeed()
    fun onFailed()
    fun showArticleRemoved(id: Long)
}
