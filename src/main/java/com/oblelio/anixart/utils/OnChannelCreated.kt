/*
 * Wraps a nullable Channel entity that is fixed for the object's lifetime.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.channel.Channel

class OnChannelCreated(val channel: Channel?)
