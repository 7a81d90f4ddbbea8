/*
 * Wraps one nullable ChannelBlock alongside the base Response fields.
 */
package com.oblelio.anixart.network.response.channels

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.network.Response

class ChannelBlockResponse : Response() {
    var channelBlock: ChannelBlock? = null
}
