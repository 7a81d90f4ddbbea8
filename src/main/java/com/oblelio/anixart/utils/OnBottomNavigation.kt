/*
 * Carries a single read-only Boolean, enabled, fixed when constructed.
 */
package com.oblelio.anixart.utils

class OnBottomNavigation(val enabled: Boolean)
