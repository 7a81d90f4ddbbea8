package com.oblelio.anixart.fragnav

/**
 * Implemented by the host that owns the tab bar: going back across tabs switches through it, so the
 * selected tab item follows the shown stack.
 */
interface FragNavSwitchController {
    fun switchTab(index: Int)
}
