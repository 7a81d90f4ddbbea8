/*
 * Handles the more button. Guests get the auth prompt; otherwise uiLogic decides between showing
 * the video appeal and asking the presenter to request video.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View

class ReleaseMoreClickListener(
    private val fragment: ReleaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.presenter.prefs.isGuest) {
            fragment.showAuthRequired()
            return
        }

        if (fragment.presenter.uiLogic.isVideoAppealAllowed) {
            fragment.showVideoAppeal()
        } else {
            fragment.presenter.requestVideo()
        }
    }
}
