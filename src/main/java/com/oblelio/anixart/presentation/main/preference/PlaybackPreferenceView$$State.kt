package com.oblelio.anixart.presentation.main.preference

import moxy.viewstate.MvpViewState

// The view has no commands, so there is nothing to queue.
open class `PlaybackPreferenceView$$State` : MvpViewState<PlaybackPreferenceView>(), PlaybackPreferenceView
