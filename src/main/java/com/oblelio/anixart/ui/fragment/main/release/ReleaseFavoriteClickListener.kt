/*
 * Toggles the favorite state of the presenter's current release by posting an event. Guests get
 * the auth prompt, and clicks before a release is loaded do nothing.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.utils.OnAddFavorite
import com.oblelio.anixart.utils.OnDeleteFavorite
import com.oblelio.anixart.utils.postEvent

class ReleaseFavoriteClickListener(
    private val fragment: ReleaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.presenter.prefs.isGuest) {
            fragment.showAuthRequired()
            return
        } else if (!fragment.presenter.uiLogic.hasRelease()) {
            return
        }

        val release = fragment.presenter.uiLogic.release

        // A release not yet marked favorite posts OnAddFavorite, otherwise OnDeleteFavorite; the
        // isFavorite flag itself is not changed here.
        if (!release.isFavorite) {
            postEvent(OnAddFavorite(release))
        } else {
            postEvent(OnDeleteFavorite(release))
        }
    }
}
