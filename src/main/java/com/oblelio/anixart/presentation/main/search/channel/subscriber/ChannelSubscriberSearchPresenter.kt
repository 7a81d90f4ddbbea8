/*
 * Runs search over a channel's subscribers. search loads pages from the search API into
 * uiLogic.subscribers, and updateState packs uiLogic into a controller state for the UI controller
 * to render. Block changes go through channelRepository and edit the matching profile in place
 * before redrawing. ChannelSearchListener reads uiLogic, viewState and channelRepository from this
 * presenter. uiLogic.channel must therefore be set before search, updateState, manageBlock or any
 * listener action runs.
 */
package com.oblelio.anixart.presentation.main.search.channel.subscriber

import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.controller.main.search.state.ChannelSubscriberSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.ChannelSubscriberSearchUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import subscriber.ChannelSubscriberSearchAction

@InjectViewState
class ChannelSubscriberSearchPresenter(val channelRepository: ChannelRepository) :
    SearchPresenter<ChannelSubscriberSearchUiLogic, ChannelSubscriberSearchView>(
        ChannelSubscriberSearchUiLogic("TYPE_CHANNEL_SUBSCRIBER").apply { subscribers = ArrayList() }
    ) {

    // Built once with this presenter and put into every state that updateState builds, so row menu
    // events come back here.
    val channelSearchListener = ChannelSearchListener(this)

    /**
     * uiLogic.channel must be set before any refresh. The non-null assertion throws if it is still
     * null.
     */
    override fun updateState() {
        val uiState = with(uiLogic) {
            // The flag after online is true only when both pageNumber and online are null.
            ChannelSubscriberSearchUiControllerState(
                prefs.getViewMode(),
                action,
                items,
                selectedTab,
                innerTab,
                hasMore,
                subscribers,
                pageNumber,
                online,
                pageNumber == null && online == null,
                channel!!.isAdministratorOrHigher(),
                channelSearchListener
            )
        }

        uiController.setData(uiState, searchListener)
    }

    /**
     * Each page is appended to uiLogic.subscribers. The loaded flag separates the first successful
     * page from later ones.
     */
    override fun search(showLoading: Boolean) {
        val repository = searchRepository
        // The channel id, offset, query and page all come from uiLogic, and the token is read from
        // prefs on each call.
        repository.searchApi.channelSubscribersSearch(
            uiLogic.channel!!.id,
            uiLogic.offset,
            SearchRequest(uiLogic.lastQuery, uiLogic.page),
            repository.prefs.getToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // When showLoading is false the progress view is never shown, but doOnTerminate
                // still hides it.
                if (showLoading)
                    viewState.showProgressView()
            }
            .doOnTerminate {
                viewState.hideProgressView()
            }
            .subscribe({ response ->
                uiLogic.apply {
                    val profiles = response.content

                    if(!isLoaded) {
                        if (isLoaded)
                            reset()

                        // Pages are appended, never replaced. For example, two calls returning 20
                        // profiles each leave 40 entries.
                        uiLogic.subscribers.addAll(profiles)
                        uiLogic.isLoaded = true;
                    } else
                        uiLogic.subscribers.addAll(profiles)
                }

                // Runs after every successful page, first or later, so the list is redrawn and the
                // view told it has loaded.
                updateState()
                viewState.onLoaded()
            }, { t ->
                t.printStackTrace()

                // Once any page has loaded, an error is only logged and the current list stays.
                // Before that, the state is reset and the failure layout shown.
                if(!uiLogic.isLoaded) {
                    uiLogic.reset()
                    updateState()

                    viewState.showFailedLayout()
                }
            })
    }

    fun manageBlock(
        profile: ChannelProfile, blocked: Boolean,
        blockReason: String?,
        blockExpireDate: Long?,
        ipBlocked: Boolean,
        permBlocked: Boolean
    ) {
        channelRepository.manageBlock(
            uiLogic.channel!!.id,
            profile.id,
            blocked,
            blockReason,
            blockExpireDate,
            ipBlocked,
            permBlocked
        ).doOnSubscribe {
            viewState.showLoadingView()
        }.doOnTerminate(ChannelSubscriberSearchAction(this, 0)).subscribe({ response ->
            if (response.isSuccess)
                uiLogic.let {
                    // Only on success is the passed profile changed in place. blockReason and
                    // blockExpireDate are overwritten even with null, and ipBlocked is sent but
                    // not stored on the profile.
                    profile.isBlocked = blocked
                    profile.blockReason = blockReason
                    profile.blockExpireDate = blockExpireDate
                    profile.isPermBlocked = permBlocked

                    it.addOrUpdateSubscriber(profile)
                    // Redraws so the changed block state shows in the list.
                    updateState()
                }
        }, { t ->
            t.printStackTrace()
            // On error the profile keeps its old values and only the failure layout is shown.
            viewState.showFailedLayout()
        })
    }
}
