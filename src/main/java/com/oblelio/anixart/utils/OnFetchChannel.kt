/*
 * Wraps a single channel so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.channel.Channel

class OnFetchChannel(val channel: Channel)
