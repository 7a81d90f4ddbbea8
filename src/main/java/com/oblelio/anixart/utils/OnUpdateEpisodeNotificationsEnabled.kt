/*
 * Holds one read-only Boolean, enabled, supplied when the object is created.
 */
package com.oblelio.anixart.utils

class OnUpdateEpisodeNotificationsEnabled(val enabled: Boolean)
