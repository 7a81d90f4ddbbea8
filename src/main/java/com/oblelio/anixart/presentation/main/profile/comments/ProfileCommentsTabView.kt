/*
 * Moxy view contract for the profile comments tab. The four indicator methods keep their latest
 * state for replay, while the methods marked one-shot below are delivered once.
 */
package com.oblelio.anixart.presentation.main.profile.comments

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default applies to every method without its own annotation.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileCommentsTabView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRefresh()
    fun hideRefresh()

    /** The sort changed: the host reloads from the first page. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onComment(releaseId: Long, commentId: Long, parentId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onProfile(profileId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
