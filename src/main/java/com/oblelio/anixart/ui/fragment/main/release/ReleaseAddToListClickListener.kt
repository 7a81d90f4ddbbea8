/*
 * Click handler for adding the current release to a list. Guests get the auth-required prompt.
 * Nothing happens until a release is loaded; otherwise an OnAddToList event carrying that release
 * is posted.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.utils.OnAddToList
import com.oblelio.anixart.utils.postEvent

class ReleaseAddToListClickListener(
    private val fragment: ReleaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.presenter.prefs.isGuest) {
            fragment.showAuthRequired()
            return
        } else if (!fragment.presenter.uiLogic.hasRelease()) {
            return
        }

        postEvent(
            OnAddToList(
                fragment.presenter.uiLogic.release
            )
        )
    }
}
