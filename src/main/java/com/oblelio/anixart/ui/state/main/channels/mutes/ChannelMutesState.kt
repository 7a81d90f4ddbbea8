package com.oblelio.anixart.ui.state.main.channels.mutes

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState

/**
 * The muted channels loaded so far; page is the next page to ask for.
 */
class ChannelMutesState : BaseState() {
    var page: Int = 0
    var channels: ArrayList<Channel> = ArrayList()
    var hasMore: Boolean = false
}
