/*
 * Carries one read-only Boolean, enabled, set when the object is built.
 */
package com.oblelio.anixart.utils

class OnUpdateArticleNotificationsEnabled(val enabled: Boolean)
