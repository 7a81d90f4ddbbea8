/*
 * Handles the reply to removing a blog's friend request.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.response.profile.RemoveFriendRequestResponse
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent

internal class UnsubscribeFriendRequestResult(
    private val presenter: FeedSearchPresenter,
    private val channel: Channel
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        with(t as RemoveFriendRequestResponse) {
            // Only isFailed is checked: a failed reply shows the failed layout. Any other reply
            // marks the blog unsubscribed, takes one from its count and posts it as
            // OnFetchChannel.
            if (isFailed) {
                presenter.viewState.showFailedLayout()
                return
            }
            channel.isSubscribed = false
            channel.subscriberCount = channel.subscriberCount - 1
            postEvent(OnFetchChannel(channel))
        }
    }

}
