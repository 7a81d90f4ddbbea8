package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies AddToEndSingle to every method here: the latest call of each command type is kept and
 * replayed to a newly attached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProfileSectionPreferenceView : MvpView {
    fun setThemes(profileId: Long, sections: List<Any?>)
    fun showLoading()
    fun hideLoading()
    fun setPinnedSection(position: Int)
    fun onNetworkError()
    fun onThemeChanged()
    fun onPinnedSectionChanged()
    fun onThemeNotFound()
    fun onThemeUnavailable()
    fun onThemeSaveFailed()
    fun onSectionSaveFailed()
    fun onInvalidSectionId()
    fun onPreferencesLoadFailed()
}
