package com.oblelio.anixart.fragnav.tabhistory

/**
 * Strategies can be specified with instances of [UniqueTabHistoryStrategy]
 * or [CurrentTabStrategy].
 */
abstract class NavigationStrategy
