/*
 * Loads one page of episode updates through the repository API, toggles progress or refresh
 * indicators around the request, and adds the results to the shared uiLogic. The three fields must
 * be set before loadEpisodesUpdates is called, because every access uses !!. uiLogic supplies the
 * source and page for the request and keeps the growing list and total. Those are then passed to
 * uiController for display, and a failure reaches the view as onFailed.
 */
package com.oblelio.anixart.presentation.main.episodes.updates

import com.oblelio.anixart.repository.EpisodeRepository
import com.oblelio.anixart.ui.controller.main.episodes.updates.EpisodesUpdatesUiController
import com.oblelio.anixart.ui.logic.main.episodes.updates.EpisodesUpdatesUiLogic
import com.oblelio.anixart.database.entity.episode.EpisodeUpdate
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class EpisodesUpdatesPresenter : MvpPresenter<EpisodesUpdatesView>() {

    @JvmField
    var episodeRepository: EpisodeRepository? = null

    @JvmField
    var uiController: EpisodesUpdatesUiController? = null
    @JvmField
    var uiLogic: EpisodesUpdatesUiLogic? = null

    /**
     * isFirstLoad and isRefresh choose which indicator shows. Both can be true, and with both
     * false the request runs with no indicator.
     */
    fun loadEpisodesUpdates(isFirstLoad: Boolean, isRefresh: Boolean) {
        val sourceId = uiLogic!!.sourceId
        val page = uiLogic!!.page
        // The request runs on the IO scheduler and its callbacks run on the main thread, so
        // viewState and uiController are touched only from the UI thread.
        val observable = episodeRepository!!.episodeApi.updates(sourceId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable
            .doOnSubscribe {
                if (isFirstLoad) viewState.showProgressView()
                if (isRefresh) viewState.showRefreshView()
            }
            .doAfterTerminate(Action {
                if (isFirstLoad) viewState.hideProgressView()
                if (isRefresh) viewState.hideRefreshView()
            })
            .subscribe(Consumer<PageableResponse<EpisodeUpdate>> { response ->
                val logic = uiLogic!!
                val content = response.content
                val totalCount = response.totalCount
                if (!logic.isLoaded) {
                    if (logic.isLoaded) {
                        logic.episodesUpdates.clear()
                    }
                    logic.episodesUpdates.addAll(content)
                    logic.totalCount = totalCount
                    logic.isLoaded = true
                } else {
                    logic.episodesUpdates.addAll(content)
                    logic.totalCount = totalCount
                }
                // The third argument is true only for a full page: 25 or more items gives true,
                // while 12 items gives false.
                uiController!!.setData(
                    uiLogic!!.episodesUpdates, uiLogic!!.totalCount,
                    response.content.size >= 25
                )
            }, Consumer<Throwable> { throwable ->
                throwable.printStackTrace()
                viewState.onFailed()
            })
    }
}
