package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The settings root; its options are stored in the app's preferences.
 */
@InjectViewState
class MainPreferencePresenter(val prefs: Prefs) : MvpPresenter<MainPreferenceView>()
