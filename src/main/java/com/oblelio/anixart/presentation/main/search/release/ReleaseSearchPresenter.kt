/*
 * Runs release searches for the search screen and feeds each page of results into uiLogic. search
 * picks one API call from selectedTab and, for bookmarks, innerTab, then runs it on the io
 * scheduler and handles the result on the main thread. Each successful page updates uiLogic, then
 * updateState copies uiLogic's fields and the shared listener into a fresh
 * ReleaseSearchUiControllerState for uiController. The screen therefore only shows uiLogic changes
 * after updateState runs. The inner listener turns clicks on release ids into view commands or a
 * bottom-sheet event.
 */
package com.oblelio.anixart.presentation.main.search.release

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.search.ReleaseSearchResponse
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.ui.controller.main.search.state.ReleaseSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.ReleaseSearchUiLogic
import com.oblelio.anixart.ui.model.common.ReleaseHistoryModel
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.utils.OnBottomSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class ReleaseSearchPresenter : SearchPresenter<ReleaseSearchUiLogic, ReleaseSearchView>(
    ReleaseSearchUiLogic("TYPE_RELEASE").apply {
        /**
         * releases starts as an empty list, so the listener's id lookups find nothing until a page
         * has been added.
         */
        this.releases = ArrayList()
    }
) {
    // One listener instance goes into every UI state, so every model built from it sends clicks
    // back to this presenter's current uiLogic.
    val listener = ReleaseSearchListener()

    // Rebuilds the whole controller state from uiLogic on every call rather than patching it, and
    // passes searchListener alongside.
    override fun updateState() {
        uiController.setData(
            ReleaseSearchUiControllerState(
                prefs.getViewMode(),
                uiLogic.action,
                uiLogic.items,
                uiLogic.selectedTab,
                uiLogic.innerTab,
                uiLogic.hasMore,
                uiLogic.releaseId,
                uiLogic.releases,
                uiLogic.related,
                uiLogic.page,
                listener,
            ),
            searchListener,
        )
    }

    override fun search(show_progress: Boolean) {
        // The tab is resolved before anything is subscribed, so an unknown tab or inner tab throws
        // straight out of search and never reaches the error handler below. Profile-list inner
        // tabs are sent as a numeric list code, for example INNER_TAB_BOOKMARKS_PLANS sends 2 and
        // INNER_TAB_BOOKMARKS_HOLD_ON sends 4.
        val observable = when (uiLogic.selectedTab) {
            "TAB_DISCOVER", "TAB_HOME", "SECTION_RELEASES" -> searchRepository.searchApi.releaseSearch(uiLogic.offset, SearchRequest(uiLogic.lastQuery, uiLogic.page), searchRepository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            "TAB_BOOKMARKS" -> when (uiLogic.innerTab) {
                "INNER_TAB_BOOKMARKS_WATCHING", "INNER_TAB_BOOKMARKS_COMPLETED", "INNER_TAB_BOOKMARKS_HOLD_ON", "INNER_TAB_BOOKMARKS_DROPPED", "INNER_TAB_BOOKMARKS_PLANS" -> searchRepository.searchApi.profileListSearch(
                    when (uiLogic.innerTab) {
                        "INNER_TAB_BOOKMARKS_WATCHING" -> 1
                        "INNER_TAB_BOOKMARKS_COMPLETED" -> 3
                        "INNER_TAB_BOOKMARKS_HOLD_ON" -> 4
                        "INNER_TAB_BOOKMARKS_DROPPED" -> 5
                        "INNER_TAB_BOOKMARKS_PLANS" -> 2
                        else -> throw Exception("Invalid inner position")
                    }, uiLogic.offset, SearchRequest(uiLogic.lastQuery, uiLogic.page), searchRepository.prefs.getToken()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                "INNER_TAB_BOOKMARKS_FAVORITES" -> searchRepository.searchApi.favoritesSearch(uiLogic.offset, SearchRequest(uiLogic.lastQuery, uiLogic.page), searchRepository.prefs.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                "INNER_TAB_BOOKMARKS_HISTORY" -> searchRepository.searchApi.historySearch(uiLogic.offset, SearchRequest(uiLogic.lastQuery, uiLogic.page), searchRepository.prefs.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                else -> throw Exception("Invalid inner tab: " + uiLogic.innerTab)
            }
            else -> throw Exception("Invalid tab: " + uiLogic.selectedTab)
        }
        // The progress view appears only when the caller asks for it. doFinally runs after success
        // or error alike, so both indicators are always cleared.
        observable.doOnSubscribe {
            if (show_progress) viewState.showProgressView()
        }.doFinally {
            viewState.hideProgressView()
            viewState.hideRefreshView()
        }.subscribe(
            { it: Response ->
                when (it) {
                    is ReleaseSearchResponse -> {
                        // related is taken only from the first page (offset 0), so later pages
                        // keep the list set by that page.
                        uiLogic.addReleases(it.releases)
                        if (uiLogic.offset == 0) uiLogic.related =
                            it.related
                        // A page of 25 or more releases sets hasMore to true, and 24 or fewer sets
                        // it to false.
                        uiLogic.hasMore =
                            it.releases.size >= 25
                        // State is pushed before onLoaded, so the view already holds the new items
                        // when it is told loading finished.
                        updateState()
                        viewState.onLoaded()
                    }
                    is PageableResponse<*> -> {
                        // The cast to List<Release> is unchecked. A pageable response has no
                        // related list, so only the releases and hasMore change, with the same
                        // 25-item threshold.
                        uiLogic.addReleases(it.content as List<Release>)
                        uiLogic.hasMore =
                            it.content.size >= 25
                        updateState()
                        viewState.onLoaded()
                    }
                    else -> {}
                }
            }, {
                // Results already on screen are kept after a failed later page; the list is reset
                // and the failed layout shown only while isLoaded is still false.
                it.printStackTrace()
                if (!uiLogic.isLoaded) {
                    uiLogic.reset()
                    updateState()
                    viewState.showFailedLayout()
                }
            },
        )
    }

    // As an inner class it reads the presenter's current uiLogic and viewState at click time, not
    // when the listener was created.
    inner class ReleaseSearchListener : ReleaseModel.Listener, ReleaseHistoryModel.Listener {
        override fun onReleaseLongClick(id: Long) {
            // Only releases held in uiLogic.releases can be acted on. An unknown id posts nothing.
            var release = uiLogic.releases.stream().filter { it.id == id }.findFirst().orElse(null)

            if (release != null) {
                EventBus.getDefault().post(OnBottomSheet(release))
            }
        }

        /**
         * Unlike the other handlers, this one does no lookup and passes its arguments straight to
         * the view.
         */
        fun onRelatedClick(release_name: String, id: Long, description: String?, image: String) {
            viewState.onRelated(release_name, id, description, image)
        }

        /**
         * The first release with a matching id is opened; an id not in uiLogic.releases does
         * nothing.
         */
        override fun onReleaseClick(id: Long) {
            var release = uiLogic.releases.stream().filter { it.id == id }.findFirst().orElse(null)

            if (release != null) {
                viewState.onRelease(release)
            }
        }

        // List rows: a tap opens the release, the action button its sheet, as history rows do
        override fun onItemClick(id: Long) = onReleaseClick(id)

        override fun onButtonClick(id: Long) = onReleaseLongClick(id)
    }
}
