/*
 * Fetches the collections for uiLogic.releaseId page by page, appends each response to an
 * accumulated list and redraws it through the UI controller. reset clears the paging state before
 * a fresh load, and the row listener turns clicks into view navigation and refresh into another
 * load.
 */
package com.oblelio.anixart.presentation.main.release.collections

import android.annotation.SuppressLint
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.controller.main.release.ReleaseCollectionsUiController
import com.oblelio.anixart.ui.state.main.release.ReleaseCollectionsState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ReleaseCollectionsPresenter @Inject constructor(
    val collectionRepository: CollectionRepository
) : BasePresenter<ReleaseCollectionsState, ReleaseCollectionsView>(ReleaseCollectionsState().apply {
    /**
     * The list starts empty to append into, and sort starts at 1.
     */
    collections = ArrayList()
    sort = 1
}) {

    val uiController = ReleaseCollectionsUiController()

    val listener = object : ReleaseCollectionsPresenterListener(this) {
        override fun onItemClick(id: Long) {
            // An id not in the loaded list ends the click silently instead of navigating.
            val collection = uiLogic.collections.firstOrNull { (it as Collection).id == id } ?: return
            viewState.onCollection(collection as Collection)
        }

        override fun onRefresh() {
            loadCollections()
        }
    }

    // Call this before loading from the start, because loadCollections only appends to the list.
    fun reset() {
        uiLogic.page = 0
        uiLogic.isLoaded = false
        uiLogic.collections.clear()
    }

    @SuppressLint("CheckResult")
    fun loadCollections(showProgress: Boolean = false, showRefresh: Boolean = false) {
        collectionRepository.collectionApi.releaseCollections(uiLogic.releaseId, uiLogic.page, uiLogic.sort, collectionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Both indicator flags default to false, so a listener refresh loads with no
                // indicator.
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefresh()
            }
            .doAfterTerminate {
                if (showProgress) viewState.hideProgress()
                if (showRefresh) viewState.hideRefresh()
            }
            .subscribe({ response ->
                uiLogic.collections.addAll(response.content)
                uiLogic.totalCount = response.totalCount.toInt()
                uiLogic.isLoaded = true
                // A response of 25 or more items sets the flag that another page may follow; 24
                // leaves it false.
                @Suppress("UNCHECKED_CAST")
                uiController.setData(uiLogic.collections as List<Collection>, response.totalCount, uiLogic.sort, response.content.size >= 25, false, listener)
            }, { t ->
                t.printStackTrace()
                // On error with nothing shown, the view gets onFailed; otherwise the loaded items
                // are redrawn with the last total and the last two flags false and true.
                if (uiController.isEmpty()) {
                    viewState.onFailed()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    uiController.setData(uiLogic.collections as List<Collection>, uiLogic.totalCount.toLong(), uiLogic.sort, false, true, listener)
                }
            })
    }
}
