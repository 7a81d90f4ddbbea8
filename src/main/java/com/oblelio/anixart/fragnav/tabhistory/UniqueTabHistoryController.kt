/*
 * Keeps each tab once, oldest selection first, for the parent class to save, restore and walk back
 * through.
 */
package com.oblelio.anixart.fragnav.tabhistory

import com.oblelio.anixart.fragnav.FragNavController
import com.oblelio.anixart.fragnav.FragNavSwitchController

internal class UniqueTabHistoryController(
    popController: FragNavController.DefaultFragNavPopController,
    switchController: FragNavSwitchController
) : CollectionFragNavTabHistoryController(popController, switchController) {

    val history = LinkedHashSet<Int>()

    /**
     * Removing first moves a reselected tab to the end, so history 0, 1, 2 becomes 0, 2, 1 when
     * tab 1 is selected.
     */
    override fun onTabSelected(newTabIndex: Int) {
        history.apply {
            remove(newTabIndex)
            add(newTabIndex)
        }
    }
}
