package com.oblelio.anixart.presentation.main.search.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.ui.controller.main.search.state.CollectionSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.CollectionSearchUiLogic
import com.oblelio.anixart.ui.model.main.collections.CollectionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class CollectionSearchPresenter : SearchPresenter<CollectionSearchUiLogic, CollectionSearchView>(
    CollectionSearchUiLogic("TYPE_COLLECTION").apply {
        collections = ArrayList()
    }
) {
    override fun updateState() {
        // Pushes the current logic fields to the controller so the list redraws.
        controller.setData(
            CollectionSearchUiControllerState(
                columnCount = uiController().columnCount(),
                action = logic.action,
                items = logic.items,
                selectedTab = logic.selectedTab,
                innerTab = logic.innerTab,
                ended = logic.ended,
                collectionId = logic.collectionId,
                collections = logic.collections,
                collectionListener = collectionSearchListener
            ),
            eventBus
        )
    }

    val collectionSearchListener = object : CollectionModel.Listener {
        override fun onCollectionClick(collectionId: Long) {
            // Clicks on an id no longer in the list, such as one removed by onFetchCollection, are
            // ignored.
            val collection = logic.collections.find { it.id == collectionId }
            if (collection != null) {
                viewState.collection(collection)
            }
        }
    }

    // An unknown tab or bookmarks inner tab throws from search itself, before any request is made,
    // so the error handler below never sees it.
    override fun search(showProgress: Boolean) {
        (when (logic.selectedTab) {
            "SECTION_COLLECTIONS" -> {
                val searchRepository = repository()
                searchRepository.searchApi.collectionSearch(
                    logic.page,
                    SearchRequest(logic.lastQuery, logic.offset),
                    searchRepository.prefs.getToken()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            "SECTION_MY_COLLECTIONS", "TAB_COLLECTIONS_PROFILE" -> {
                val searchRepository = repository()
                searchRepository.searchApi.profileCollectionSearch(
                    logic.categoryId ?: 0,
                    logic.page,
                    SearchRequest(logic.lastQuery, logic.offset),
                    logic.statusId ?: 0,
                    searchRepository.prefs.getToken()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            "TAB_BOOKMARKS" -> {
                when (logic.innerTab) {
                    "INNER_TAB_BOOKMARKS_COLLECTIONS" -> {
                        val searchRepository = repository()
                        searchRepository.searchApi.favoriteCollectionsSearch(
                            logic.page,
                            SearchRequest(logic.lastQuery, logic.offset),
                            searchRepository.prefs.getToken()
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }
                    else -> {
                        throw Exception("Invalid inner tab: ${logic.innerTab}")
                    }
                }
            }
            else -> {
                throw Exception("Invalid tab: ${logic.selectedTab}")
            }
        })
            .doOnSubscribe { if (showProgress) viewState.showProgressView() }
            .doOnTerminate {
                viewState.hideProgressView()
                viewState.hideRefreshView()
            }
            .subscribe({ response ->
                logic.action = "ACTION_COLLECTIONS"

                // Only the first page marks the search as loaded; later pages are appended to the
                // same list.
                if (!logic.isLoaded) {
                    if (logic.isLoaded)
                        logic.reset()
                    logic.collections.addAll(response.content)
                    logic.isLoaded = true
                } else {
                    logic.collections.addAll(response.content)
                }
                logic.ended = !(response.content.size < 25)
                updateState()
                viewState.onLoaded()
            }) { throwable ->
                throwable.printStackTrace()
                // A failure after a page has loaded keeps the shown list; only a failed first load
                // resets and shows the failed layout.
                if (!logic.isLoaded) {
                    logic.reset()
                    updateState()
                    viewState.onShowFailedLayout()
                }
            }
    }

    fun onFetchCollection(collection: Collection) {
        // Updates apply only while the search is active. An updated collection replaces its entry
        // in place, keeping its position, and ids not in the list are ignored.
        if (logic.active) {
            if (!collection.delete) {
                val collectionIndex = logic.collections.indexOfFirst { it.id == collection.id }
                if (collectionIndex >= 0) {
                    logic.collections[collectionIndex] = collection
                }
            } else {
                logic.collections.removeAll { it.id == collection.id }
            }
            updateState()
        }
    }

}
