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
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

/**
 * The logic starts with an empty release list, so the listener's lookups have a list to search
 * before the first response arrives.
 */
@InjectViewState
class ReleaseSearchPresenter : SearchPresenter<ReleaseSearchUiLogic, ReleaseSearchView>(
    ReleaseSearchUiLogic("TYPE_RELEASE").apply {
        this.releases = ArrayList()
    }
) {
    // One listener instance goes into every UI state, so every model built from it sends clicks
    // back to this presenter's current logic.
    val listener = ReleaseSearchListener()

    override fun updateUi() {
        controller.setData(
            ReleaseSearchUiControllerState(
                getPrefs().getViewMode(),
                logic.action,
                logic.items,
                logic.selectedTab,
                logic.innerTab,
                logic.ended,
                logic.releaseId,
                logic.releases,
                logic.related,
                logic.page,
                listener,
            ),
            stateKey,
        )
    }

    override fun search(show_progress: Boolean) {
        // The request depends on the selected tab and, under bookmarks, on the inner tab. Any
        // other value throws here, before anything subscribes. The list numbers sent are fixed:
        // watching 1, plans 2, completed 3, hold on 4, dropped 5. The inner else cannot be
        // reached, because the outer case admits only these five.
        val observable = when (logic.selectedTab) {
            "TAB_DISCOVER", "TAB_HOME" -> getSearchRepository().searchApi.releaseSearch(logic.offset, SearchRequest(logic.lastQuery, logic.page), getSearchRepository().prefs.getToken())
                .i(Schedulers.b)
                .f(AndroidSchedulers.a())
            "TAB_BOOKMARKS" -> when (logic.innerTab) {
                "INNER_TAB_BOOKMARKS_WATCHING", "INNER_TAB_BOOKMARKS_COMPLETED", "INNER_TAB_BOOKMARKS_HOLD_ON", "INNER_TAB_BOOKMARKS_DROPPED", "INNER_TAB_BOOKMARKS_PLANS" -> getSearchRepository().searchApi.profileListSearch(
                    when (logic.innerTab) {
                        "INNER_TAB_BOOKMARKS_WATCHING" -> 1
                        "INNER_TAB_BOOKMARKS_COMPLETED" -> 3
                        "INNER_TAB_BOOKMARKS_HOLD_ON" -> 4
                        "INNER_TAB_BOOKMARKS_DROPPED" -> 5
                        "INNER_TAB_BOOKMARKS_PLANS" -> 2
                        else -> throw Exception("Invalid inner position")
                    }, logic.offset, SearchRequest(logic.lastQuery, logic.page), getSearchRepository().prefs.getToken()
                ).i(Schedulers.b).f(AndroidSchedulers.a())
                "INNER_TAB_BOOKMARKS_FAVORITES" -> getSearchRepository().searchApi.favoritesSearch(logic.offset, SearchRequest(logic.lastQuery, logic.page), getSearchRepository().prefs.getToken())
                    .i(Schedulers.b)
                    .f(AndroidSchedulers.a())
                "INNER_TAB_BOOKMARKS_HISTORY" -> getSearchRepository().searchApi.historySearch(logic.offset, SearchRequest(logic.lastQuery, logic.page), getSearchRepository().prefs.getToken())
                    .i(Schedulers.b)
                    .f(AndroidSchedulers.a())
                else -> throw Exception("Invalid inner tab: " + logic.innerTab)
            }
            else -> throw Exception("Invalid tab: " + logic.selectedTab)
        }
        ObservableDoOnLifecycle(observable, Consumer<Disposable> {
            // The progress view appears only when the caller asks for it.
            if (show_progress) viewState.onShowProgressView()
        }).c {
            // Both indicators are hidden together, whichever one was shown.
            viewState.onHideProgressView()
            viewState.onHideRefreshView()
        }.g(LambdaObserver<Response>(
            Consumer<Response> {
                // Release search and pageable list responses are handled alike. Any other response
                // type is ignored and leaves the UI as it was.
                when (it) {
                    is ReleaseSearchResponse -> {
                        logic.addReleases(it.releases)
                        // Related data is taken only when the offset is 0. Later offsets keep
                        // whatever that request set.
                        if (logic.offset == 0) logic.related =
                            it.related
                        // A page of 25 or more releases sets ended to true, and 24 or fewer sets
                        // it to false.
                        logic.ended =
                            it.releases.size >= 25
                        updateUi()
                        viewState.onLoaded()
                    }
                    is PageableResponse<*> -> {
                        // The content is cast unchecked to Release, so the favorites, history and
                        // list endpoints must return Release items.
                        logic.addReleases(it.content as List<Release>)
                        logic.ended =
                            it.content.size >= 25
                        updateUi()
                        viewState.onLoaded()
                    }
                    else -> {}
                }
            }, Consumer<Throwable> {
                it.printStackTrace()
                // An error swaps in the failed layout only while nothing has loaded yet. Once
                // loaded, the error is only printed and the shown items stay.
                if (!logic.isLoaded) {
                    logic.reset()
                    updateUi()
                    viewState.onShowFailedLayout()
                }
            },
        ))
    }

    inner class ReleaseSearchListener : ReleaseModel.Listener, ReleaseHistoryModel.Listener {
        override fun onReleaseLongClick(id: Long) {
            // Only releases held in logic.releases can be acted on. An unknown id posts nothing.
            var release = logic.releases.stream().filter { it.id == id }.findFirst().orElse(null)

            if (release != null) {
                EventBus.b().e(OnBottomSheet(release))
            }
        }

        /**
         * This is not an interface override, so only callers that hold this listener type can
         * reach it.
         */
        fun onRelatedClick(release_name: String, id: Long, description: String?, image: String) {
            viewState.onRelated(release_name, id, description, image)
        }

        override fun onReleaseClick(id: Long) {
            // This is the same lookup as a long click, and an unknown id opens nothing.
            var release = logic.releases.stream().filter { it.id == id }.findFirst().orElse(null)

            if (release != null) {
                viewState.onRelease(release)
            }
        }
    }
}
