/*
 * Handles a ProfileInfoResponse in one of three ways: it shows the ban screen, saves the profile's
 * privilege level, rating score and sponsorship fields in the presenter's shared preferences, or
 * passes the failure to the presenter's handleProfileError.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.profile.ProfileInfoResponse

internal class ProfileInfoHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val profileResponse = p1 as ProfileInfoResponse

        // The permanent-ban code is checked before isSuccess and returns early, so nothing is
        // saved for that response.
        if (profileResponse.isPermBannedCode) {
            presenter.run { viewState.showBanned() }
            return
        }

        if (profileResponse.isSuccess) {
            presenter.run {
                // Each value gets its own edit and apply, which writes asynchronously.
                prefs.preferences.edit()
                    .putLong("PRIVILEGE_LEVEL_ID", profileResponse.privilegeLevel).apply()
                prefs.preferences.edit()
                    .putInt("RATING_SCORE", profileResponse.ratingScore).apply()
                prefs.preferences.edit()
                    .putLong("SPONSORSHIP_EXPIRES", profileResponse.sponsorshipExpires).apply()
                prefs.preferences.edit().putBoolean("IS_SPONSOR", profileResponse.isSponsor)
                    .apply()

                // A successful response can still carry a permanent ban, and in that case the
                // values above are saved before showBanned runs.
                if (profileResponse.isPermBanned)
                    viewState.showBanned()
            }
        } else
            presenter.handleProfileError()
    }
}
