package com.oblelio.anixart.utils.events.mutation

import com.oblelio.anixart.database.entity.channel.Channel

/**
 * A change made to a channel on one screen, for the other screens that hold a copy: either the
 * channel went away (isRemoved) or the fields that are set take the given values.
 */
class ChannelMutation(
    val isRemoved: Boolean = false,
    val isSubscribed: Boolean? = null,
    val subscriberCount: Int? = null,
    val isBlocked: Boolean? = null
) {
    /** Writes the set fields into channel; true if that changed it. */
    fun applyTo(channel: Channel): Boolean {
        var changed = false
        isSubscribed?.let { if (channel.isSubscribed != it) { channel.isSubscribed = it; changed = true } }
        subscriberCount?.let { if (channel.subscriberCount != it) { channel.subscriberCount = it; changed = true } }
        isBlocked?.let { if (channel.isBlocked != it) { channel.isBlocked = it; changed = true } }
        return changed
    }
}
