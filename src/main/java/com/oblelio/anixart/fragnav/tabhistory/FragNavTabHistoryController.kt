/*
 * Contract for tab back history: record selections, go back, and save and restore state across
 * recreation.
 */
package com.oblelio.anixart.fragnav.tabhistory

import android.os.Bundle

internal interface FragNavTabHistoryController {
    fun restoreState(savedInstanceState: Bundle?)
    fun onTabSelected(newTabIndex: Int)
    fun saveState(outState: Bundle)
    fun goBack(): Boolean
}
