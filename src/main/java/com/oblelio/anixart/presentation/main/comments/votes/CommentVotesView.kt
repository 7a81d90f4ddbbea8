/*
 * Declares the calls a presenter makes on the comment votes screen. Progress and refresh each use
 * a shared tag, so the view state keeps only the latest show or hide of each pair and replays it
 * to a view that reattaches.
 */
package com.oblelio.anixart.presentation.main.comments.votes

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The profiles that voted on one comment.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CommentVotesView : MvpView {
    /**
     * Shares the "progress" tag with hideProgress, so whichever of the two comes later replaces
     * the other in the saved commands.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun showProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideProgress()

    /**
     * Shares the "refresh" tag with hideRefresh in the same way.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refresh")
    fun showRefresh()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refresh")
    fun hideRefresh()

    /**
     * Takes the interface's OneExecutionStateStrategy, so it runs once and is not replayed after a
     * reattach.
     */
    fun onFailed()

    fun onProfile(profileId: Long)
}
