package com.oblelio.anixart.ui.state.main.channels.mutes

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState

/** The muted channels loaded so far, the page to ask for next and whether more remain. */
class ChannelMutesState : BaseState() {
    val channels = arrayListOf<Channel>()
    var page = 0
    var hasMore = false
}
