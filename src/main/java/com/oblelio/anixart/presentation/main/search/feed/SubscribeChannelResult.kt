/*
 * Handles a channel subscribe reply by marking the channel subscribed, adding one subscriber and
 * posting it as an OnFetchChannel event.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.response.channels.ChannelSubscribeResponse
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent

internal class SubscribeChannelResult(
    private val presenter: FeedSearchPresenter,
    private val channel: Channel
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        with(t as ChannelSubscribeResponse) {
            // Code 3 shows the subscribe limit and returns before isSuccess is read, so the
            // channel stays unchanged.
            if (code == 3) {
                presenter.viewState.subscribeLimitReached()
                return
            }
            if (isSuccess) {
                channel.isSubscribed = true
                channel.subscriberCount = channel.subscriberCount + 1
                postEvent(OnFetchChannel(channel))
            }
        }
    }

}
