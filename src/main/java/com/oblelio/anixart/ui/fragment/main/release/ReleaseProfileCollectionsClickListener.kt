/*
 * Opens the user's own collection list from the release page. It passes newInstance the profile id
 * from prefs, the fragment's title and true.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.ui.fragment.main.collection.CollectionProfileListFragment

class ReleaseProfileCollectionsClickListener(
    private val fragment: ReleaseFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.presenter.prefs.isGuest) {
            fragment.showAuthRequired()
            return
        } else if (!fragment.presenter.uiLogic.hasRelease()) {
            return
        }

        fragment.navigation!!.navigateTo(
            CollectionProfileListFragment.newInstance(
                fragment.presenter.prefs.profileId,
                fragment.title,
                true
            )
        )
    }
}
