/*
 * Handles the reply to a friend request sent for a blog item: it reports known codes to the view
 * and then applies success.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.response.profile.SendFriendRequestResponse
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent

internal class SubscribeFriendRequestResult(
    private val presenter: FeedSearchPresenter,
    private val channel: Channel
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        with(t as SendFriendRequestResponse) {
            // The code switch never returns, so a reply with one of these codes that also has
            // isSuccess still marks the blog subscribed and adds one subscriber.
            when (code) {
                6, 9 -> presenter.viewState.friendLimitReached()
                7 -> presenter.viewState.targetFriendLimitReached()
                8 -> presenter.viewState.targetFriendRequestsDisallowed()
                3 -> presenter.updateState()
            }
            if (isSuccess) {
                channel.isSubscribed = true
                channel.subscriberCount = channel.subscriberCount + 1
                postEvent(OnFetchChannel(channel))
            }
        }
    }

}
