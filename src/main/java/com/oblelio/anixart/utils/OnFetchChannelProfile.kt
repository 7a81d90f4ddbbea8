/*
 * Wraps a single channel profile so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.ChannelProfile

class OnFetchChannelProfile(val channelProfile: ChannelProfile)
