/*
 * Wraps a non-null ChannelProfile; OnChannelProfile carries an identifier as well.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.ChannelProfile

class OnUpdateChannelProfile(val channelProfile: ChannelProfile)
