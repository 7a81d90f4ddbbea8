package com.oblelio.anixart.utils.events

/**
 * count is a raw Int, and zero or negative values are not rejected here.
 */
class OnNotificationBarCount(val count: Int)
