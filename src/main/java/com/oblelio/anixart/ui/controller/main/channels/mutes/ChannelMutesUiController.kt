/*
 * Turns a ChannelMutesUiControllerState into Epoxy models. When the state has no channels, it
 * builds one full-width empty-message model. Otherwise it builds one ChannelModel for each channel
 * and gives the same listener to all of them.
 */
package com.oblelio.anixart.ui.controller.main.channels.mutes

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.channels.mutes.state.ChannelMutesUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyModel_
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.ui.model.main.channels.ChannelModel_

class ChannelMutesUiController :
    Typed2EpoxyController<ChannelMutesUiControllerState, ChannelMutesUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
        // With duplicate filtering on, Epoxy drops later models whose id repeats. Two channels
        // with the same id would therefore show once.
        setFilterDuplicates(true)
    }

    override fun buildModels(state: ChannelMutesUiControllerState, listener: Listener) {
        if (state.channels.isEmpty()) {
            EmptyModel_()
                .id("empty")
                .emptyMessageId(R.string.empty_channels)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(this)
            // The early return keeps the empty message and channel rows from ever appearing
            // together.
            return
        }

        state.channels.forEach { channel ->
            ChannelModel_()
                .id("channel_${channel.id}")
                .channelId(channel.id)
                .title(channel.title)
                .imageUrl(channel.avatar)
                .subscriberCount(channel.subscriberCount)
                .isVerified(channel.isVerified)
                .isBlog(channel.isBlog)
                .isSubscribed(channel.isSubscribed)
                .listener(listener)
                .addTo(this)
        }
    }

    val isEmpty: Boolean
        get() = adapter.itemCount == 0

    /**
     * Adds nothing to ChannelModel.Listener, so any implementation of that listener can be used.
     */
    interface Listener : ChannelModel.Listener
}
