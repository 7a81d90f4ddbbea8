/*
 * Moxy view contract for a friend request list: the progress and refresh indicators keep their
 * latest state for a re-attached view, while failures, errors, opening a profile and item removal
 * are delivered once.
 */
package com.oblelio.anixart.presentation.main.profile.friends

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileFriendRequestsView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showRefreshing()
    fun hideRefreshing()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfile(profileId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onItemRemoved(id: Long)
}
