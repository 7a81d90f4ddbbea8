/*
 * Commands the restore-confirmation presenter sends; each is delivered once and queued while no
 * view is attached.
 */
package com.oblelio.anixart.presentation.auth.restore.verify

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RestoreVerifyView : MvpView {
    fun onShowLoading()

    fun onHideLoading()

    fun onSignInSuccess()

    fun onWrongCode()
}
