/*
 * Maps notification row events to view commands, looking up the notification by id in
 * uiLogic.notifications when the event needs more than the id. Release and friend clicks return
 * silently when the id is not found or the notification is of another type. Long clicks are
 * handled the same as opening the notification.
 */
package com.oblelio.anixart.presentation.main.notifications

import com.oblelio.anixart.database.entity.notification.episode.ProfileEpisodeNotification
import com.oblelio.anixart.database.entity.notification.friend.ProfileFriendNotification
import com.oblelio.anixart.database.entity.notification.related.ProfileRelatedReleaseNotification
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController

/**
 * The notification rows' clicks; the rows reach the presenter's view through it.
 */
class NotificationsPresenterListener(val presenter: NotificationsPresenter) : NotificationsUiController.Listener {

    // Only records the type and notifies the view; page, list and loaded flag are not reset
    // here.
    override fun setType(type: Int) {
        presenter.uiLogic.type = type
        presenter.viewState.onTypeChanged()
    }

    override fun openNotification(id: Long) {
        presenter.viewState.onNotificationClicked(id)
    }

    override fun onNotificationSettingsClick() {
        presenter.viewState.openNotificationSettings()
    }

    override fun onReleaseClick(id: Long) {
        // Only episode and related-release notifications yield a release here; any other type, or
        // an id not in the list, ends the click with no command.
        val release = when (val notification = presenter.uiLogic.notifications.firstOrNull { it.id == id }) {
            is ProfileEpisodeNotification -> notification.release
            is ProfileRelatedReleaseNotification -> notification.release
            else -> null
        } ?: return
        presenter.viewState.openRelease(release.id)
    }

    override fun onReleaseLongClick(id: Long) {
        openNotification(id)
    }

    override fun onFriendClick(id: Long) {
        // The as? cast yields null for any other notification type, which the elvis return below
        // also covers.
        val notification = presenter.uiLogic.notifications.firstOrNull { it.id == id } as? ProfileFriendNotification
        val profile = notification?.profile ?: return
        presenter.viewState.openProfile(profile.id)
    }

    override fun onFriendLongClick(id: Long) {
        openNotification(id)
    }
}
