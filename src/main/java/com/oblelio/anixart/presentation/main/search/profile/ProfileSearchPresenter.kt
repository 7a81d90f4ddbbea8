/*
 * Runs profile searches for the search screen and turns their results into a UI controller state.
 * The constructor seeds the shared ProfileSearchUiLogic with the profile type and an empty list.
 * search calls the profile search API on the io scheduler and, on the main thread, appends the
 * returned page to that list and sets hasMore. updateState then packs the logic's fields into
 * ProfileSearchUiControllerState for the controller, and the view gets progress, onLoaded or a
 * failed layout.
 */
package com.oblelio.anixart.presentation.main.search.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.ui.controller.main.search.state.ProfileSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.ProfileSearchUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.collection.listener.ListenerDispatcher
import moxy.InjectViewState

@InjectViewState
class ProfileSearchPresenter() : SearchPresenter<ProfileSearchUiLogic, ProfileSearchView>(
    ProfileSearchUiLogic(
        "TYPE_PROFILE"
    ).apply {
        /**
         * Starts empty so that the first result page can be appended with addAll.
         */
        this.profiles = ArrayList()
    }
) {
    private val profileSearchListener = ProfileSearchPresenterListener(this)

    override fun updateState() {
        val state = ProfileSearchUiControllerState(
            prefs.getViewMode(),
            uiLogic.action,
            uiLogic.items,
            uiLogic.selectedTab,
            uiLogic.innerTab,
            uiLogic.hasMore,
            uiLogic.profiles,
            profileSearchListener
        )
        uiController.setData(state, searchListener)
    }

    override fun search(isProgress: Boolean) {
        searchRepository.searchApi.profileSearch(
            uiLogic.offset,
            SearchRequest(
                uiLogic.lastQuery,
                uiLogic.page
            ),
            searchRepository.prefs.getToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable? ->
                if (isProgress) {
                    viewState.showProgressView()
                }
            }
            .doFinally(ListenerDispatcher(this, 13))
            .subscribe({ profilePageableResponse: PageableResponse<Profile> ->
                uiLogic.action = "ACTION_PROFILES"

                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) {
                        uiLogic.reset()
                    }

                    uiLogic.profiles.addAll(profilePageableResponse.content)
                    uiLogic.isLoaded = true
                } else {
                    uiLogic.profiles.addAll(profilePageableResponse.content)
                }

                // A full page is taken as a sign that more exist: 25 or more profiles sets
                // hasMore, while 24 stops paging.
                uiLogic.hasMore = profilePageableResponse.content.size >= 25
                updateState()

                viewState.onLoaded()
            }, { throwable: Throwable? ->
                throwable!!.printStackTrace()
                // Errors after the first page has loaded are ignored, leaving the profiles already
                // shown in place; only a failed first load resets the logic and shows the failed
                // layout.
                if (!uiLogic.isLoaded) {
                    uiLogic.reset()
                    updateState()

                    viewState.showFailedLayout()
                }
            })
    }
}
