/*
 * Runs collection searches for several tabs and keeps the loaded collections in the shared
 * uiLogic. search picks a network call by the selected tab and inner tab, shows progress if asked,
 * and appends each result page to uiLogic.collections. updateState rebuilds the controller state
 * from uiLogic, and the view is then told the page has loaded. onFetchCollection patches or
 * removes one collection by id after it changes elsewhere.
 */
package com.oblelio.anixart.presentation.main.search.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.ui.controller.main.search.state.CollectionSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.CollectionSearchUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class CollectionSearchPresenter : SearchPresenter<CollectionSearchUiLogic, CollectionSearchView>(
    CollectionSearchUiLogic("TYPE_COLLECTION").apply {
        collections = ArrayList()
    }
) {
    // Builds a new controller state from the current uiLogic fields and the saved view mode. It
    // must be called after each change to uiLogic, or the list on screen stays stale.
    override fun updateState() {
        uiController.setData(
            CollectionSearchUiControllerState(
                prefs.getViewMode(),
                uiLogic.action,
                uiLogic.items,
                uiLogic.selectedTab,
                uiLogic.innerTab,
                uiLogic.hasMore,
                uiLogic.collectionId,
                uiLogic.collections,
                collectionSearchListener
            ),
            searchListener
        )
    }

    val collectionSearchListener = object : CollectionSearchListener {
        override fun onCollectionClick(collectionId: Long) {
            // Looks the id up in the loaded list. A click on an id that is no longer in the list
            // is ignored.
            val collection = uiLogic.collections.find { it.id == collectionId }
            if (collection != null) {
                viewState.collection(collection)
            }
        }
    }

    // An unknown tab, or an unknown inner tab under TAB_BOOKMARKS, throws while the request is
    // being chosen, before any subscription exists. The exception therefore escapes search itself
    // rather than reaching the error callback.
    override fun search(showProgress: Boolean) {
        (when (uiLogic.selectedTab) {
            "SECTION_COLLECTIONS" -> {
                val searchRepository = searchRepository
                searchRepository.searchApi.collectionSearch(
                    uiLogic.offset,
                    SearchRequest(uiLogic.lastQuery, uiLogic.page),
                    searchRepository.prefs.getToken()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            "SECTION_MY_COLLECTIONS", "TAB_COLLECTIONS_PROFILE" -> {
                val searchRepository = searchRepository
                // A null category or status is sent as 0. The status is narrowed to Int for the
                // call.
                searchRepository.searchApi.profileCollectionSearch(
                    uiLogic.categoryId ?: 0,
                    uiLogic.offset,
                    SearchRequest(uiLogic.lastQuery, uiLogic.page),
                    (uiLogic.statusId ?: 0).toInt(),
                    searchRepository.prefs.getToken()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            "TAB_BOOKMARKS" -> {
                when (uiLogic.innerTab) {
                    "INNER_TAB_BOOKMARKS_COLLECTIONS" -> {
                        val searchRepository = searchRepository
                        searchRepository.searchApi.favoriteCollectionsSearch(
                            uiLogic.offset,
                            SearchRequest(uiLogic.lastQuery, uiLogic.page),
                            searchRepository.prefs.getToken()
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }
                    else -> {
                        throw Exception("Invalid inner tab: ${uiLogic.innerTab}")
                    }
                }
            }
            else -> {
                throw Exception("Invalid tab: ${uiLogic.selectedTab}")
            }
        })
            .doOnSubscribe { if (showProgress) viewState.showProgressView() }
            .doOnTerminate {
                // This runs on success and on error, so the progress and refresh indicators are
                // cleared either way.
                viewState.hideProgressView()
                viewState.hideRefreshView()
            }
            .subscribe({ response ->
                uiLogic.action = "ACTION_COLLECTIONS"

                // The first successful page marks uiLogic as loaded, and both branches append the
                // page to the existing list.
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded)
                        uiLogic.reset()
                    uiLogic.collections.addAll(response.content)
                    uiLogic.isLoaded = true
                } else {
                    uiLogic.collections.addAll(response.content)
                }
                // A page with at least 25 items means more may follow. For example, 25 items gives
                // hasMore true and 24 gives false.
                uiLogic.hasMore = !(response.content.size < 25)
                updateState()
                // onLoaded is sent only after updateState, so the view already has the new list
                // when it receives it.
                viewState.onLoaded()
            }) { throwable ->
                throwable.printStackTrace()
                // Only a failed first load resets the state and shows the failed layout. If a
                // later page fails, the stack trace is printed and the loaded items stay on
                // screen.
                if (!uiLogic.isLoaded) {
                    uiLogic.reset()
                    updateState()
                    viewState.showFailedLayout()
                }
            }
    }

    // Does nothing until uiLogic is initialized. A deleted collection is removed by id, and any
    // other collection replaces the entry with the same id. A collection that is not deleted and
    // is not in the list is ignored.
    fun onFetchCollection(collection: Collection) {
        if (uiLogic.isInitialized) {
            if (!collection.delete) {
                val collectionIndex = uiLogic.collections.indexOfFirst { it.id == collection.id }
                if (collectionIndex >= 0) {
                    uiLogic.collections[collectionIndex] = collection
                }
            } else {
                uiLogic.collections.removeAll { it.id == collection.id }
            }
            updateState()
        }
    }

}
