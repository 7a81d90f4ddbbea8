/*
 * Calls that ProfileBadgePresenter makes on the badge screen. All default to
 * AddToEndSingleStrategy, so the latest of each is replayed on reattach, while showError and
 * onFailed are delivered once.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.database.entity.profile.Profile
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileBadgeView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showRefresh()
    fun hideRefresh()
    /**
     * The profile may be null.
     */
    fun showProfile(profile: Profile?)
    fun showBadge(badge: Badge)
    fun hideBadge()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
