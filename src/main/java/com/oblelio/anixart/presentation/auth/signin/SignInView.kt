/*
 * Commands the sign-in presenter sends to its screen; each is delivered to a view once and held
 * while none is attached.
 */
package com.oblelio.anixart.presentation.auth.signin

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SignInView : MvpView {
    fun onShowLoading()

    fun onHideLoading()

    fun onSignInSuccess()

    fun onWrongLoginOrPassword()

    fun onBanned()
}
