/*
 * Carries one enabled flag that cannot change after construction.
 */
package com.oblelio.anixart.utils

class OnUpdateMyArticleCommentNotificationsEnabled(val enabled: Boolean)
