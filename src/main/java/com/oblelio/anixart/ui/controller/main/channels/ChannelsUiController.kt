/*
 * Builds the grid of channel cards, with one model per channel keyed by the channel's id. An empty
 * list instead yields a single message stretched across the whole row. The returned early means no
 * cards follow it.
 */
package com.oblelio.anixart.ui.controller.main.channels

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.epoxy.Typed5EpoxyController
import com.oblelio.anixart.ui.model.common.emptyModel
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.ui.model.main.channels.channelModel

class ChannelsUiController : Typed5EpoxyController<List<Channel>, Int, Boolean, Boolean, ChannelsUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        channels: List<Channel>,
        selectedSort: Int,
        isApiAlt: Boolean,
        isLoadable: Boolean,
        listener: Listener
    ) {
        // Without the span override the empty message would fill only one grid cell.
        if (channels.isEmpty()) {
            emptyModel {
                id("empty")
                messageRes(R.string.empty_suggestion_create_channel)
                // Occupy the whole row
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
            return
        }

        channels.forEach { channel ->
            channelModel {
                // Ids come from channel.id while the click target uses blogOrChannelId, so the two
                // may differ.
                id("channel_${channel.id}")
                channelId(channel.blogOrChannelId)
                title(channel.title)
                imageUrl(channel.avatar)
                subscriberCount(channel.subscriberCount)
                isVerified(channel.isVerified)
                isBlog(channel.isBlog)
                isSubscribed(channel.isSubscribed)
                listener(listener)
            }
        }
    }

    /**
     * True only when the adapter currently holds no items, which can happen only before the first
     * build, since every build adds at least one model.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0

    interface Listener : ChannelModel.Listener
}
