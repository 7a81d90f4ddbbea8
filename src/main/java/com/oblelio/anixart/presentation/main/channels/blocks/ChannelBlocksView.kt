/*
 * Declares the screen callbacks a presenter drives for a channel's blocks: progress, refresh and
 * loading indicators, failure and add notices, opening a profile, and showing one block per
 * channel id.
 */
package com.oblelio.anixart.presentation.main.channels.blocks

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ChannelBlocksView : MvpView {
    fun showProgressView()

    fun hideProgressView()

    fun hideRefreshView()

    fun showRefreshView()

    fun showProfile(profileId: Long)

    fun showLoadingView()

    fun hideLoadingView()

    fun onFailed()

    fun onBlockAdd()

    /**
     * The block parameter is nullable, so every implementation must accept a null block for the
     * given channel.
     */
    fun showBlock(channelId: Long, block: ChannelBlock?)
}
