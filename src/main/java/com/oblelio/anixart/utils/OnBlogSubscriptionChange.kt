package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.channel.Channel

/**
 * Posted after subscribing to a blog, which sends a friend request to the blog's profile.
 */
class OnBlogSubscriptionChange(val channel: Channel, val isSubscribed: Boolean)
