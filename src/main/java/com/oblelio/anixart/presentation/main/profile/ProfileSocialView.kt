/*
 * Moxy view contract for editing a profile's social links: the loading indicator and the loaded
 * pages are kept for replay to a re-attached view, while the saved and failed outcomes are
 * delivered once.
 */
package com.oblelio.anixart.presentation.main.profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileSocialView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun onPagesLoaded(vkPage: String, tgPage: String, instPage: String, ttPage: String, discordPage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
