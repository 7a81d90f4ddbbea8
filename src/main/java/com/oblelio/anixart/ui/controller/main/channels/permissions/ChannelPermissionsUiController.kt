/*
 * Builds the list of channel administrators as Epoxy rows from a
 * ChannelPermissionsUiControllerState and a Listener, which are passed together to buildModels. An
 * add-administrator row always comes first. It is followed by either an empty-state row or one
 * profile row per entry, and then a loading row while more can be loaded. The Listener combines
 * the callbacks of both row models, so one object serves every row.
 */
package com.oblelio.anixart.ui.controller.main.channels.permissions

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.channels.permissions.state.ChannelPermissionsUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyCompactModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileAddModel
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileAddModel_
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileModel
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileModel_

class ChannelPermissionsUiController : Typed2EpoxyController<ChannelPermissionsUiControllerState, ChannelPermissionsUiController.Listener>() {

    interface Listener : ChannelProfileAddModel.Listener, ChannelProfileModel.Listener

    /**
     * Duplicate filtering drops rows whose id repeats within one build, so each row id built below
     * must be unique.
     */
    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    public override fun buildModels(
        data: ChannelPermissionsUiControllerState,
        listener: Listener
    ) {
        ChannelProfileAddModel_()
            .id("channel_permission_add")
            .titleResId(R.string.add_administrator)
            .listener(listener)
            .addTo(this)

        val channelPermissions = data.channelPermissions
        if (channelPermissions.isEmpty()) {
            EmptyCompactModel_()
                .id("empty")
                .messageRes(R.string.empty_administrators)
                .addTo(this)
        } else {
            for (channelPermission in channelPermissions) {
                // The profile's own id goes to the row as channelId. The row id joins the entry's
                // channelId with that id, so two entries differ whenever either value differs.
                val channelId = channelPermission.id
                ChannelProfileModel_()
                    .id("channel_permission_${channelPermission.channelId}_${channelId}")
                    .channelId(channelId)
                    .login(channelPermission.login.orEmpty())
                    .avatarUrl(channelPermission.avatar)
                    .mediaId(channelPermission.badgeId)
                    .subtitle(channelPermission.badgeName)
                    .mediaType(channelPermission.badgeType)
                    .animationUrl(channelPermission.badgeUrl)
                    .verified(channelPermission.isVerified)
                    .isEditable(channelPermission.isBlocked)
                    .isBlockedByMe(channelPermission.isPermBlocked)
                    .statusType(1)
                    .statusTextRes(R.string.permission_added_date)
                    .statusTime(channelPermission.permissionCreationDate)
                    .actionType(2)
                    .listener(listener)
                    .addTo(this)
            }
        }

        // The loading row is added after the profile rows, so it always sits below the list when
        // isLoadable is true.
        if (data.isLoadable) LoadingModel_().id("loading").addTo(this)
    }

    /**
     * Checks the adapter's item count from the last completed build instead of the state passed
     * in.
     */
    fun isEmpty(): Boolean {
        return adapter.itemCount == 0
    }
}
