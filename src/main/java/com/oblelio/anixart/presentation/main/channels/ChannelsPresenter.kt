/*
 * Loads a paged list of channels through the channel repository and keeps every loaded item in the
 * shared uiLogic.channels list. It passes that list to a ChannelsUiController for display. The
 * controller sends row actions back through listener. Its handlers either navigate, or subscribe
 * and unsubscribe: blog rows go through friend requests in ProfileRepository, and other rows
 * through channel subscriptions in ChannelRepository. After a successful call the handlers change
 * the matching Channel in place and post an OnFetchChannel event rather than reloading. Guests get
 * showNeedAuth before any network call is made.
 */
package com.oblelio.anixart.presentation.main.channels

import app.rx.ViewStateAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.request.channels.ChannelsFilterRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.channels.ChannelSubscribeResponse
import com.oblelio.anixart.network.response.channels.ChannelUnsubscribeResponse
import com.oblelio.anixart.network.response.profile.RemoveFriendRequestResponse
import com.oblelio.anixart.network.response.profile.SendFriendRequestResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.channels.ChannelsUiController
import com.oblelio.anixart.ui.logic.main.channels.ChannelsUiLogic
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent
import rx.consumer.FunctionConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class ChannelsPresenter : BasePresenter<ChannelsUiLogic, ChannelsView> {
    val profileRepository: ProfileRepository
    val channelRepository: ChannelRepository
    /**
     * Checked by the handlers to turn guests away, and read in updateChannels to pass the
     * authorized flag to the controller.
     */
    val prefs: Prefs

    /**
     * The uiLogic starts with an empty mutable list, so loadChannels can append to it and the
     * handlers can search it before any response arrives.
     */
    constructor(profileRepository: ProfileRepository, channelRepository: ChannelRepository, prefs: Prefs) : super(ChannelsUiLogic().apply { channels = ArrayList<Channel>() }) {
        this.profileRepository = profileRepository
        this.channelRepository = channelRepository
        this.prefs = prefs
    }

    /**
     * Each handler finds its row by scanning uiLogic.channels, so the row must already be loaded;
     * an id with no match is ignored without any message.
     */
    val listener: ChannelsUiController.Listener =
        object : ChannelsUiController.Listener {
            // This handler only navigates, with no network call: isProfile true opens the profile,
            // otherwise the channel opens.
            override fun onSubscriptionChanged(id: Long, isProfile: Boolean) {
                if (isProfile) {
                    viewState.openProfile(id)
                } else {
                    viewState.openChannel(id)
                }
            }

            // Subscribes the matched row. Blog rows send a friend request to blogProfileId, and
            // all other rows call channelRepository.subscribe.
            override fun onBlockChanged(id: Long, isProfile: Boolean) {
                if (prefs.isGuest()) {
                    viewState.showNeedAuth()
                    return
                }
                val channel: Channel? = uiLogic.channels
                    .firstOrNull { it.isBlogOrChannelIdEqual(id, isProfile) }

                if (channel != null) {
                    if (channel.isBlog) {
                        val blogId: Long? = channel.blogProfileId
                        // A blog row whose blogProfileId is null does nothing.
                        if (blogId != null) {
                            // The result is cast to SendFriendRequestResponse. Code 3 redraws the
                            // list with hasNext false. Codes 6 or 9, 7 and 8 each show their own
                            // view message, and any other code shows nothing.
                            profileRepository.sendFriendRequest(blogId).subscribe(FunctionConsumer<Any?>({ result ->
                                val response: SendFriendRequestResponse? = result as SendFriendRequestResponse?
                                when (response!!.code) {
                                    3 -> {
                                        updateChannels(false)
                                    }
                                    6, 9 -> {
                                        viewState.onFriendLimitReached()
                                    }
                                    7 -> {
                                        viewState.onTargetFriendLimitReached()
                                    }
                                    8 -> {
                                        viewState.onTargetFriendRequestsDisallowed()
                                    }
                                }
                                // This success check runs after the code switch and does not
                                // depend on it. On success the row is marked subscribed and its
                                // count is raised locally, so 41 becomes 42, before the event is
                                // posted.
                                if (response.isSuccess) {

                                    channel.isSubscribed = true
                                    channel.subscriberCount = channel.subscriberCount + 1
                                    val event: OnFetchChannel? = OnFetchChannel(channel)
                                    EventBus.getDefault().post(event)
                                }
                            }, 8), FunctionConsumer({ t ->
                                t.printStackTrace()
                                // Errors are printed and reported through onFailed, and the
                                // channel is left unchanged.
                                viewState.onFailed()
                            }, 9))
                        }
                    }
                    else {
                        channelRepository.subscribe(channel.id).subscribe(
                            FunctionConsumer({ response ->
                                if (response!!.code == 3) {
                                    // Code 3 is reported as the subscribe limit and is checked
                                    // before isSuccess, so it wins even if the response is also
                                    // marked successful.
                                    viewState.onSubscribeLimitReached()
                                } else if (response.isSuccess) {
                                    channel.isSubscribed = true
                                    channel.subscriberCount = channel.subscriberCount + 1
                                    postEvent(OnFetchChannel(channel))
                                }
                            }, 10),
                            FunctionConsumer({ t ->
                                t.printStackTrace()
                                viewState.onFailed()
                            }, 11))
                    }
                }
            }

            // Undoes the subscription on the matched row. Blog rows remove the friend request, and
            // other rows unsubscribe the channel. Both paths lower subscriberCount by one when
            // they succeed.
            override fun onNotificationsChanged(id: Long, isProfile: Boolean) {
                if (prefs.isGuest()) {
                    viewState.showNeedAuth()
                    return
                }
                val channel: Channel? = uiLogic.channels
                    .firstOrNull { it.isBlogOrChannelIdEqual(id, isProfile) }
                if (channel != null) {
                    if (channel.isBlog) {
                        val profileId: Long? = channel.blogProfileId
                        if (profileId != null) {
                            profileRepository.removeFriendRequest(profileId).subscribe(
                                FunctionConsumer({ result ->
                                    val response: RemoveFriendRequestResponse? = result as RemoveFriendRequestResponse?
                                    if (response!!.isFailed) {
                                        // This branch tests isFailed, so any response not flagged
                                        // as failed is treated as a successful removal.
                                        viewState.onFailed()
                                    } else {
                                        channel.isSubscribed = false
                                        channel.subscriberCount = channel.subscriberCount - 1
                                        postEvent(OnFetchChannel(channel))
                                    }
                                }, 12),
                                FunctionConsumer({ t ->
                                    t.printStackTrace()
                                    viewState.onFailed()
                                }, 13))
                        }
                    } else {
                        // Unlike the blog branch, an unsuccessful unsubscribe response is ignored
                        // without calling onFailed; only thrown errors reach onFailed here.
                        channelRepository.unsubscribe(channel.id).subscribe(
                            FunctionConsumer({ response ->
                                if (response!!.isSuccess) {
                                    channel.isSubscribed = false
                                    channel.subscriberCount = channel.subscriberCount - 1
                                    postEvent(OnFetchChannel(channel))
                                }
                            }, 4),
                            FunctionConsumer({ t ->
                                t.printStackTrace()
                                viewState.onFailed()
                            }, 5))
                    }
                }
            }
        }


    /**
     * Created once for each presenter. updateChannels pushes data into it together with listener,
     * so that row actions come back to this presenter.
     */
    val channelsUiController: ChannelsUiController = ChannelsUiController()

    /**
     * Always sends the whole list loaded so far, not just the latest page. hasNext tells the
     * controller whether more pages may follow.
     */
    fun updateChannels(hasNext: Boolean) {
        val list: List<Channel> = uiLogic.channels
        channelsUiController.setData(list, 1, prefs.isAuthorized(), hasNext, listener)
    }

    /**
     * Reads the page and filter values from uiLogic when it is called, so callers must set them
     * first. The request runs on the io scheduler and the results are handled on the Android main
     * thread.
     */
    fun loadChannels(showProgress: Boolean, showRefresh: Boolean) {
        val page: Int = uiLogic.page
        val sort: Int? = uiLogic.permission
        val feed: Boolean? = uiLogic.isBlog
        val filter: Boolean? = uiLogic.isSubscribed
        val filterRequest: ChannelsFilterRequest = ChannelsFilterRequest(sort, feed, filter, 1)
        // The token comes from the repository's prefs and is sent with the request.
        val token = channelRepository.prefs.getToken()
        channelRepository.channelApi.channels(page, filterRequest, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(FunctionConsumer({ _ ->
                if (showProgress) {
                    // The two flags decide which indicators appear when the request subscribes,
                    // and ViewStateAction receives the same flags for when it terminates.
                    viewState.showProgressView()
                }
                if (showRefresh) {
                    viewState.showRefreshView()
                }
            }, 3))
            .doOnTerminate(ViewStateAction(showProgress, this, showRefresh, 19))
            .subscribe(
                FunctionConsumer({ response ->
                    val list: List<Channel> = response!!.content
                    // The first response marks uiLogic as loaded, and later responses only append,
                    // so pages build up one after another. Nothing on this path clears the list
                    // for a fresh load.
                    if (!uiLogic.isLoaded) {
                        if (uiLogic.isLoaded) {
                            uiLogic.channels.clear()
                        }
                        uiLogic.channels.addAll(list)
                        uiLogic.isLoaded = true
                    } else {
                        uiLogic.channels.addAll(list)
                    }
                    // A page of 25 or more items sets hasNext true. For example, 25 items gives
                    // true, 12 gives false, and an empty page gives false.
                    updateChannels(list.size >= 25)
                }, 6),
                FunctionConsumer({ t ->
                    t.printStackTrace()
                    // On failure the stack trace is printed and onFailed is called, and the list
                    // is left untouched.
                    viewState.onFailed()
                }, 7))
    }
}
