/*
 * Lists the commands ChannelPermissionsPresenter sends to its screen: progress and refresh
 * indicators, adding a permission, opening a profile, and error outcomes. The annotation makes
 * AddToEndSingleTagStrategy the default strategy for these methods.
 */
package com.oblelio.anixart.presentation.main.channels.permissions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ChannelPermissionsView : MvpView {

    fun onShowProgressView()

    fun onHideProgressView()

    fun onShowRefreshView()

    fun onHideRefreshView()

    fun onPermissionAdd()

    fun onProfile(profileId: Long)

    fun onChannelPermissionManagingBanned()

    fun onTargetProfileNotFound()

    fun onFailed()
}
