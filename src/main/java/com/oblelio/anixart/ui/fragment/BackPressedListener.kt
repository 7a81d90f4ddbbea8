package com.oblelio.anixart.ui.fragment

/**
 * A screen that handles back itself (closing a panel, confirming a discard) returns true.
 */
interface BackPressedListener {
    fun onBackPressed(): Boolean
}
