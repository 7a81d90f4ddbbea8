package com.oblelio.anixart.presentation.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The main shell. Messages run once; the loading state, the badge and the blocking screens are
 * replayed to a recreated activity.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView : MvpView {
    // ---------- Loading ----------

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoadingView()

    // ---------- Errors ----------

    fun showError()

    /** The Google account is bound to another profile. */
    fun showBindConflict()

    fun showUnbindError()

    fun onGoogleBindFailed()

    fun onFirebaseAuthFailed()

    fun showVkError()

    /** The VK account is bound to another profile. */
    fun showVkBoundElsewhere()

    fun showVkUnbindError()

    // ---------- Shell ----------

    /** Reads the presenter's notifications.count. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateNotificationBadge()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBanned()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showForceUpdate()

    fun showUpdateAvailable()
}
