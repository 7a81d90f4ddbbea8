/*
 * Loads pages of all collections from the API using the stored token and the chosen sort, appends
 * them to uiLogic and pushes the whole list to uiController. CollectionListPresenterListener feeds
 * sort changes back through refresh.
 */
package com.oblelio.anixart.presentation.main.collection.list

import app.rx.ViewStateAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.controller.main.collection.CollectionListUiController
import com.oblelio.anixart.ui.logic.main.collection.CollectionListUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * All collections, page by page, in the chosen sort.
 */
@InjectViewState
class CollectionListPresenter(val collectionRepository: CollectionRepository, val prefs: Prefs) :
    BasePresenter<CollectionListUiLogic, CollectionListView>(CollectionListUiLogic()) {

    val uiController = CollectionListUiController()
    val listener = CollectionListPresenterListener(this)

    fun updateView() {
        // Hands over the complete accumulated list on every call, not only the newest page.
        uiController.setData(0, uiLogic.collections, uiLogic.sort, uiLogic.hasMore, listener)
    }

    fun refresh() {
        uiLogic.reset()
        // A refresh shows the pull indicator instead of the full progress view.
        loadCollections(false, true)
    }

    /**
     * Full progress defaults to on only while nothing has been loaded yet, so later pages load
     * without it.
     */
    fun loadCollections(showProgress: Boolean = uiLogic.collections.isEmpty(), showRefresh: Boolean = false) {
        // ViewStateAction in doFinally receives both flags, and doFinally runs it whether the call
        // succeeds, fails or is disposed.
        collectionRepository.collectionApi.all(uiLogic.page, uiLogic.sort, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(ViewStateAction(showProgress, this, showRefresh, 23))
            .subscribe({
                uiLogic.isLoaded = true
                uiLogic.collections.addAll(it.content)
                // An empty page ends paging, because hasMore becomes false.
                uiLogic.hasMore = it.content.isNotEmpty()
                updateView()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
