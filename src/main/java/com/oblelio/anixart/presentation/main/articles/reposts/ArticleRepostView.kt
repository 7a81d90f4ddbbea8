package com.oblelio.anixart.presentation.main.articles.reposts

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The sheet that reposts an article into one of the viewer's channels.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ArticleRepostView : MvpView {
    fun showProgress()
    fun hideProgress()
    /** A null id means no channel is selected. */
    fun setSubmitEnabled(channelId: Long?)
    fun showCreateSuccess()
    fun showBannedError()
    fun showChannelBannedError()
    fun showDisabledError()
    fun showInvalidRepostError()
    fun onFailed()
}
