/*
 * Declares the commands the presenter sends to the role list screen. By default each is kept per
 * tag and replayed to a reattached view; onFailed, showRole and showProfile run once instead.
 */
package com.oblelio.anixart.presentation.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ProfileRoleListView : MvpView {
    fun showProgressView()

    fun hideProgressView()

    fun showRefreshView()

    fun hideRefreshView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRole(roleId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProfile(profileId: Long)
}
