/*
 * On a successful unsubscribe reply, the channel is marked unsubscribed, its count drops by one
 * (e.g. from 10 to 9) and it is posted as OnFetchChannel. An unsuccessful reply changes nothing.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.response.channels.ChannelUnsubscribeResponse
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent

internal class UnsubscribeChannelResult(
    private val channel: Channel
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        with(t as ChannelUnsubscribeResponse) {
            if (isSuccess) {
                channel.isSubscribed = false
                channel.subscriberCount = channel.subscriberCount - 1
                postEvent(OnFetchChannel(channel))
            }
        }
    }

}
