/*
 * Carries one read-only Int count; the class enforces no range on it.
 */
package com.oblelio.anixart.utils

class OnNotificationBarCount(val count: Int)
