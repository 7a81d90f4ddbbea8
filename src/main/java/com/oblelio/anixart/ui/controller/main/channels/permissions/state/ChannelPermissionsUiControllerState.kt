/*
 * Holds the administrator profiles and the isApiAlt and isLoadable flags given to
 * ChannelPermissionsUiController.
 */
package com.oblelio.anixart.ui.controller.main.channels.permissions.state

import com.oblelio.anixart.database.entity.profile.ChannelProfile
import java.util.ArrayList

data class ChannelPermissionsUiControllerState(
    val channelPermissions: ArrayList<ChannelProfile>,
    val isApiAlt: Boolean,
    val isLoadable: Boolean
)
