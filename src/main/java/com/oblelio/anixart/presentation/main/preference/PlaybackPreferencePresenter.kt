package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Player, quality and downloader choices, stored as indexes in the app's preferences.
 */
@InjectViewState
class PlaybackPreferencePresenter(val prefs: Prefs) : MvpPresenter<PlaybackPreferenceView>()
