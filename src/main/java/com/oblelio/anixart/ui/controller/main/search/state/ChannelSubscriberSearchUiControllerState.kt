/*
 * Fills the shared search controller with one row per channel subscriber. Each row's status label,
 * date, overflow menu and enabled state are derived from the profile and from flags supplied by
 * the screen. History mode is off. The state counts as empty whenever the list is empty, whether
 * or not a query was made.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.presentation.main.search.channel.subscriber.ChannelSearchListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileModel_

class ChannelSubscriberSearchUiControllerState(
    mode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    isLoading: Boolean,
    val channelSubscribers: ArrayList<ChannelProfile>,
    val minPermission: Int?,
    val blockedFilter: Boolean?,
    val showMemberMenu: Boolean,
    val showBlockStatus: Boolean,
    val channelSubscriberSearchListener: ChannelSearchListener
) : SearchUiControllerState(mode, action, searches, selectedTab, selectedInnerTab, isLoading) {

    val hasNoSubscribers: Boolean = channelSubscribers.isEmpty()

    override fun isHistoryMode(): Boolean = false

    override fun isEmptyState(): Boolean = hasNoSubscribers

    override fun addModels(controller: SearchUiController) {
        for (profile in channelSubscribers) {
            val profileId = profile.id

            // A null minPermission disables this check entirely; otherwise, for example,
            // minPermission 1 allows profiles with permission 1 or 2.
            val canChangePermission = minPermission != null && profile.permission >= minPermission
            // Only whether blockedFilter is null matters here; its true or false value is never
            // read.
            val blocked = blockedFilter != null && profile.isBlocked

            // Build block status triple: Triple(blockStatus, blockStatusTextRes, blockOrPermissionDate)
            val statusTriple: Triple<Int?, Int?, Long?> = if (showBlockStatus) {
                if (profile.isBlocked) {
                    // A permanent block maps to status 0, while a block with an expiry maps to
                    // status 2 and uses the expiry date.
                    val status = if (profile.isPermBlocked) 0 else 2
                    val textRes = if (profile.isPermBlocked) R.string.block_expire_date_permanent else R.string.block_expire_date_full
                    // A missing expiry date becomes 0 rather than null.
                    val date = profile.blockExpireDate ?: 0L
                    Triple(status, textRes, date)
                } else {
                    // Permission 1 is shown as administrator and 2 as creator; every other value,
                    // including 0 or negatives, falls back to member.
                    val textRes = when (profile.permission) {
                        1 -> R.string.administrator
                        2 -> R.string.creator
                        else -> R.string.member
                    }
                    Triple(0, textRes, profile.permissionCreationDate)
                }
            } else {
                Triple(null, null, null)
            }

            val (blockStatus, blockStatusTextRes, blockOrPermissionDate) = statusTriple

            // Build menu
            val (menuAction, menuTextRes) = if (showMemberMenu && showBlockStatus && profile.permission !in 1..2) {
                Pair(1, R.menu.channel_profile_block_more)
            } else {
                Pair(0, null)
            }

            val subscriberModel = ChannelProfileModel_()
            subscriberModel
                .id("channel_subscriber_${profile.channelId}_${profileId}")
                .channelId(profileId)
                .login(profile.login.orEmpty())
                .avatarUrl(profile.avatar)
                .mediaId(profile.badgeId)
                .subtitle(profile.badgeName)
                .mediaType(profile.badgeType)
                .animationUrl(profile.badgeUrl)
                .verified(profile.isVerified)
                .isEditable(profile.isBlocked)
                .isBlockedByMe(profile.isPermBlocked)
                .statusType(blockStatus)
                .statusTextRes(blockStatusTextRes)
                .statusTime(blockOrPermissionDate)
                .actionType(menuAction)
                .menuRes(menuTextRes)
                .disabled(!(canChangePermission || blocked))
                .listener(channelSubscriberSearchListener)

            controller.add(subscriberModel)
        }
    }
}
