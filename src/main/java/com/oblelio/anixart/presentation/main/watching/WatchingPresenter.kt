/*
 * Fetches one page at a time through the discover API with the saved token, keeping the
 * accumulated items, page count and loading flags in WatchingState. Each result goes to the list
 * controller with the view mode and the listener, whose row and button taps both open the release.
 */
package com.oblelio.anixart.presentation.main.watching

import app.rx.ViewStateAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.DiscoverRepository
import com.oblelio.anixart.ui.controller.main.watching.WatchingUiController
import com.oblelio.anixart.ui.state.main.watching.WatchingState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Releases being watched now, page by page.
 */
@InjectViewState
class WatchingPresenter(
    val discoverRepository: DiscoverRepository,
    val prefs: Prefs
) : BasePresenter<WatchingState, WatchingView>(WatchingState()) {

    val uiController = WatchingUiController()

    val listener = object : WatchingUiController.Listener {
        override fun onItemClick(id: Long) {
            viewState.openRelease(id)
        }

        override fun onButtonClick(id: Long) {
            viewState.openRelease(id)
        }
    }

    /**
     * items holds Any?, and only Release entries reach the controller, so nulls and other types
     * are skipped.
     */
    val releases: List<Release>
        get() = uiLogic.items.orEmpty().filterIsInstance<Release>()

    fun loadWatching(showProgress: Boolean, showRefresh: Boolean) {
        // Set before the request and cleared in both outcomes, so it is true only while a load is
        // in flight.
        uiLogic.isLoading = true
        discoverRepository.discoverApi.watching(uiLogic.page, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(ViewStateAction(showProgress, this, showRefresh, 17))
            .subscribe({ response ->
                val items = uiLogic.items ?: ArrayList<Any?>().also { uiLogic.items = it }
                // Page 0 replaces the list and any other page appends: page 0 with 25 items gives
                // 25, then page 1 with 10 gives 35.
                if (uiLogic.page == 0) items.clear()
                items.addAll(response.content)
                uiLogic.totalPages = response.totalPageCount
                uiLogic.isLoaded = true
                uiLogic.isLoading = false
                // A full page of 25 means more may follow.
                uiController.setData(prefs.getViewMode(), 0, releases, response.totalCount, response.content.size >= 25, listener)
            }, { error ->
                error.printStackTrace()
                uiLogic.isLoading = false
                // Once any page has loaded, a later failure leaves the list and shows nothing.
                if (!uiLogic.isLoaded) viewState.onFailed()
            })
    }

    fun reload(showRefresh: Boolean) {
        uiLogic.page = 0
        // reload(true) shows only the refresh indicator, and reload(false) only the progress view.
        loadWatching(showProgress = !showRefresh, showRefresh = showRefresh)
    }
}
