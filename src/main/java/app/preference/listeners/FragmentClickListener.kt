package app.preference.listeners

import android.view.View
import com.oblelio.anixart.ui.fragment.main.profile.ProfileRoleListFragment

/**
 * Click listener of a screen's back button; kind 10 is the profile role list, the only host.
 */
class FragmentClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as ProfileRoleListFragment).navigation.navigateBack()
    }
}
