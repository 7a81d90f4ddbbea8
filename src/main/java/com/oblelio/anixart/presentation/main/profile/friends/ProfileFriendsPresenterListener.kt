package com.oblelio.anixart.presentation.main.profile.friends

import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendsUiController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends the friend rows' taps to the presenter's view or to friend requests.
 */
class ProfileFriendsPresenterListener(val presenter: ProfileFriendsPresenter) : ProfileFriendsUiController.Listener {

    // A friend who hides social features can't be written to.
    override fun showFriendsInfo() {
        presenter.viewState.showNotSocialError()
    }

    // The first action of a suggested profile sends it a friend request.
    override fun onFirstAction(actionId: Int, id: Long) {
        presenter.repository.sendFriendRequest(id).subscribe({
            if (it.isFailed) presenter.viewState.showError()
        }, {
            it.printStackTrace()
            presenter.viewState.showUnknownError()
        })
    }

    // The second action hides the suggestion.
    override fun onSecondAction(actionId: Int, id: Long) {
        presenter.repository.profileFriendApi.requestHide(id, presenter.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isFailed) presenter.viewState.showError()
            }, {
                it.printStackTrace()
                presenter.viewState.showUnknownError()
            })
    }

    // The own page's request rows: 0 the received requests, 1 the sent ones.
    override fun onAction(action: Int?) {
        if (action == 0) presenter.viewState.openIncomingFriendRequests() else presenter.viewState.openOutgoingFriendRequests()
    }

    override fun onFriendClick(id: Long) {
        presenter.viewState.openProfile(id)
    }
}
