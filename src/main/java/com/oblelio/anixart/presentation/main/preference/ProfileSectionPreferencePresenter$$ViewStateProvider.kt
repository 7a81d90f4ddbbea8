/*
 * Supplies Moxy with a new view state for the profile section preference screen on each
 * getViewState call.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileSectionPreferencePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileSectionPreferenceView$$State`()
}
