package com.oblelio.anixart.presentation.auth.restore

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RestoreView : MvpView {
    fun onShowLoading()

    fun onHideLoading()

    /** A code went to the account's email; the new password waits for it under this hash. */
    fun onCodeSent(login: String, email: String, hash: String)

    fun onAccountNotFound()
}
