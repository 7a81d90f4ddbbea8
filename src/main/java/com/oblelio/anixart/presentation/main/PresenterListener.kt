package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.ui.controller.main.ProfileRoleListUiController

/**
 * Holds the presenter for the controller's listener callbacks and declares no members of its own.
 */
class PresenterListener(private val presenter: ProfileRoleListPresenter) :
    ProfileRoleListUiController.Listener
