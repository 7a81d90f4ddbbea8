package com.oblelio.anixart.ui.controller.main.channels.blocks.state

import java.util.ArrayList

/**
 * Element type is unchecked, so readers must cast each block themselves.
 */
data class ChannelBlocksUiControllerState(
    val channelBlocks: ArrayList<*>,
    val isApiAlt: Boolean,
    val isLoadable: Boolean
)
