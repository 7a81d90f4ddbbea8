/*
 * Runs an action only when a channel id is stored in preferences; otherwise it shows the blog
 * creation dialog and drops the action.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.App
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment
import com.oblelio.anixart.ui.fragment.BaseFragment

object ChannelUtils {
    @JvmStatic
    fun requireChannel(fragment: BaseFragment<*>, function: () -> Unit) {
        val channelId: Long = App.prefs.preferences.getLong("CHANNEL_ID", 0L)

        // Zero, the default when the key is absent, means no channel.
        if (channelId != 0L) {
            function()
            return
        }

        val dialog = BlogCreateDialogFragment()
        dialog.show(fragment.childFragmentManager, "BLOG_CREATE_DIALOG_TAG")
    }
}
