/*
 * Holds a single read-only Boolean, enabled, set through the constructor.
 */
package com.oblelio.anixart.utils

class OnUpdateMyCollectionCommentNotificationsEnabled(val enabled: Boolean)
