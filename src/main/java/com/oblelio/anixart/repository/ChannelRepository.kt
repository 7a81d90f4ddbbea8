/*
 * Wraps the channel endpoints: each call passes the stored session token, subscribes on the RxJava
 * IO scheduler and observes on the Android main thread. The API and prefs are field-injected, so
 * injection must be done before any call.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ChannelApi
import com.oblelio.anixart.network.response.channels.ChannelResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChannelRepository {
    @Inject
    lateinit var channelApi: ChannelApi
    @Inject
    lateinit var prefs: Prefs

    fun channel(channelId: Long) =
        channelApi.channel(channelId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** The signed-in profile's own blog; a guest has none, so an empty answer comes back. */
    fun getOwnChannel(isAuthorized: Boolean): Observable<ChannelResponse> =
        if (!isAuthorized) Observable.just(ChannelResponse())
        else channelApi.channelByProfile(prefs.getProfileId(), prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Calls the same endpoint that getOwnChannel uses, but for any profile id and without its
     * guest check.
     */
    fun channelByProfile(profileId: Long) =
        channelApi.channelByProfile(profileId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends only the session token, with no channel or profile id.
     */
    fun createBlog() =
        channelApi.blogCreate(prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun subscribe(channelId: Long) =
        channelApi.subscribe(channelId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun unsubscribe(channelId: Long) =
        channelApi.unsubscribe(channelId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun unmute(channelId: Long) =
        channelApi.unmute(channelId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Every argument goes to blockManage in the same order, followed by the token. reason and
     * expireDate may be null and are passed through unchanged.
     */
    fun manageBlock(
        channelId: Long,
        profileId: Long,
        blocked: Boolean,
        reason: String?,
        expireDate: Long?,
        isReasonShowingEnabled: Boolean,
        isPermBlocked: Boolean
    ) = channelApi.blockManage(channelId, profileId, blocked, reason, expireDate, isReasonShowingEnabled, isPermBlocked, prefs.getToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the block for one profile in one channel. Both ids come first, then the token.
     */
    fun getBlock(channelId: Long, profileId: Long) =
        channelApi.block(channelId, profileId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
