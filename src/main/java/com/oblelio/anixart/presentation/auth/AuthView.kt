package com.oblelio.anixart.presentation.auth

import java.util.HashMap

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AuthView : MvpView {
    fun onShowLoading()

    fun onHideLoading()

    fun onSignInSuccess()

    fun onSignInFailed()

    fun onFirebaseAuthFailed()

    /** The VK result map, as the VK sign-in returned it, so sign-up can reuse its token. */
    fun onVkSignUpRequired(response: HashMap<*, *>)

    fun onGoogleSignUpRequired(email: String, password: String)

    fun onUpdateRequired()

    fun onInAppUpdatesEnabled()
}
