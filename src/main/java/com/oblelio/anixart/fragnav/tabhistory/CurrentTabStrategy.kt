/*
 * Marker strategy that picks back navigation staying within the current tab.
 */
package com.oblelio.anixart.fragnav.tabhistory

class CurrentTabStrategy : NavigationStrategy()
