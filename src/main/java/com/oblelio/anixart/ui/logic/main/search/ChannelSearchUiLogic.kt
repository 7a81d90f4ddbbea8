/*
 * Channel search state with three nullable filters and a channel list; reset() empties the list,
 * so the list must be assigned first.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.channel.Channel

class ChannelSearchUiLogic(query: String = "") : SearchUiLogic(query) {
    var categoryId2: Int? = null
    var subscribed: Boolean? = null
    var verified: Boolean? = null
    lateinit var channels: ArrayList<Channel>

    override fun reset() {
        super.reset()
        channels.clear()
        isLoaded = false
    }
}
