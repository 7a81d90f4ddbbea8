package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Additional options, stored in the app's preferences.
 */
@InjectViewState
class AdditionalPreferencePresenter(val prefs: Prefs) : MvpPresenter<AdditionalPreferenceView>()
