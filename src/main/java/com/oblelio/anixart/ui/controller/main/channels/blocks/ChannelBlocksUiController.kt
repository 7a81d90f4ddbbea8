/*
 * Builds the list of profiles blocked in a channel. An add-block entry always comes first. It is
 * followed by either an empty message or one profile row per block, and then a loading footer
 * while more can be fetched. Each row's status type and text are picked from whether the block is
 * permanent. A missing expiry date becomes 0.
 */
package com.oblelio.anixart.ui.controller.main.channels.blocks

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.controller.main.channels.blocks.state.ChannelBlocksUiControllerState
import com.oblelio.anixart.ui.model.common.emptyCompactModel
import com.oblelio.anixart.ui.model.common.loadingModel
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileAddModel
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileModel
import com.oblelio.anixart.ui.model.main.channels.channelProfileAddModel
import com.oblelio.anixart.ui.model.main.channels.channelProfileModel

class ChannelBlocksUiController() :
    Typed2EpoxyController<ChannelBlocksUiControllerState, ChannelBlocksUiController.Listener>() {
    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        data: ChannelBlocksUiControllerState,
        listener: Listener
    ) {
        // Added unconditionally, so the list is never empty after a build, even while the first
        // page is loading.
        channelProfileAddModel {
            id("channel_block_add")
            titleResId(R.string.add_block)
            listener(listener)
        }

        if (data.channelBlocks.isEmpty()) {
            emptyCompactModel {
                id("empty")
                messageRes(R.string.empty_blocks)
            }
        } else {
            data.channelBlocks.forEach { channel: ChannelProfile ->
                val isBlockedByMe = channel.isPermBlocked
                // A permanent block gets status type 0 with the permanent text; any other block
                // gets 2 with the expiry-date text.
                val statusType =
                    if (isBlockedByMe) 0 else 2
                val statusTextRes =
                    if (isBlockedByMe) R.string.block_expire_date_permanent else R.string.block_expire_date
                // A null expiry date is passed on as 0L rather than left null.
                val statusTime = channel.blockExpireDate ?: 0L
                channelProfileModel {
                    // The id joins channelId and the profile id, keeping rows distinct under
                    // duplicate filtering when a profile appears more than once.
                    id("channel_block_${channel.channelId}_${channel.id}")
                    channelId(channel.id)
                    login(channel.login.orEmpty())
                    avatarUrl(channel.avatar)
                    mediaId(channel.badgeId)
                    subtitle(channel.badgeName)
                    mediaType(channel.badgeType)
                    animationUrl(channel.badgeUrl)
                    verified(channel.isVerified)
                    // isEditable follows isBlocked while isBlockedByMe follows isPermBlocked, so
                    // the two flags can differ for one row.
                    isEditable(channel.isBlocked)
                    isBlockedByMe(channel.isPermBlocked)
                    statusType(statusType)
                    statusTextRes(statusTextRes)
                    statusTime(statusTime)
                    actionType(1)
                    menuRes(R.menu.channel_profile_block_more)
                    listener(listener)
                }
            }
        }

        // The loader follows either the rows or the empty message, so both can show together
        // during loading.
        val isLoading = data.isLoadable
        if (isLoading) {
            loadingModel { id("loading") }
        }
    }

    /**
     * Counts the adapter's items; because the add entry is always built, this is false after any
     * build.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0

    interface Listener : ChannelProfileAddModel.Listener, ChannelProfileModel.Listener
}
