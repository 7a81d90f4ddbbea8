/*
 * Declares the view commands that a presenter sends to a channel-subscriber search screen, on top
 * of the SearchView commands, with tag-based queue replacement as the default strategy.
 */
package com.oblelio.anixart.presentation.main.search.channel.subscriber

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleTagStrategy::class)
interface ChannelSubscriberSearchView: SearchView {
    fun showLoadingView()
    fun hideLoadingView()
    fun showEmptyView()
    fun onChannelSubscriber(profile: ChannelProfile)
    /**
     * Passes the channel id together with a block that may be null.
     */
    fun onBlock(channelId: Long, block: ChannelBlock?)
}
