package com.oblelio.anixart.presentation.player

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.WatchedEpisode
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.EpisodeRepository
import com.oblelio.anixart.ui.state.player.PlayerState
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Presenter of the built-in player: it gives the player the settings and the episodes it reads,
 * moves to the next episode and marks a finished one watched.
 */
@InjectViewState
class SwiftPlayerPresenter(
    val episodeRepository: EpisodeRepository,
    val prefs: Prefs
) : BasePresenter<PlayerState, SwiftPlayerView>(PlayerState()) {

    /**
     * The episodes of one source, the one playing, and the direction next walks in (2 forward).
     */
    fun setEpisodes(episodes: List<Episode>, index: Int, playMode: Int) {
        uiLogic.episodes = ArrayList(episodes)
        uiLogic.episodeIndex = index
        uiLogic.playMode = playMode
    }

    /**
     * A position within the last 5% counts as having watched the episode.
     */
    fun saveProgress(duration: Long, position: Long) {
        if (uiLogic.episodes.isEmpty() || duration <= 0 || position < duration * 0.95) return
        val episode = uiLogic.getCurrentEpisode()
        val source = episode.source ?: return
        episode.isWatched = true
        Completable.fromAction {
            episodeRepository.episodeDao.insert(WatchedEpisode().also {
                it.sourceId = source.id
                it.position = episode.position
            })
        }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
    }

    fun playNext() {
        if (!uiLogic.hasNext()) return
        // Mode 1 walks the list backwards.
        uiLogic.episodeIndex += if (uiLogic.playMode == 1) -1 else 1
        viewState.playEpisode(uiLogic.getCurrentEpisode())
    }

    fun playPrevious() {
        if (!uiLogic.hasPrevious()) return
        uiLogic.episodeIndex += if (uiLogic.playMode == 1) 1 else -1
        viewState.playEpisode(uiLogic.getCurrentEpisode())
    }
}
