/*
 * Handles clicks on the profile badge screen, with kind choosing the action: 0 navigates back, and
 * any other value shows an information dialog with the empty-badge suggestion and an acknowledge
 * button.
 */
package app.ui.callbacks

import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.utils.DialogUtils

class BadgeClickListener(
    val fragment: ProfileBadgeFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // navigation!! throws if the fragment has no navigation set when the click
                // arrives.
                fragment.navigation!!.navigateBack()
            }

            else -> {
                DialogUtils.showMessage(
                    fragment.context,
                    fragment.getString(R.string.information),
                    fragment.getString(R.string.profile_badge_empty_suggestion),
                    fragment.getString(R.string.understand)
                )
            }
        }
    }
}
