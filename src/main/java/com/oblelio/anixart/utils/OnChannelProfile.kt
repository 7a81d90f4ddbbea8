/*
 * Adds a non-null ChannelProfile to the nullable identifier kept by OnEventIdentifiable.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.ChannelProfile

class OnChannelProfile(identifier: String?, val channelProfile: ChannelProfile)
    : OnEventIdentifiable(identifier)
