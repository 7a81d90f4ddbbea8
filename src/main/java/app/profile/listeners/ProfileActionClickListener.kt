/*
 * Passes a profile-sheet button tap, with its intent, to the fragment's listener. Action 0 is
 * tagged PROCESS_BUTTON and any other code BLOCK_BUTTON. The sheet closes only when notifyListener
 * returns true.
 */
package app.profile.listeners

import android.content.Intent
import android.view.View
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment

class ProfileActionClickListener(private val fragment: ProfileMoreBottomFragment, private val intent: Intent, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> if (fragment.notifyListener(intent, "PROCESS_BUTTON")) fragment.dismiss()
            else -> if (fragment.notifyListener(intent, "BLOCK_BUTTON")) fragment.dismiss()
        }
    }

}
