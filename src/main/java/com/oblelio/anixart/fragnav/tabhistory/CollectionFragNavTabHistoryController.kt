package com.oblelio.anixart.fragnav.tabhistory

import android.os.Bundle
import com.oblelio.anixart.fragnav.FragNavController
import com.oblelio.anixart.fragnav.FragNavSwitchController

internal abstract class CollectionFragNavTabHistoryController(
    popController: FragNavController.DefaultFragNavPopController,
    protected val switchController: FragNavSwitchController
) : BaseFragNavTabHistoryController(popController) {

    /**
     * Replaces the history with the saved tab order. A null bundle or a missing key leaves the
     * current history as it is. The cast means this only works on a UniqueTabHistoryController.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getIntegerArrayList("EXTRA_STACK_HISTORY")?.let {
            with(this as UniqueTabHistoryController) {
                history.clear()
                history.addAll(it)
            }
        }
    }

    /**
     * Each pass first pops one fragment from the current tab. When nothing can be popped, it drops
     * the current tab from the history and switches back to the previous one, and counts that as
     * the step. Returns false as soon as fewer than two tabs remain.
     */
    override fun goBack(): Boolean {
        var depth = 1
        while (true) {
            val i = popController.popFragments(depth)
            if (i > 0) {
                depth -= i
            } else {
                with(this as UniqueTabHistoryController) {
                    if (history.size <= 1) return false
                    val list = history.toList()
                    val topTabIndex = list[history.size - 1]
                    val prevTabIndex = list[history.size - 2]
                    history.remove(topTabIndex)
                    switchController.switchTab(prevTabIndex)
                    depth -= 1
                }
            }
            if (depth <= 0) return true
        }
    }

    /**
     * An empty history writes no key, so a later restoreState keeps whatever history it already
     * holds.
     */
    override fun saveState(outState: Bundle) {
        with(this as UniqueTabHistoryController) {
            val stackHistory = history.toList()

            if (stackHistory.isEmpty()) {
                return
            }

            outState.putIntegerArrayList("EXTRA_STACK_HISTORY", ArrayList(stackHistory))
        }
    }
}
