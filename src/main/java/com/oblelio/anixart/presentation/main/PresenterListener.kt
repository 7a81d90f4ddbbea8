/*
 * Implements the controller's listener by calling the presenter's viewState, so a tap made while
 * no view is attached stays queued as a one-time command until one attaches.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.ui.controller.main.ProfileRoleListUiController

/**
 * Sends the role list's row taps to the presenter's view.
 */
class PresenterListener(val presenter: ProfileRoleListPresenter) :
    ProfileRoleListUiController.Listener {
    override fun onProfileClick(profileId: Long) {
        presenter.viewState.showProfile(profileId)
    }

    override fun onRoleClick(role: RoleDto) {
        presenter.viewState.showRole(role.id)
    }
}
