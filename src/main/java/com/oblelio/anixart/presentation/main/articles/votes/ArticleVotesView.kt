package com.oblelio.anixart.presentation.main.articles.votes

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticleVotesView : MvpView {
    // ---------- Loading ----------

    /** Show the loading progress indicator. */
    fun showProgressView()

    /** Hide the loading progress indicator. */
    fun hideProgressView()

    /** Hide the refresh indicator. */
    fun hideRefreshView()

    /** Show the refresh indicator. */
    fun showRefreshView()

    // ---------- Navigation ----------

    /** Open the profile with the given id. */
    fun onProfile(profileId: Long)

    /** Refresh the list after the sort order changes. */
    fun refreshAfterSort()

    // ---------- Error ----------

    /** Called when loading fails. */
    fun onFailed()
}
