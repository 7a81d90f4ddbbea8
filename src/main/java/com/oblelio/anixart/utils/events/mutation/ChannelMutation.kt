package com.oblelio.anixart.utils.events.mutation

import com.oblelio.anixart.database.entity.channel.Channel

/**
 * A change to one channel that lists holding it apply in place (OnChannelMutated). isRemoved
 * means the channel leaves the list instead.
 */
interface ChannelMutation {
    val isRemoved: Boolean

    /** Applies the change to this copy of the channel; false if it changed nothing. */
    fun applyTo(channel: Channel): Boolean

    /** The channel leaves the list, as a lifted mute takes it off the mutes list. */
    object Removed : ChannelMutation {
        override val isRemoved = true
        override fun applyTo(channel: Channel) = false
    }
}
