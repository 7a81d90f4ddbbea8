/*
 * Search state for a channel's subscribers, with nullable type and online filters and a subscriber
 * list that reset empties.
 */
package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.ChannelProfile

class ChannelSubscriberSearchState(query: String?) : SearchState(query) {
    lateinit var channel: Channel
    var type: Int? = null
    var isOnline: Boolean? = null
    lateinit var subscribers: ArrayList<ChannelProfile>
    lateinit var selectedProfile: ChannelProfile

    override fun reset() {
        super.reset()
        subscribers.clear()
        isLoaded = false
    }

    /**
     * Matches by id, so an updated profile replaces its old entry in place and keeps the list
     * order. An unknown id is appended at the end.
     */
    fun upsertSubscriber(channelProfile: ChannelProfile) {
        val index = subscribers.indexOfFirst { it.id == channelProfile.id }
        if (index >= 0) {
            subscribers[index] = channelProfile
        } else {
            subscribers.add(channelProfile)
        }
    }
}
