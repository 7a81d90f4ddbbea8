/*
 * Loads pages of incoming or outgoing friend requests and pushes them into a list controller.
 * fetchFriendRequests picks the endpoint from uiLogic.friendRequestsType and runs the request on
 * an IO thread. Results are handled on the main thread, where they are appended to
 * uiLogic.friendRequests. updateController then hands the list, the total count and a more-pages
 * flag to uiController. uiLogic.page is only read here, except that it is decremented after an
 * empty page.
 */
package com.oblelio.anixart.presentation.main.profile.friends

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendRequestsUiController
import com.oblelio.anixart.ui.logic.main.profile.friends.ProfileFriendRequestsUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ProfileFriendRequestsPresenter(
    val repository: ProfileRepository,
    prefs: Prefs,
) : BasePresenter<ProfileFriendRequestsUiLogic, ProfileFriendRequestsView>(
    ProfileFriendRequestsUiLogic().apply {
        /**
         * The list starts empty, so the first response can be appended directly.
         */
        friendRequests = ArrayList()
    }
) {
    // The same listener instance is passed to the controller on every update.
    private val listener = ProfileFriendRequestsListener(this)
    val uiController = ProfileFriendRequestsUiController()

    // This is called after each successful page, so the controller always receives the whole
    // accumulated list.
    fun updateController(hasMore: Boolean) {
        uiController.setData(
            uiLogic.friendRequestsType,
            uiLogic.friendRequests,
            uiLogic.totalCount,
            hasMore,
            listener
        )
    }

    // showProgress defaults to true only while the controller is empty, so the first load shows
    // the progress indicator and later pages do not.
    fun fetchFriendRequests(
        showProgress: Boolean = uiController.isEmpty(),
        showRefresh: Boolean = false,
    ) {
        val token = repository.prefs.getToken()
        // Type 0 selects incoming requests, and any other value selects outgoing ones.
        val request = if (uiLogic.friendRequestsType == 0) {
            repository.profileFriendApi.requestsIn(uiLogic.page, token)
        } else {
            repository.profileFriendApi.requestsOut(uiLogic.page, token)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefreshing()
            }.doFinally {
                if (showProgress) viewState.hideProgress()
                if (showRefresh) viewState.hideRefreshing()
            }
            .subscribe({ response ->
                val content = response.content
                val totalCount = response.totalCount
                // The first successful response marks the state as loaded, and later responses
                // append to the same list.
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) uiLogic.friendRequests.clear()
                    uiLogic.friendRequests.addAll(content)
                    uiLogic.totalCount = totalCount
                    uiLogic.isLoaded = true
                } else {
                    uiLogic.friendRequests.addAll(content)
                    uiLogic.totalCount = totalCount
                }
                // A page of 25 items sets hasMore to true, while a page of 10 sets isLastPage and
                // clears hasMore.
                uiLogic.isLastPage = content.size < 25
                updateController(content.size >= 25)
                // An empty page means there is nothing further to load
                if (content.isEmpty()) uiLogic.page--
            }, {
                // On failure the list and page stay unchanged, and the view is only notified.
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
