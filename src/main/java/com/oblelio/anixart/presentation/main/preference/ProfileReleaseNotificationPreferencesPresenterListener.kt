/*
 * Passes each release row callback straight to the presenter, with the same id and no checks of
 * its own.
 */
package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.ui.controller.main.preference.ProfileReleaseTypeNotificationPreferenceUiController

/**
 * The release rows' clicks, handed to the presenter.
 */
class ProfileReleaseNotificationPreferencesPresenterListener(
    val presenter: ProfileReleaseNotificationPreferencesPresenter
) : ProfileReleaseTypeNotificationPreferenceUiController.Listener {
    override fun onReleaseTypeSelected(id: Long) = presenter.onReleaseTypeSelected(id)

    override fun onLongClick(id: Long) = presenter.showReleaseSheet(id)
}
