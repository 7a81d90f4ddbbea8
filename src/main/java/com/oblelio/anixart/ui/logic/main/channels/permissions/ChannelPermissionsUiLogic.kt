/*
 * Holds the state of a channel permission screen: the channel, paging counters, flags and a list
 * of channel profiles that the two methods edit in place by id.
 */
package com.oblelio.anixart.ui.logic.main.channels.permissions

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.state.BaseState

/** UI логика управления правами канала. */
class ChannelPermissionsUiLogic : BaseState() {
    lateinit var channel: Channel
    var page: Int = 0
    var totalPages: Int = 0
    lateinit var permissions: ArrayList<ChannelProfile>

    var isLoading: Boolean = false

    /** The permission that profiles picked on this screen are given. */
    var permission: Int = 0
    var isInitialized: Boolean = false
    var isLastPage: Boolean = false

    /**
     * Replaces the first profile with the same id in place, so its position is kept, or appends
     * the profile when no id matches. The lateinit permissions list must be assigned before this
     * runs.
     */
    fun upsertChannelPermission(channelProfile: ChannelProfile) {
        val list = permissions
        val index = list.indexOfFirst { it.id == channelProfile.id }
        if (index >= 0) list[index] = channelProfile
        else list.add(channelProfile)
    }

    /**
     * Drops every profile whose id matches, so duplicates go as well; when nothing matches, the
     * list is left unchanged.
     */
    fun removeChannelPermission(channelProfile: ChannelProfile) {
        permissions.removeAll { it.id == channelProfile.id }
    }
}
