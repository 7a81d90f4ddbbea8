package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Appearance options, stored in the app's preferences.
 */
@InjectViewState
class AppearancePreferencePresenter(val prefs: Prefs) : MvpPresenter<AppearancePreferenceView>()
