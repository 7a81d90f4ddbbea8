/*
 * Fetches one page of a franchise's releases on the io scheduler, appends it on the main thread,
 * and rebuilds the controller with the header fields and the full list. refresh resets uiLogic and
 * reloads with the refresh indicator instead of full progress.
 */
package com.oblelio.anixart.presentation.main.related

import app.rx.ViewStateAction
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.RelatedRepository
import com.oblelio.anixart.ui.controller.main.release.RelatedUiController
import com.oblelio.anixart.ui.logic.main.related.RelatedUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The releases of one franchise, page by page.
 */
@InjectViewState
class RelatedPresenter(val relatedRepository: RelatedRepository) :
    BasePresenter<RelatedUiLogic, RelatedView>(RelatedUiLogic()) {

    val uiController = RelatedUiController()
    val listener = RelatedPresenterListener(this)

    fun updateView() {
        uiController.setData(uiLogic.nameRu, uiLogic.description, uiLogic.image, uiLogic.releases, listener)
    }

    fun refresh() {
        uiLogic.reset()
        loadReleases(false, true)
    }

    /**
     * Full progress is the default only while no rows are loaded.
     */
    fun loadReleases(showProgress: Boolean = uiLogic.releases.isEmpty(), showRefresh: Boolean = false) {
        relatedRepository.relatedApi.releases(uiLogic.relatedId, uiLogic.page, relatedRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(ViewStateAction(showProgress, this, showRefresh, 8))
            .subscribe({
                uiLogic.isLoaded = true
                uiLogic.releases.addAll(it.content)
                // Any non-empty page keeps hasMore true and only an empty page ends it; for
                // example, a page of 3 rows still allows another request.
                uiLogic.hasMore = it.content.isNotEmpty()
                updateView()
            }, {
                it.printStackTrace()
                // Every error shows the failure, even when rows are already loaded.
                viewState.onFailed()
            })
    }
}
