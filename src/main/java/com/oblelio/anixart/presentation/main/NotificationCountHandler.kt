/*
 * Success callback that copies the unread notification count from a NotificationCountResponse onto
 * the presenter, then asks the view to update its notification badge.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.notifications.NotificationCountResponse

internal class NotificationCountHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        presenter.notifications.count = (p1 as NotificationCountResponse).notifications
        presenter.viewState.updateNotificationBadge()
    }
}
