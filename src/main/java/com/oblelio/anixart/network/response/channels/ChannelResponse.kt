/*
 * Single channel result with the channel and a suggestion count that defaults to 0.
 */
package com.oblelio.anixart.network.response.channels

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.Response

class ChannelResponse : Response() {
    var channel: Channel? = null
    var suggestionCount: Long = 0
}
