package app.profile.listeners

import android.os.Bundle
import android.view.View
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileChangeLoginHistoryFragment

class ProfileHistoryClickListener(private val fragment: ProfileMoreBottomFragment, private val profileId: Long) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The profile id travels as the PROFILE_ID argument; navigation must be set or
        // this throws. The sheet is dismissed first: once the page is left, its child fragments
        // take no more transactions.
        fragment.dismiss()
        fragment.navigation!!.navigateTo(ProfileChangeLoginHistoryFragment().apply {
            arguments = Bundle().apply {
                putLong("PROFILE_ID", profileId)
            }
        })
    }

}
