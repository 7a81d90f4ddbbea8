/*
 * Pairs a Long channel id with a nullable ChannelMutation value, both read-only.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.utils.events.mutation.ChannelMutation

class OnChannelMutated(val channelId: Long, val mutation: ChannelMutation?)
