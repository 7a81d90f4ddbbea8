/*
 * Fetches one page of recommendations on the io scheduler and handles it on the main thread. It
 * then passes the accumulated list, view mode and span count to the controller. refresh only moves
 * page back to 0 and calls loadRecommendations, whose success handler then clears the old rows.
 */
package com.oblelio.anixart.presentation.main.recommendation

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.DiscoverRepository
import com.oblelio.anixart.ui.controller.main.recommendation.RecommendationUiController
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.state.main.recommendation.RecommendationState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Releases recommended to the profile, page by page.
 */
@InjectViewState
class RecommendationPresenter(
    val discoverRepository: DiscoverRepository,
    val prefs: Prefs
) : BasePresenter<RecommendationState, RecommendationView>(RecommendationState()) {

    val controller = RecommendationUiController()

    /**
     * A long press opens the release just as a tap does.
     */
    val listener = object : ReleaseCardModel.Listener {
        override fun onReleaseClick(id: Long) {
            viewState.openRelease(id)
        }

        override fun onReleaseLongClick(id: Long) {
            viewState.openRelease(id)
        }
    }

    fun loadRecommendations(showProgress: Boolean, showRefresh: Boolean) {
        // The screen marks "nothing loaded yet" with page -1.
        if (uiLogic.page < 0) uiLogic.page = 0
        discoverRepository.discoverApi.recommendations(uiLogic.page, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally {
                // Hides both indicators, whichever was shown.
                viewState.hideProgress()
                viewState.hideRefresh()
            }
            .subscribe({ response ->
                if (uiLogic.page == 0) uiLogic.releases.clear()
                // Rows are appended to those already held; for page 0 they were cleared just
                // before, so a refresh replaces them.
                uiLogic.releases.addAll(response.content)
                uiLogic.totalCount = response.totalCount
                // Once set, later load errors no longer show the failure screen.
                uiLogic.isLoaded = true
                // A full page of 25 means more may follow.
                controller.setData(prefs.getViewMode(), uiLogic.spanCount, uiLogic.releases, uiLogic.totalCount, response.content.size >= 25, listener)
            }, { error ->
                error.printStackTrace()
                // After any success, errors are only logged and the shown rows stay.
                if (!uiLogic.isLoaded) viewState.onFailed()
            })
    }

    /**
     * Loads again from the first page.
     */
    fun refresh() {
        // Old rows remain on screen until the new first page arrives.
        uiLogic.page = 0
        loadRecommendations(false, true)
    }
}
