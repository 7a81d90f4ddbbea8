/*
 * Fills the shared search controller with one row per channel found. History mode is off. The
 * state is empty only when a query was made and no channels came back. Each row's subscribe button
 * depends both on a screen-wide flag and on whether the channel is the viewer's own blog.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.main.channels.ChannelModel_

class ChannelSearchUiControllerState(
    mode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    isLoading: Boolean,
    val ownerProfileId: Long,
    val query: String?,
    val channels: ArrayList<Channel>,
    val channelSearchListener: ChannelModel.Listener,
    val showSubscribeButton: Boolean
) : SearchUiControllerState(mode, action, searches, selectedTab, selectedInnerTab, isLoading) {

    /**
     * A null query never counts as empty, even when the list has no channels.
     */
    val hasNoChannels: Boolean = query != null && channels.isEmpty()

    override fun isHistoryMode(): Boolean = false

    override fun isEmptyState(): Boolean = hasNoChannels

    override fun addModels(controller: SearchUiController) {
        for (channel in channels) {
            // Example: a blog whose blogProfileId is 42, with ownerProfileId 42, gives true; a
            // channel that is not a blog, or has a null blogProfileId, gives false. The null check
            // runs first, so the forced unwrap does not throw.
            val cannotSubscribe = channel.isBlog && channel.blogProfileId != null && channel.blogProfileId!! == ownerProfileId
            controller.add(
                ChannelModel_()
                    .id("channel_${channel.id}")
                    .channelId(channel.blogOrChannelId)
                    .title(channel.title)
                    .highlightQuery(query)
                    .imageUrl(channel.avatar)
                    .subscriberCount(channel.subscriberCount)
                    .isVerified(channel.isVerified)
                    .isBlog(channel.isBlog)
                    .isSubscribed(channel.isSubscribed)
                    .canSubscribe(!cannotSubscribe && showSubscribeButton)
                    .listener(channelSearchListener)
            )
        }
    }
}
