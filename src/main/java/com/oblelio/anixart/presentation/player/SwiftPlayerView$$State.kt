package com.oblelio.anixart.presentation.player

import moxy.viewstate.MvpViewState

class `SwiftPlayerView$$State` : MvpViewState<SwiftPlayerView>(), SwiftPlayerView
