/*
 * Runs the channel search screen. search fetches a page of channels from the search API, appends
 * it to uiLogic.channels and calls updateState, which rebuilds the whole controller state from
 * uiLogic and prefs. The listener sent along with that state handles actions on one channel. It
 * calls the profile or channel repository, and on success it updates the channel's subscription
 * flag and subscriber count and posts OnFetchChannel with the changed model. The action calls log
 * errors and show the failed layout, while search does that only before its first page has loaded.
 */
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
) : SearchPresenter<ChannelSearchUiLogic, ChannelSearchView>(ChannelSearchUiLogic().apply { channels = ArrayList() }) {

    /**
     * Callbacks passed to the controller with every state. Each finds the channel in
     * uiLogic.channels by id and blog flag, and quietly does nothing when it is not found.
     */
    val channelSearchListener =
        object : ChannelModel.Listener {
            // This callback makes no network call and only navigates. A blog entry opens a profile
            // with the given id, and any other entry opens a channel.
            override fun onSubscriptionChanged(channelId: Long, isBlog: Boolean) {
                if (isBlog) {
                    viewState.openProfile(channelId)
                } else {
                    viewState.openChannel(channelId)
                }
            }

            override fun onNotificationsChanged(channelId: Long, isBlog: Boolean) {
                val channel = uiLogic.channels.find { it.isBlogOrChannelIdEqual(channelId, isBlog) } ?: return
                // Blogs go through the profile repository using blogProfileId, and a null
                // blogProfileId skips the request entirely. Other entries call
                // channelRepository.unsubscribe with the channel id.
                if (channel.isBlog) {
                    channel.blogProfileId?.let { profileId ->
                        profileRepository.removeFriendRequest(profileId)
                            .subscribe({ response ->
                                if (response.isFailed) {
                                    // A failed response leaves the channel unchanged. The channel
                                    // branch below has no else, so a non-success response there
                                    // changes nothing and shows nothing.
                                    viewState.showFailedLayout()
                                } else {
                                    // Local state changes only after the server answers. For
                                    // example, subscriberCount 10 becomes 9 before the event is
                                    // posted.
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
                // Guests are stopped before any lookup or request and are asked to authenticate.
                if (prefs.isGuest()) {
                    viewState.showNeedAuth()
                    return
                }
                val channel = uiLogic.channels.find { it.isBlogOrChannelIdEqual(channelId, isBlog) } ?: return
                if (channel.isBlog) {
                    channel.blogProfileId?.let { profileId ->
                        profileRepository.sendFriendRequest(profileId)
                            .subscribe({ response ->
                                when (response.code) {
                                    // These codes are checked separately from isSuccess below, so
                                    // the success update still runs on its own check. Codes not
                                    // listed here show no message.
                                    6, 9 -> viewState.showFriendLimitReached()
                                    7 -> viewState.showTargetFriendLimitReached()
                                    8 -> viewState.showTargetFriendRequestsDisallowed()
                                    3 -> updateState()
                                }

                                if (response.isSuccess) {
                                    channel.isSubscribed = true
                                    // For example, a count of 10 becomes 11 once the request
                                    // succeeds.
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
        val lastQuery = if (uiLogic.lastQuery.length >= 3) {
            // For example, "ab" is sent to the controller as null, while "abc" passes through
            // unchanged.
            uiLogic.lastQuery
        } else {
            null
        }

        // The full state is rebuilt and pushed on every change, so the controller always renders
        // from uiLogic.
        val data = ChannelSearchUiControllerState(
            prefs.getViewMode(),
            uiLogic.action,
            uiLogic.items,
            uiLogic.selectedTab,
            uiLogic.innerTab,
            uiLogic.hasMore,
            prefs.getProfileId(),
            lastQuery,
            uiLogic.channels,
            channelSearchListener,
            prefs.isAuthorized(),
        )

        // searchListener is passed with every state alongside channelSearchListener.
        uiController.setData(data, searchListener)
    }

    override fun search(isFirstPart: Boolean) {
        val repository = searchRepository
        // Each call asks for the page at uiLogic.offset with the current query and filters,
        // authorised by the stored token.
        repository.searchApi.channelSearch(
            uiLogic.offset,
            ChannelsSearchRequest(uiLogic.lastQuery, uiLogic.categoryId2, uiLogic.subscribed, uiLogic.verified),
            repository.prefs.token
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The progress view appears only for the first page. Later pages load without it.
                if (isFirstPart) {
                    viewState.showProgressView()
                }
            }
            .doFinally(ListenerDispatcher(this, 2))
            .subscribe({ response ->
                val channels = response.content
                // Pages accumulate in uiLogic.channels, so earlier results stay in the list.
                val items = uiLogic.channels
                // Before the first success, the page is appended and isLoaded is set, so later
                // pages take the else branch. Both branches append to the same list.
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) {
                        uiLogic.reset()
                    }
                    items.addAll(channels)
                    uiLogic.isLoaded = true
                } else {
                    items.addAll(channels)
                }
                // A full page holds 25 entries
                uiLogic.hasMore = response.content.size >= 25
                updateState()
                // onLoaded is called only after the controller has received the new state.
                viewState.onLoaded()
            }, { throwable ->
                throwable.printStackTrace()
                // After at least one page has loaded, an error keeps the current list and shows
                // nothing. Before that, uiLogic is reset, an empty state is pushed and the failed
                // layout is shown.
                if (!uiLogic.isLoaded) {
                    uiLogic.reset()
                    updateState()
                    viewState.showFailedLayout()
                }
            })
    }
}
