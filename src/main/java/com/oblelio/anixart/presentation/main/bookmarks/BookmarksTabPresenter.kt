/*
 * Loads one bookmarks tab page by page and hands the result to BookmarksTabUiController. load
 * picks the request from uiLogic.innerTab, fills uiLogic.releases or uiLogic.collections, and
 * calls updateState, which pushes the whole state and the listener to the controller. The listener
 * turns row taps into view commands or a bottom-sheet event, and sort or action clicks into
 * refresh, which restarts at page 0. onListStatus and onReleaseFetched keep a status list in step
 * when a release moves between lists.
 */
package com.oblelio.anixart.presentation.main.bookmarks

import app.bookmarks.action.BookmarksTabAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.BookmarksRepository
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.controller.main.bookmarks.BookmarksTabUiController
import com.oblelio.anixart.ui.state.main.bookmarks.BookmarksTabState
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * One inner tab of the bookmarks page: the viewer's list of that status, favourites, favourite
 * collections or history, page by page, in the sort the header picks.
 */
@InjectViewState
class BookmarksTabPresenter(
    val bookmarksRepository: BookmarksRepository,
    val collectionRepository: CollectionRepository,
    val prefs: Prefs
) : BasePresenter<BookmarksTabState, BookmarksTabView>(BookmarksTabState()) {

    val uiController = BookmarksTabUiController()

    /**
     * The controller calls back through this object, and it reads uiLogic at click time, so it
     * works on the list as it currently stands.
     */
    val listener = object : BookmarksTabUiController.Listener {
        override fun onItemClick(id: Long) = viewState.onRelease(id)

        override fun onButtonClick(id: Long) {
            // Only a release that is still in the loaded list opens the sheet; an unknown id does
            // nothing.
            uiLogic.releases.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
        }

        override fun onReleaseClick(id: Long) = viewState.onRelease(id)

        override fun onReleaseLongClick(id: Long) = onButtonClick(id)

        override fun onCollectionClick(collectionId: Long) = viewState.onCollection(collectionId)

        override fun onSearchClick() = viewState.onSearch()

        override fun onSortSelected(sortMode: Int) {
            // The sort is stored before refresh so that load sends the new value together with
            // page 0.
            uiLogic.sort = sortMode
            refresh()
        }

        override fun onMenuDismissed() {}

        override fun onActionClick() = refresh()
    }

    // The list statuses of the inner tabs (1 watching, 2 plans, 3 completed, 4 on hold, 5 dropped).
    private val status: Int
        get() = when (uiLogic.innerTab) {
            "INNER_TAB_BOOKMARKS_WATCHING" -> 1
            "INNER_TAB_BOOKMARKS_PLANS" -> 2
            "INNER_TAB_BOOKMARKS_COMPLETED" -> 3
            "INNER_TAB_BOOKMARKS_HOLD_ON" -> 4
            "INNER_TAB_BOOKMARKS_DROPPED" -> 5
            else -> 0
        }

    fun updateState() {
        uiController.setData(
            prefs.getViewMode(), 0, 0,
            uiLogic.releases, uiLogic.collections,
            uiLogic.innerTab, uiLogic.totalCount, uiLogic.sort,
            true, false, uiLogic.hasMore,
            listener
        )
    }

    fun refresh() {
        uiLogic.page = 0
        load(false, true)
    }

    /**
     * A release moved from list [from] to list [to] (OnFetchProfileListStatus): the list it left
     * drops it. The other inner tabs show no list.
     */
    fun onListStatus(from: Int, to: Int, releaseId: Long) {
        // Tabs outside the five statuses, and moves within a single list, leave the list alone.
        if (status == 0 || from == to) return
        // totalCount drops only when a row was actually removed. For example, on the watching tab
        // (status 1) a move from 1 to 3 removes the release and lowers the count by one, while a
        // move from 2 to 3 changes nothing.
        if (status == from && uiLogic.releases.removeAll { it.id == releaseId }) {
            uiLogic.totalCount--
            updateState()
        }
    }

    // The server took the move (OnFetchRelease): the list the release joined loads anew.
    fun onReleaseFetched(release: Release) {
        // The none check stops a release that is already shown from reloading the list again.
        if (status != 0 && release.profileListStatus == status && uiLogic.releases.none { it.id == release.id }) refresh()
    }

    fun loadMore() {
        // hasMore is set by the last response, so paging stops after a short page.
        if (!uiLogic.hasMore) return
        uiLogic.page++
        load(false, false)
    }

    fun load(showProgress: Boolean = true, showRefresh: Boolean = false) {
        val token = prefs.getToken()
        // page is read once here. The response handler uses this copy to decide whether to replace
        // or append, even if loadMore advances uiLogic.page in the meantime.
        val page = uiLogic.page
        val request: Observable<out PageableResponse<*>> = when (uiLogic.innerTab) {
            "INNER_TAB_BOOKMARKS_FAVORITES" -> bookmarksRepository.favoriteApi.all(page, uiLogic.sort, token)
            "INNER_TAB_BOOKMARKS_HISTORY" -> bookmarksRepository.historyApi.all(page, token)
            "INNER_TAB_BOOKMARKS_COLLECTIONS" -> collectionRepository.collectionFavoriteApi.all(page, token)
            else -> bookmarksRepository.profileListApi.all(prefs.getProfileId(), status, page, uiLogic.sort, token)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Both flags may be set. refresh passes only showRefresh, and loadMore passes
                // neither.
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(BookmarksTabAction(this, status))
            .subscribe({ response ->
                // A first page replaces what was shown; later pages are appended.
                if (page == 0) {
                    uiLogic.releases.clear()
                    uiLogic.collections.clear()
                }
                response.content.forEach {
                    if (it is Release) uiLogic.releases.add(it)
                    if (it is Collection) uiLogic.collections.add(it)
                }
                uiLogic.totalCount = response.totalCount
                // A page counts as full at 25 items. 25 rows leave hasMore true, so loadMore
                // fetches the next page, while 24 rows set it to false.
                uiLogic.hasMore = response.content.size >= 25
                uiLogic.isLoaded = true
                updateState()
            }, {
                // On error the lists stay as they were, and the view is told through onFailed.
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
