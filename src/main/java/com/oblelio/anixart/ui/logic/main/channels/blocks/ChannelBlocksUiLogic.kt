package com.oblelio.anixart.ui.logic.main.channels.blocks

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.state.BaseState

/**
 * A channel's blocked profiles, page by page. channel is set by the fragment before the first
 * load; selectedProfile is the profile whose block dialog is open.
 */
class ChannelBlocksUiLogic : BaseState() {
    lateinit var channel: Channel
    var page: Int = 0
    var channelBlocks: ArrayList<ChannelProfile> = ArrayList()
    var selectedProfile: ChannelProfile? = null
    var isInitialized: Boolean = false
    var isLastPage: Boolean = false

    /** A newly blocked profile goes first; one already listed is replaced in place. */
    fun addBlock(channelProfile: ChannelProfile) {
        val index = channelBlocks.indexOfFirst { it.id == channelProfile.id }
        if (index >= 0) channelBlocks[index] = channelProfile
        else channelBlocks.add(0, channelProfile)
    }

    fun removeBlock(channelProfile: ChannelProfile) {
        channelBlocks.removeAll { it.id == channelProfile.id }
    }

    /** Replaces the listed profile with the same id; a profile not listed is ignored. */
    fun updateChannelProfile(channelProfile: ChannelProfile) {
        val index = channelBlocks.indexOfFirst { it.id == channelProfile.id }
        if (index >= 0) channelBlocks[index] = channelProfile
    }
}
