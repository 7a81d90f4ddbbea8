/*
 * Handles clicks on a profile's collection list: kind 0 goes back, and any other kind opens
 * collection search for the viewed profile.
 */
package app.collection.listener

import android.view.View
import com.oblelio.anixart.ui.fragment.main.collection.CollectionProfileListFragment
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment

class CollectionProfileListClickListener(
    val fragment: CollectionProfileListFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The !! throws if navigation is unset when the click arrives.
            0 -> fragment.navigation!!.navigateBack()
            else -> {
                // The section is SECTION_MY_COLLECTIONS only when the viewed profile id equals the
                // current user's id; any other profile gets SECTION_COLLECTIONS.
                val sectionSource =
                    if (fragment.profileId == fragment.presenter.currentUser.id()) "SECTION_MY_COLLECTIONS"
                    else "SECTION_COLLECTIONS"
                // The profile id carries the list's owner into the search; the search screen takes
                // no sort or hidden filter.
                fragment.navigation!!.navigateTo(
                    CollectionSearchFragment.newInstance(
                        "",
                        sectionSource,
                        "INNER_TAB_NONE",
                        fragment.profileId,
                    )
                )
            }
        }
    }
}
