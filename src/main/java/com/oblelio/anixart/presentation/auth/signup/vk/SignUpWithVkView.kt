package com.oblelio.anixart.presentation.auth.signup.vk

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SignUpWithVkView : MvpView {
    fun onLoadingStarted()

    fun onLoadingFinished()

    /** A code went to the email; the verification step confirms it under this hash. */
    fun onCodeSent(login: String, email: String, hash: String)

    fun onLoginInvalid()

    fun onLoginTaken()

    fun onEmailInvalid()

    fun onEmailTaken()
}
