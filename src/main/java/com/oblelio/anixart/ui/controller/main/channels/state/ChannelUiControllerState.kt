package com.oblelio.anixart.ui.controller.main.channels.state

import com.oblelio.anixart.database.entity.channel.Channel
import java.util.ArrayList

/**
 * Channel screen snapshot; articles is untyped, so readers cast each element.
 */
data class ChannelUiControllerState(
    val avatar: String,
    val channel: Channel,
    val articles: ArrayList<*>,
    val suggestionCount: Long,
    val isGuest: Boolean,
    val isApiAlt: Boolean,
    val isLoadable: Boolean,
    val isError: Boolean
)
