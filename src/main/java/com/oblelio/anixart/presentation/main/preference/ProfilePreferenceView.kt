/*
 * Declares the profile settings screen's commands. Loading and loaded states replay on reattach,
 * while save results, failures and the e-mail change steps run once.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfilePreferenceView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun onPreferencesLoaded()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onStatusSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    /**
     * confirmToken is the password the presenter just checked, to be sent back with the new
     * e-mail.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChangeEmail(emailHint: String?, confirmToken: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onInvalidPassword()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onEmailChanged()

    /** The change's code: 2 not an e-mail, 3 the current e-mail is wrong, 4 taken. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onEmailChangeFailed(code: Int)
}
