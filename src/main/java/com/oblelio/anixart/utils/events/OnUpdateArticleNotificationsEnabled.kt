package com.oblelio.anixart.utils.events

/**
 * The flag carries the new setting, so one class serves both on and off.
 */
class OnUpdateArticleNotificationsEnabled(val enabled: Boolean)
