package com.oblelio.anixart.presentation.player

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.EpisodeRepository
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Presenter of the built-in player: it gives the player the settings and the episodes it reads.
 */
@InjectViewState
class SwiftPlayerPresenter(
    val episodeRepository: EpisodeRepository,
    val prefs: Prefs
) : MvpPresenter<SwiftPlayerView>()
