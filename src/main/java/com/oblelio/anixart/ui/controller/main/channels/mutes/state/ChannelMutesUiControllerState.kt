/*
 * Immutable input for ChannelMutesUiController, whose buildModels reads only channels and not the
 * two flags.
 */
package com.oblelio.anixart.ui.controller.main.channels.mutes.state

import com.oblelio.anixart.database.entity.channel.Channel

data class ChannelMutesUiControllerState(
    val channels: List<Channel>,
    val shouldUseMirrorUrls: Boolean,
    val isLoadable: Boolean,
)
