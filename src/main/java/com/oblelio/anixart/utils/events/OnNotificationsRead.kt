package com.oblelio.anixart.utils.events

/**
 * A marker event that carries no notification ids.
 */
class OnNotificationsRead
