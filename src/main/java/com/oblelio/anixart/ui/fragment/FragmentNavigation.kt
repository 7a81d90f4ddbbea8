package com.oblelio.anixart.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Implemented by the host activity: screens open other screens and go back through it, within the
 * stack of the current bottom tab.
 */
interface FragmentNavigation {
    fun navigateTo(fragment: Fragment)

    fun navigateBack()

    fun popToRoot()
}
