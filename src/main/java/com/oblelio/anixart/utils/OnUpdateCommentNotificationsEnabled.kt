/*
 * Carries a single read-only enabled Boolean fixed at construction.
 */
package com.oblelio.anixart.utils

class OnUpdateCommentNotificationsEnabled(val enabled: Boolean)
