package com.oblelio.anixart.ui.logic.main.channels

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState

/**
 * A channel list: the filter the fragment's arguments gave (null when not given) and the pages
 * loaded so far.
 */
class ChannelsUiLogic : BaseState() {
    var permission: Int? = null
    var isBlog: Boolean? = null
    var isSubscribed: Boolean? = null
    var page: Int = 0
    lateinit var channels: ArrayList<Channel>
    var isInitialized: Boolean = false
    var isEndReached: Boolean = false
}
