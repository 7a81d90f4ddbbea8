/*
 * Moxy view contract with six callbacks covering loading, failure, a ban, a too-low level and
 * success; the interface annotation makes every call one-execution, so none is replayed after it
 * has run.
 */
package com.oblelio.anixart.presentation.main.articles.blog

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BlogCreateView : MvpView {
    fun onShowLoadingView()
    fun onHideLoadingView()
    fun onLevelTooLow()
    fun onFailed()
    fun onBlogCreationBanned()
    fun onBlogCreated()
}
