/*
 * Drives a three-step list for one release, with uiLogic.state choosing whether types, sources or
 * episodes are shown. Each load method fetches its list on the io scheduler, replaces the matching
 * uiLogic list on the main thread, and redraws through uiController with the shared listener.
 * Loading sources needs a selected type, and loading episodes needs both a type and a source;
 * without them the load returns without a request. Watched marks are stored per source id and
 * episode position. They are merged into every loaded episode list and written when an episode is
 * toggled or played.
 */
package com.oblelio.anixart.presentation.main.episodes

import app.rx2.PresenterViewAction
import app.episodes.callable.EpisodeParserCallable
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.LastWatchedEpisode
import com.oblelio.anixart.database.entity.episode.WatchedEpisode
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.EpisodeRepository
import com.oblelio.anixart.ui.controller.main.episodes.EpisodesUiController
import com.oblelio.anixart.ui.logic.main.episodes.EpisodesUiLogic
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Loads a release's voice-over types, a type's sources and a source's episodes; the device's
 * watched marks come from the episode table.
 */
@InjectViewState
class EpisodesPresenter(
    val episodeRepository: EpisodeRepository,
    val prefs: Prefs
) : BasePresenter<EpisodesUiLogic, EpisodesView>(EpisodesUiLogic()) {

    val listener = EpisodesPresenterListener(this)

    val uiController = EpisodesUiController()

    /** The list the current state shows. */
    val items: List<Any>
        get() = when (uiLogic.state) {
            "STATE_TYPES" -> uiLogic.types
            "STATE_SOURCES" -> uiLogic.sources
            else -> uiLogic.episodes
        }

    /**
     * The release id always changes, but a null release keeps the one already in uiLogic.
     */
    fun setData(releaseId: Long, release: Release?) {
        uiLogic.releaseId = releaseId
        if (release != null) uiLogic.release = release
    }

    /**
     * Redraws from the whole uiLogic, so every change must be made to uiLogic before this is
     * called.
     */
    fun refreshUi() {
        uiController.setData(uiLogic, listener)
    }

    /**
     * Shared threading and progress for every load: subscribe on io, observe on main, and show
     * loading only when showProgress is true. On completion or error, PresenterViewAction runs
     * with the same flag.
     */
    private fun <T> Observable<T>.withLoading(showProgress: Boolean): Observable<T> =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (showProgress) viewState.showLoading() }
            .doOnTerminate(PresenterViewAction(showProgress, this@EpisodesPresenter, 3))

    fun loadTypes(showProgress: Boolean) {
        episodeRepository.episodeApi.types(uiLogic.releaseId, prefs.getToken())
            .withLoading(showProgress)
            .subscribe({
                uiLogic.types.clear()
                uiLogic.types.addAll(it.types)
                // Only the types load sets isLoaded. A failure in any of the loads calls onFailed,
                // whatever is already shown.
                uiLogic.isLoaded = true
                refreshUi()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun loadSources(showProgress: Boolean) {
        // Without a selected type there is no request and the view is not told anything.
        val type = uiLogic.selectedType ?: return
        episodeRepository.episodeApi.sources(uiLogic.releaseId, type.id, prefs.getToken())
            .withLoading(showProgress)
            .subscribe({
                uiLogic.sources.clear()
                uiLogic.sources.addAll(it.sources)
                refreshUi()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun loadEpisodes(showProgress: Boolean) {
        val type = uiLogic.selectedType ?: return
        val source = uiLogic.selectedSource ?: return
        // The map comes before observeOn, so the database read for watched positions runs off the
        // main thread.
        episodeRepository.episodeApi.episodes(uiLogic.releaseId, type.id, source.id, prefs.getToken())
            .map { response ->
                val watched = episodeRepository.episodeDao.getWatchedPositions(source.id).toSet()
                // For example, if positions 1 and 3 are stored for this source, episodes 1 and 3
                // get isWatched true and episode 2 gets false.
                response.episodes.onEach { it.isWatched = it.position in watched }
            }
            .withLoading(showProgress)
            .subscribe({
                uiLogic.episodes.clear()
                uiLogic.episodes.addAll(it)
                refreshUi()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * Returns silently when no source is selected or no loaded episode has this position.
     * Otherwise it updates the in-memory episode and redraws at once, then writes on io without
     * waiting; a failed write is only printed and the shown mark stays.
     */
    fun setWatched(position: Int, isWatched: Boolean) {
        val source = uiLogic.selectedSource ?: return
        val episode = uiLogic.episodes.firstOrNull { it.position == position } ?: return
        episode.isWatched = isWatched
        refreshUi()
        Completable.fromAction {
            if (isWatched) {
                episodeRepository.episodeDao.insert(WatchedEpisode().also {
                    it.sourceId = source.id
                    it.position = position
                })
            } else {
                // Unmarking deletes by source id and position, the same pair that an insert
                // stores.
                episodeRepository.episodeDao.delete(source.id, position)
            }
        }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
    }

    /**
     * Remembers the episode as the release's last watched one, with its type and source.
     */
    fun onEpisodePlayed(position: Int) {
        val type = uiLogic.selectedType ?: return
        val source = uiLogic.selectedSource ?: return
        val last = LastWatchedEpisode().also {
            it.releaseId = uiLogic.releaseId
            it.typeId = type.id
            it.sourceId = source.id
            it.position = position
        }
        // Set in memory before the write starts, so uiLogic holds it even if the insert fails.
        uiLogic.lastWatchedEpisode = last
        Completable.fromAction { episodeRepository.lastWatchedEpisodeDao.insert(last) }
            .subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
        // Playing also marks the episode watched; if its position is not in the loaded list,
        // setWatched does nothing.
        setWatched(position, true)
    }

    /** Reads the episode's page into its streams for the chosen player; a page with none fails. */
    @Suppress("UNCHECKED_CAST")
    fun parseEpisode(episode: Episode, player: Int) {
        // fromCallable with withLoading's subscribeOn runs the parsing on io, with the full loader
        // shown.
        Observable.fromCallable(EpisodeParserCallable(episode, 2))
            .map { it as Map<String, String> }
            .withLoading(true)
            .subscribe({
                // An empty result counts as a failure. Otherwise the map is copied into a HashMap,
                // the type the view method takes.
                if (it.isEmpty()) viewState.onFailed() else viewState.onEpisodeParsed(episode, player, HashMap(it))
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * Steps back from episodes to sources and from sources to types; false on the types list,
     * where back leaves the screen.
     */
    fun onBackPressed(): Boolean {
        // For example, from STATE_EPISODES one press shows sources, a second shows types, and a
        // third returns false without redrawing.
        when (uiLogic.state) {
            "STATE_EPISODES" -> uiLogic.state = "STATE_SOURCES"
            "STATE_SOURCES" -> uiLogic.state = "STATE_TYPES"
            else -> return false
        }
        refreshUi()
        return true
    }
}
