/*
 * Handles two kinds of taps in the profile header. The private constructor takes the mode, and the
 * two public constructors pick it by argument order alone: (context, group) gives mode 1, which
 * opens the rules page, while (group, context) gives mode 0, which shows a cancelable error dialog
 * with a single OK button.
 */
package app.profile.click

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup
import com.oblelio.anixart.utils.Common

class ProfileHeaderClickListener private constructor(private val mode: Int, private val context: Context, private val group: ProfileHeaderTopModelGroup) : View.OnClickListener {
    constructor(context: Context, group: ProfileHeaderTopModelGroup) : this(1, context, group)

    constructor(group: ProfileHeaderTopModelGroup, context: Context) : this(0, context, group)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // An incoming request takes priority over a private profile, and with neither flag
                // set the generic blocked message is shown.
                val message = if(group.hasIncomingRequest)
                    R.string.error_profile_friend_requests_disallowed
                else if(group.isPrivateProfile)
                    R.string.error_profile_me_blocked
                else
                    R.string.error_profile_blocked
                MaterialAlertDialogBuilder(context).apply {
                    setTitle(R.string.error)
                    setMessage(context.getString(message))
                    setPositiveButton(context.getString(R.string.ok), null)
                    setCancelable(true)
                    show()
                }
            }

            else -> {
                Common.openUrl(context, "https://app.example/rules")
            }
        }
    }
}
