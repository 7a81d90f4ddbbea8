/*
 * Handles clicks on the channel list screen through a mode fixed at construction. The channel
 * search screen opens with an empty query and the list fragment's permission, blog and
 * subscription flags, read at click time, so it reflects the fragment's state when tapped.
 */
package app.channel.click

import android.view.View
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSearchFragment

class ChannelsFragmentClickListener(private val fragment: ChannelsFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Mode 0 goes back, and any other mode opens channel search. The !! throws if
                // navigation is null.
                fragment.navigation!!.navigateBack()
            }

            else -> {
                fragment.navigation!!.navigateTo(
                    ChannelSearchFragment.newInstance(
                        "",
                        fragment.permissionValue, fragment.isBlog, fragment.isSubscribed
                    )
                )
            }
        }
    }
}
