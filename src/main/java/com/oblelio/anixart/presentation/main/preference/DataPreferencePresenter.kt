package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Cache settings, stored in the app's preferences.
 */
@InjectViewState
class DataPreferencePresenter(val prefs: Prefs) : MvpPresenter<DataPreferenceView>()
