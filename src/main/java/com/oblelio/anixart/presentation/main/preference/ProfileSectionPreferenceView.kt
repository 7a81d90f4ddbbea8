/*
 * Lists what the profile section preference screen can be told: the themes, the pinned section,
 * progress, and result events for saving and loading. The annotation names add-to-end-single as
 * the default, while the state class passes its own strategy for each command.
 */
package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.database.entity.profile.AvailableTheme
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProfileSectionPreferenceView : MvpView {
    fun showThemes(selectedThemeId: Long, themes: List<AvailableTheme>)
    fun showProgress()
    fun hideProgress()
    fun setPinnedSection(index: Int)
    fun onGenericError()
    fun onThemeSaved()
    fun onProfileSectionSaved()
    fun onThemeNotFound()
    fun onThemeUnavailable()
    fun onThemeSaveFailed()
    fun onProfileSectionSaveFailed()
    fun onInvalidSectionId()
    fun onPreferencesLoadFailed()
}
