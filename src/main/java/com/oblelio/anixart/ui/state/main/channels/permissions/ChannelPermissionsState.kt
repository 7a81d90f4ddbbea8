/*
 * Holds the state of a channel's permissions screen: the channel, its loaded profiles and paging
 * counters, with upsertProfile keeping each profile id from being added twice.
 */
package com.oblelio.anixart.ui.state.main.channels.permissions

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.state.BaseState

class ChannelPermissionsState : BaseState() {
    var channel: Channel? = null
    var profiles = arrayListOf<ChannelProfile>()
    var pageIndex = 0
    var pageSize = 0
    var hasMore = false

    // Replaces the profile with the same id, or appends it if absent
    fun upsertProfile(profile: ChannelProfile) {
        // indexOfFirst gives -1 when no profile has this id, which selects the append branch; if
        // ids repeat, only the first match is replaced.
        val idx = profiles.indexOfFirst { it.id == profile.id }
        if (idx >= 0) {
            profiles[idx] = profile
        } else {
            profiles.add(profile)
        }
    }
}
