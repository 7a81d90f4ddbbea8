/*
 * Loads a channel's permission list page by page and grants, changes or revokes a profile's
 * permission, driving a list controller and the Moxy view state. Both network calls run on the io
 * scheduler and deliver their results on the main thread. There they read and change the shared
 * uiLogic.permissions list. loadPermissions appends each fetched page to that list and rebuilds
 * the controller state. managePermission updates or removes one entry after a successful response
 * and rebuilds the state the same way. The listener passed with every setData routes taps in the
 * list back into this presenter or into view commands.
 */
package com.oblelio.anixart.presentation.main.channels.permissions

import android.annotation.SuppressLint
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.network.request.channels.ChannelPermissionManageRequest
import com.oblelio.anixart.network.request.channels.ChannelPermissionsFilterRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.controller.main.channels.permissions.ChannelPermissionsUiController
import com.oblelio.anixart.ui.controller.main.channels.permissions.state.ChannelPermissionsUiControllerState
import com.oblelio.anixart.ui.logic.main.channels.permissions.ChannelPermissionsUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ChannelPermissionsPresenter(
    val channelRepository: ChannelRepository,
    val prefs: Prefs
) : BasePresenter<ChannelPermissionsUiLogic, ChannelPermissionsView>(ChannelPermissionsUiLogic().apply {
    /**
     * The permissions list starts empty, so loadPermissions and the lookup in onProfileClick can
     * use it before any page arrives.
     */
    permissions = ArrayList()
}) {

    // Renders the list; it changes only through the setData calls below, each passing a fresh
    // state and this listener.
    val uiController = ChannelPermissionsUiController()
    val listener = object : ChannelPermissionsUiController.Listener {
        override fun onOpenChannel(channelId: Long) {
            viewState.onProfile(channelId)
        }

        override fun onAddClicked() {
            viewState.onPermissionAdd()
        }

        override fun onMenuAction(action: Int, targetId: Long) {

        }

        // Passing null as the permission makes managePermission revoke this profile's permission;
        // an id that is not in the loaded list does nothing.
        override fun onProfileClick(targetId: Long) {
            val permission = uiLogic.permissions.find { it.id == targetId }
            if (permission != null) {
                managePermission(permission, null)
            }
        }

    }
    @SuppressLint("CheckResult")
    fun loadPermissions(showProgress: Boolean, showRefresh: Boolean) {
        val channelId = uiLogic.channel.id
        val totalPages = uiLogic.totalPages

        val page = uiLogic.page

        channelRepository.channelApi
            .permissions(channelId, totalPages, ChannelPermissionsFilterRequest(page), channelRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) {
                    viewState.onShowProgressView()
                }
                if (showRefresh) {
                    viewState.onShowRefreshView()
                }
            }
            .doOnTerminate {
                if (showRefresh) {
                    viewState.onHideRefreshView()
                }
                if (showProgress) {
                    viewState.onHideProgressView()
                }
            }
            .subscribe({
                val permissions = it.content
                val isLoading = uiLogic.isLoading
                var list = uiLogic.permissions
                var loadable = true

                // Each response appends its items to uiLogic.permissions without clearing it; the
                // first response also sets uiLogic.isLoading to true, and later ones take the else
                // branch.
                if (!isLoading) {
                    if (isLoading) {
                        list.clear()
                    }
                    list.addAll(permissions)
                    uiLogic.isLoading = true
                } else {
                    list.addAll(permissions)
                }

                // A page shorter than 25 items is taken as the last one: with 25 items loadable
                // stays true and more can be requested, with 10 it becomes false.
                if (it.content.size < 25) {
                    loadable = false
                }

                val uiState = ChannelPermissionsUiControllerState(uiLogic.permissions, prefs.isApiAltEnabled(), loadable)

                uiController.setData(uiState, listener)
            }, {
                // Any network or parsing error prints the trace and sends the general failure
                // command.
                it.printStackTrace()
                viewState.onFailed()
            })

    }
    @SuppressLint("CheckResult")
    fun managePermission(channelProfile: ChannelProfile, permission: Int?) {
        val profileId = channelProfile.id
        val channelId = uiLogic.channel.id

        channelRepository.channelApi
            .permissionManage(channelId, ChannelPermissionManageRequest(profileId, permission), channelRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Codes 3 and 402 are checked before isSuccess and only trigger their view
                // commands, leaving the list unchanged.
                when (it.code) {
                    3 -> {
                        viewState.onTargetProfileNotFound()
                    }
                    402 -> {
                        viewState.onChannelPermissionManagingBanned()
                    }
                    else -> {
                        if (it.isSuccess) {
                            val channelProfile1: ChannelProfile
                            // The passed profile object itself is changed, so any other holder of
                            // that instance also sees the new permission and date.
                            if (permission != null) {
                                channelProfile1 = channelProfile
                                channelProfile1.permission = permission
                                // The creation date is stored in seconds; for example, 5500 ms
                                // becomes 5.
                                channelProfile1.permissionCreationDate = System.currentTimeMillis() / 1000
                                uiLogic.upsertChannelPermission(channelProfile)
                            } else {
                                uiLogic.removeChannelPermission(channelProfile)
                            }

                            // loadable is forced to false here, so after a change the list offers
                            // no further paging until loadPermissions runs again.
                            val uiState = ChannelPermissionsUiControllerState(uiLogic.permissions, prefs.isApiAltEnabled(), false)

                            uiController.setData(uiState, listener)
                        }

                    }
                }
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

}
