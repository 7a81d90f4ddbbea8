package com.oblelio.anixart.presentation.main.search.channel

import com.oblelio.anixart.network.request.search.ChannelsSearchRequest
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.search.state.ChannelSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.ChannelSearchUiLogic
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.collection.listener.ListenerDispatcher
import moxy.InjectViewState

@InjectViewState
class ChannelSearchPresenter(
    val profileRepository: ProfileRepository,
    val channelRepository: ChannelRepository,
) : SearchPresenter<ChannelSearchUiLogic, ChannelSearchView>(ChannelSearchUiLogic()) {

    /**
     * Callbacks passed to the controller with every state. Each finds the channel in
     * logic.channels by id and blog flag, and quietly does nothing when it is not found.
     */
    val channelSearchListener =
        object : ChannelModel.Listener {
            override fun onSubscriptionChanged(channelId: Long, isBlog: Boolean) {
                if (isBlog) {
                    viewState.openProfile(channelId)
                } else {
                    viewState.openChannel(channelId)
                }
            }

            override fun onNotificationsChanged(channelId: Long, isBlog: Boolean) {
                val channel = logic.channels.find { it.isBlogOrChannelIdEqual(channelId, isBlog) } ?: return
                if (channel.isBlog) {
                    // Blogs go through friend requests on the owning profile. A blog with a null
                    // blogProfileId sends no request.
                    channel.blogProfileId?.let { profileId ->
                        profileRepository.removeFriendRequest(profileId)
                            .subscribe({ response ->
                                if (response.isFailed) {
                                    viewState.showFailedLayout()
                                } else {
                                    // The list entry is changed in place, and the event lets other
                                    // screens showing this channel refresh without refetching.
                                    channel.isSubscribed = false
                                    channel.subscriberCount -= 1
                                    postEvent(OnFetchChannel(channel))
                                }
                            }, { throwable ->
                                throwable.printStackTrace()
                                viewState.showFailedLayout()
                            })
                    }
                } else {
                    channelRepository.unsubscribe(channel.id)
                        .subscribe({ response ->
                            if (response.isSuccess) {
                                channel.isSubscribed = false
                                channel.subscriberCount -= 1
                                postEvent(OnFetchChannel(channel))
                            }
                        }, { throwable ->
                            throwable.printStackTrace()
                            viewState.showFailedLayout()
                        })
                }
            }

            override fun onBlockChanged(channelId: Long, isBlog: Boolean) {
                // Users who need auth are stopped before any lookup or request.
                if (userState().needsAuth) {
                    viewState.showNeedAuth()
                    return
                }
                val channel = logic.channels.find { it.isBlogOrChannelIdEqual(channelId, isBlog) } ?: return
                if (channel.isBlog) {
                    channel.blogProfileId?.let { profileId ->
                        profileRepository.sendFriendRequest(profileId)
                            .subscribe({ response ->
                                when (response.code) {
                                    6, 9 -> viewState.showFriendLimitReached()
                                    7 -> viewState.showTargetFriendLimitReached()
                                    8 -> viewState.showTargetFriendRequestsDisallowed()
                                    3 -> updateState()
                                }

                                if (response.isSuccess) {
                                    channel.isSubscribed = true
                                    // This is a local count only. For example, 10 subscribers
                                    // shows as 11 until the next fetch.
                                    channel.subscriberCount += 1
                                    postEvent(OnFetchChannel(channel))
                                }
                            }, { throwable ->
                                throwable.printStackTrace()
                                viewState.showFailedLayout()
                            })
                    }
                } else {
                    channelRepository.subscribe(channel.id)
                        .subscribe({ response ->
                            if (response.code == 3) {
                                viewState.showSubscribeLimitReached()
                            } else if (response.isSuccess) {
                                channel.isSubscribed = true
                                channel.subscriberCount += 1
                                postEvent(OnFetchChannel(channel))
                            }
                        }, { throwable ->
                            throwable.printStackTrace()
                            viewState.showFailedLayout()
                        })
                }
            }
        }

    override fun updateState() {
        // Queries shorter than 3 characters are passed on as no query
        val lastQuery = if (logic.lastQuery.length >= 3) {
            logic.lastQuery
        } else {
            null
        }

        // The full state is rebuilt and pushed on every change, so the controller always renders
        // from logic.
        val data = ChannelSearchUiControllerState(
            userState().viewMode,
            logic.action,
            logic.items,
            logic.selectedTab,
            logic.innerTab,
            logic.ended,
            userState().ownerProfileId,
            lastQuery,
            logic.channels,
            channelSearchListener,
            userState().showSubscribeButton,
        )

        controller.setData(data, uiCallback)
    }

    override fun search(isFirstPart: Boolean) {
        val repository = searchRepository()
        // Each call asks for the page at logic.offset with the current query and filters,
        // authorised by the stored token.
        repository.searchApi.channelSearch(
            logic.offset,
            ChannelsSearchRequest(logic.lastQuery, logic.categoryId2, logic.subscribed, logic.verified),
            repository.prefs.token
        )
            .subscribeOn(Schedulers.b)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Only the first page shows the progress view; later pages are appended without
                // it.
                if (isFirstPart) {
                    viewState.showProgressView()
                }
            }
            .c(ListenerDispatcher(this, 2))
            .subscribe({ response ->
                val channels = response.content
                // Pages accumulate in logic.channels, so earlier results stay in the list.
                val items = logic.channels
                if (!logic.isLoaded) {
                    if (logic.isLoaded) {
                        logic.reset()
                    }
                    items.addAll(channels)
                    logic.isLoaded = true
                } else {
                    items.addAll(channels)
                }
                // A full page holds 25 entries
                logic.ended = response.content.size >= 25
                updateState()
                viewState.onLoaded()
            }, { throwable ->
                throwable.printStackTrace()
                // A failure on a later page keeps what is already loaded. Only a failed first load
                // resets and shows the failure layout.
                if (!logic.isLoaded) {
                    logic.reset()
                    updateState()
                    viewState.showFailedLayout()
                }
            })
    }
}
