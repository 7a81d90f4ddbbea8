/*
 * Subscriber search state for one channel: nullable page and online filters, the subscriber list
 * and a selected profile, with addOrUpdateSubscriber merging single profiles into the list by id.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.ChannelProfile

class ChannelSubscriberSearchUiLogic(query: String) : SearchUiLogic(query) {
    var channel: Channel? = null
    var pageNumber: Int? = null
    var online: Boolean? = null
    lateinit var subscribers: ArrayList<ChannelProfile>
    var selectedProfile: ChannelProfile? = null

    override fun reset() {
        super.reset()
        subscribers.clear()
        isLoaded = false
    }

    fun addOrUpdateSubscriber(channelProfile: ChannelProfile) {
        // Matches on id and replaces only the first hit in place: with ids [3, 7], a profile with
        // id 7 replaces index 1, while id 9 is appended at the end.
        val index = subscribers.indexOfFirst { it.id == channelProfile.id }

        if (index >= 0) {
            subscribers[index] = channelProfile
        } else {
            subscribers.add(channelProfile)
        }
    }
}
