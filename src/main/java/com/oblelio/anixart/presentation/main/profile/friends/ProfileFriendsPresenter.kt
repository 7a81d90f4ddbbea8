package com.oblelio.anixart.presentation.main.profile.friends

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendsUiController
import com.oblelio.anixart.ui.logic.main.profile.friends.ProfileFriendsUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Pages through a profile's friends; each page is added to those already held.
 */
@InjectViewState
class ProfileFriendsPresenter(
    val repository: ProfileRepository,
    val prefs: Prefs
) : BasePresenter<ProfileFriendsUiLogic, ProfileFriendsView>(ProfileFriendsUiLogic()) {

    val friendsController = ProfileFriendsUiController()
    val listener = ProfileFriendsPresenterListener(this)
    private var hasMore = false

    fun updateController() {
        friendsController.isOwnProfile = uiLogic.profileId == prefs.getProfileId()
        friendsController.setData(uiLogic.friends, hasMore, listener)
    }

    fun loadFriends(showProgress: Boolean, showRefresh: Boolean) {
        repository.profileFriendApi
            .friends(uiLogic.profileId, uiLogic.page, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefreshing()
            }
            .doFinally {
                viewState.hideProgress()
                viewState.hideRefreshing()
            }
            .subscribe(
                { response ->
                    // A profile that hides its social features answers with a failure code.
                    if (response.isFailed) {
                        viewState.showNotSocialError()
                        return@subscribe
                    }
                    uiLogic.friends.addAll(response.content)
                    uiLogic.totalCount = response.totalCount
                    // A full page of 25 means another may follow.
                    hasMore = response.content.size >= 25
                    updateController()
                },
                { throwable ->
                    throwable.printStackTrace()
                    // Nothing shown yet fails the screen; otherwise the loaded friends stay.
                    if (uiLogic.friends.isEmpty()) viewState.onFailed() else viewState.showLoadFailure()
                }
            )
    }

    /**
     * Keeps the viewer's own friend list in step with friend changes made elsewhere: a profile
     * that stopped being a friend leaves the list, a new friend reloads it.
     */
    fun updateProfileFriendStatus(profileId: Long, status: Profile.FriendStatus?, oldStatus: Profile.FriendStatus?) {
        if (uiLogic.profileId != prefs.getProfileId() || status == oldStatus) return
        if (oldStatus == Profile.FriendStatus.FRIEND) {
            if (uiLogic.friends.removeAll { it.id == profileId }) {
                uiLogic.totalCount = maxOf(uiLogic.totalCount - 1L, 0L)
                updateController()
            }
        } else if (status == Profile.FriendStatus.FRIEND && uiLogic.isInitialized) {
            uiLogic.clear()
            loadFriends(false, false)
        }
    }
}
