package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.channel.Channel

/**
 * Posted after subscribing to a channel.
 */
class OnChannelSubscriptionChange(val channel: Channel, val isSubscribed: Boolean)
