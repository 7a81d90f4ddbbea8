/*
 * Opens a channel sub-screen from the editor, chosen by the view code given at construction: 0
 * pushes the permissions screen and any other value the blocks screen. Both pass the channel as a
 * serializable argument under CHANNEL_VALUE, plus a PERMISSION_VALUE int, through the fragment's
 * navigation.
 */
package app.channels.editor

import android.os.Bundle
import android.view.View
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.fragment.main.channels.blocks.ChannelBlocksFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.fragment.main.channels.permissions.ChannelPermissionsFragment

class ChannelPermissionsClickListener(val filter: ChannelEditorFragment, val toggle: Channel, val view: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (view) {
            // Opens the channel permissions screen
            0 -> {
                // navigation must be set before the click; a null value throws here.
                val i = filter.navigation!!
                // The permissions screen always receives 1 as PERMISSION_VALUE, not the channel's
                // own permission.
                i.navigateTo(ChannelPermissionsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("CHANNEL_VALUE", toggle)
                        putInt("PERMISSION_VALUE", 1)
                    }
                })
            }
            // Opens the channel blocks screen with the channel's own permission
            else -> {
                // Read at click time, so the blocks screen gets the channel's permission as it
                // stands then.
                val permission = toggle.permission
                val i = filter.navigation!!
                i.navigateTo(ChannelBlocksFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("CHANNEL_VALUE", toggle)
                        putInt("PERMISSION_VALUE", permission)
                    }
                })
            }
        }
    }
}
