package com.oblelio.anixart.presentation.main.profile.friends

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendRequestsUiController
import com.oblelio.anixart.utils.OnFetchProfileFriendStatus
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ProfileFriendRequestsListener(
    private val presenter: ProfileFriendRequestsPresenter,
) : ProfileFriendRequestsUiController.Listener {

    override fun onUserClick(userId: Long) {
        presenter.viewState.openProfile(userId)
    }

    override fun onAccept(position: Int, userId: Long) {
        onFriendRequestAction(position, userId)
    }

    override fun onDecline(position: Int, userId: Long) {
        onFriendRequestOption(position, userId)
    }

    override fun onFriendRequestAction(type: Int, id: Long) {
        // Actions for an id no longer in the list are ignored.
        val item = presenter.uiLogic.friendRequests.firstOrNull { it.id == id } ?: return
        // Type 1 marks the item as a friend once the server reports success. A result that is
        // neither failed nor success changes nothing.
        if (type == 1) {
            presenter.repository.sendFriendRequest(item.id)
                .subscribe({
                    if (it.isFailed()) {
                        presenter.viewState.showErrorMessage()
                    } else if (it.isSuccess()) {
                        // The previous status is kept so the posted event carries both the old and
                        // the new state.
                        val pastStatus = item.friendStatus
                        item.friendStatus = Profile.FriendStatus.FRIEND
                        EventBus.getDefault()
                            .post(OnFetchProfileFriendStatus(item, pastStatus, false))
                    }
                }, {
                    it.printStackTrace()
                    presenter.viewState.showErrorMessage()
                })
        }
    }

    override fun onFriendRequestOption(type: Int, id: Long) {
        val item = presenter.uiLogic.friendRequests.firstOrNull { it.id == id } ?: return
        // Type 2 hides the request without changing its status, so the current status is posted as
        // the past one.
        if (type == 2) {
            presenter.repository.profileFriendApi
                .requestHide(item.id, presenter.repository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isFailed()) {
                        presenter.viewState.showErrorMessage()
                    } else if (it.isSuccess()) {
                        postEvent(OnFetchProfileFriendStatus(item, item.friendStatus, true))
                    }
                }, {
                    it.printStackTrace()
                    presenter.viewState.showErrorMessage()
                })
        } else if (type == 3) {
            presenter.repository.removeFriendRequest(item.id)
                .subscribe({
                    if (it.isFailed()) {
                        presenter.viewState.showErrorMessage()
                    } else if (it.isSuccess()) {
                        val pastStatus = item.friendStatus
                        // After removal the item has no friend status. The old one goes into the
                        // event.
                        item.friendStatus = null
                        EventBus.getDefault()
                            .post(OnFetchProfileFriendStatus(item, pastStatus, false))
                    }
                }, {
                    it.printStackTrace()
                    presenter.viewState.showErrorMessage()
                })
        }
    }

    override fun onItemRemoved(id: Long) {
        presenter.viewState.onItemRemoved(id)
    }

    /**
     * Count updates are ignored here. totalCount is set only from loaded pages.
     */
    override fun onCountUpdated(count: Int?) {}
}
