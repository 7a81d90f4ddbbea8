/*
 * Search state for channels, with nullable type, subscribed and verified filters and a channel
 * list that reset empties.
 */
package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.database.entity.channel.Channel

class ChannelSearchState(query: String?) : SearchState(query) {
    var type: Int? = null
    var isSubscribed: Boolean? = null
    var isVerified: Boolean? = null
    lateinit var channels: ArrayList<Channel>

    override fun reset() {
        super.reset()
        channels.clear()
        isLoaded = false
    }
}
