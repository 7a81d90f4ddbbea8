/*
 * Carries one read-only enabled flag, the same shape as OnBottomNavigation.
 */
package com.oblelio.anixart.utils

class OnBottomNavigationCompact(val enabled: Boolean)
