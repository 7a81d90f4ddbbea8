package com.oblelio.anixart.ui.controller.main.channels.blocks.state

import com.oblelio.anixart.database.entity.profile.ChannelProfile
import java.util.ArrayList

/**
 * The blocked profiles of a channel.
 */
data class ChannelBlocksUiControllerState(
    val channelBlocks: ArrayList<ChannelProfile>,
    val isApiAlt: Boolean,
    val isLoadable: Boolean
)
