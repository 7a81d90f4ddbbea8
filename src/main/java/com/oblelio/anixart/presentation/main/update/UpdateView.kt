package com.oblelio.anixart.presentation.main.update

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Update screen calls, all run once: the loading pair, the newest version code with its download
 * URL, and a failure.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface UpdateView : MvpView {
    fun onShowLoadingView()

    fun onHideLoadingView()

    fun onUpdateInfo(lastVersionCode: Long, updateUrl: String)

    fun onFailed()
}
