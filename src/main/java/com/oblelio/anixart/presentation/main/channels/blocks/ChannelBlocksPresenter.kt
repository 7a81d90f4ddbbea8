/*
 * Presents one channel's list of blocked profiles and lets the user block, unblock or inspect
 * blocks. The controller reports clicks through the listener, which routes them to the view or to
 * the repository calls below. onBlocks appends each fetched page to uiLogic.channelBlocks, and
 * onBlockManage adds or removes entries there. Each successful call then pushes a fresh state to
 * the controller. Every request reads uiLogic.channel.id, so the channel must be set in uiLogic
 * before any call.
 */
package com.oblelio.anixart.presentation.main.channels.blocks

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.channels.ChannelBlockResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.controller.main.channels.blocks.ChannelBlocksUiController
import com.oblelio.anixart.ui.controller.main.channels.blocks.state.ChannelBlocksUiControllerState
import com.oblelio.anixart.ui.logic.main.channels.blocks.ChannelBlocksUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Moxy injects viewState, so view commands issued while no view is attached are passed to it once
 * one attaches.
 */
@InjectViewState
class ChannelBlocksPresenter(
    private val channelRepository: ChannelRepository,
    val prefs: Prefs
) : BasePresenter<ChannelBlocksUiLogic, ChannelBlocksView>(ChannelBlocksUiLogic()) {

    /**
     * Passed to the controller with every setData call, so each rebuilt list reports back here.
     */
    val listener = object : ChannelBlocksUiController.Listener {

        override fun onAddClicked() {
            viewState.onBlockAdd()
        }

        override fun onMenuAction(action: Int, profileId: Long) {

            // An id no longer in the loaded list, such as one already unblocked, makes the action
            // do nothing.
            val profile = uiLogic.channelBlocks.find { it.id == profileId } ?: return
            // 0 opens the block dialog, 2 lifts the block
            if (action == 0) {
                onBlockManageDialog(profile)
            } else if (action == 2) {
                // Unblocking sends false with no reason, expiry or flags, which clears the
                // profile's block on the server.
                onBlockManage(profile, false, null, null, false, false)
            }
        }

        // The delete button, which block rows don't show.
        override fun onProfileClick(profileId: Long) {

        }

        // Opens the blocked profile itself rather than its block details.
        override fun onOpenChannel(profileId: Long) {
            viewState.showProfile(profileId)
        }

    }
    val uiController = ChannelBlocksUiController()

    /**
     * Local state changes only after the server reports success, so a failed call leaves the list
     * as it was.
     */
    fun onBlockManage(
        profile: ChannelProfile,
        isBlock: Boolean,
        reason: String?,
        expireDate: Long?,
        isReasonShowingEnabled: Boolean,
        isPermBlocked: Boolean
    ) {
        val channelProfile = profile
        channelRepository.manageBlock(uiLogic.channel.id, channelProfile.id, isBlock, reason, expireDate, isReasonShowingEnabled, isPermBlocked).doOnSubscribe {
            viewState.showLoadingView()
        }.doOnTerminate {
            viewState.hideLoadingView()
        }.subscribe({ response ->
            if (response.isSuccess) {
                // The profile object is updated in place, so the listed entry shows the new reason
                // and expiry without a reload.
                if (isBlock) {
                    channelProfile.isBlocked = true
                    channelProfile.blockReason = reason
                    channelProfile.blockExpireDate = expireDate
                    channelProfile.isPermBlocked = isPermBlocked

                    uiLogic.addBlock(channelProfile)
                } else {
                    uiLogic.removeBlock(channelProfile)
                }

                // isLoadable is false here, so after any block change the list no longer offers
                // further pages.
                val state = ChannelBlocksUiControllerState(
                    channelBlocks = uiLogic.channelBlocks,
                    isApiAlt = prefs.isApiAltEnabled(),
                    isLoadable = false
                )
                uiController.setData(state, listener)
            }
        }, { error ->
            error.printStackTrace()
            viewState.onFailed()
        })
    }

    /**
     * Fetches the current block details first, so the dialog opens with existing values.
     */
    fun onBlockManageDialog(channelProfile: ChannelProfile) {
        channelRepository.getBlock(uiLogic.channel.id, channelProfile.id).doOnSubscribe {
            viewState.showLoadingView()
        }.doOnTerminate {
            viewState.hideLoadingView()
        }.subscribe({ response ->
            val block = response.channelBlock
            if (response.isSuccess) {
                // Set only on success, so it always names the profile whose block the view is
                // showing.
                uiLogic.selectedProfile = channelProfile
                viewState.showBlock(channelProfile.id, block)
            }
        }, { error ->
            error.printStackTrace()
            viewState.onFailed()
        })
    }

    /**
     * showLoading and showRefresh choose which indicator wraps the request, so the first load and
     * a pull-to-refresh can show different ones.
     */
    fun onBlocks(showLoading: Boolean, showRefresh: Boolean) {
        channelRepository.channelApi.blocks(uiLogic.channel.id, uiLogic.page, channelRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading) {
                    viewState.showProgressView()
                }
                if (showRefresh) {
                    viewState.showRefreshView()
                }
            }.doOnTerminate {
                if (showLoading) {
                    viewState.hideProgressView()
                }
                if (showRefresh) {
                    viewState.hideRefreshView()
                }
            }.subscribe({ response ->
                val content = response.content
                val isLoaded = uiLogic.isLoaded
                val channelBlocks = uiLogic.channelBlocks
                // The first response marks the list as loaded, and later pages are appended after
                // the entries already held.
                if (!isLoaded) {
                    if (isLoaded) {
                        channelBlocks.clear()
                    }
                    channelBlocks.addAll(content)
                    uiLogic.isLoaded = true
                } else {
                    channelBlocks.addAll(content)
                }

                // A full page of 25 means more blocks may follow
                val state = ChannelBlocksUiControllerState(
                    channelBlocks = uiLogic.channelBlocks,
                    isApiAlt = prefs.isApiAltEnabled(),
                    isLoadable = content.size >= 25
                )
                // Example: a first page of 25 keeps paging on, and a next page of 10 turns it off.
                uiController.setData(state, listener)
            }, { error ->
                error.printStackTrace()
                // On error the list and the isLoaded flag are left unchanged.
                viewState.onFailed()
            })
    }

}
