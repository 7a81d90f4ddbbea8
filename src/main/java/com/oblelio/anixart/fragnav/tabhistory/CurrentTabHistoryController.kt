/*
 * Tab history that ignores tab switches and saves no state, so going back only pops fragments
 * inside the tab currently shown.
 */
package com.oblelio.anixart.fragnav.tabhistory

import android.os.Bundle
import com.oblelio.anixart.fragnav.FragNavController

internal class CurrentTabHistoryController(
    popController: FragNavController.DefaultFragNavPopController
) : BaseFragNavTabHistoryController(popController) {

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun onTabSelected(newTabIndex: Int) {
    }

    override fun goBack(): Boolean {
        // True when at least one fragment was popped.
        return popController.popFragments(1) > 0
    }

    override fun saveState(outState: Bundle) {
    }
}
