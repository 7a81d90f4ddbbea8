/*
 * The screen contract for a profile's vote list: indicators that persist across re-attachment, and
 * one-shot events.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import com.oblelio.anixart.database.entity.release.Release
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The default for unannotated methods: the last call of each is kept and replayed to a view that
 * attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileSyvaVexView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRefreshing()
    fun hideRefreshing()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onExtraReleaseUnvotedClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRelease(release: Release)
}
