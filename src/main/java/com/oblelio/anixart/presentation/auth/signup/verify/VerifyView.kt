/*
 * Commands for the code verification screen: loading on and off, sign-in success and a rejected
 * code, each delivered once.
 */
package com.oblelio.anixart.presentation.auth.signup.verify

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface VerifyView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun onSignInSuccess()

    fun onWrongCode()
}
