/*
 * Callback for a mark-as-read response: on success it resets the presenter's notification count to
 * zero and updates the badge, and an unsuccessful response changes nothing.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.Response

internal class NotificationsReadHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if ((p1 as Response).isSuccess) {
            presenter.notifications.count = 0L
            presenter.viewState.updateNotificationBadge()
        }
    }
}
