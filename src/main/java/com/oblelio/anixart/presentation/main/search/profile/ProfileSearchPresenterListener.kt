package com.oblelio.anixart.presentation.main.search.profile

/**
 * Taps on the profile rows; an id no longer in the list opens nothing.
 */
class ProfileSearchPresenterListener(val presenter: ProfileSearchPresenter) : ProfileSearchListener {
    override fun onProfileClick(profileId: Long) {
        presenter.uiLogic.profiles.find { it.id == profileId }?.let { presenter.viewState.showProfile(it) }
    }
}
