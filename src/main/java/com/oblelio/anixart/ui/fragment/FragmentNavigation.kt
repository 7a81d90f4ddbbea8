package com.oblelio.anixart.ui.fragment

import androidx.fragment.app.Fragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSearchFragment

/**
 * Implemented by the host activity: screens open other screens and go back through it, within the
 * stack of the current bottom tab.
 */
interface FragmentNavigation {
    fun navigateTo(fragment: Fragment)

    fun navigateBack()

    fun popToRoot()

    /** The mutes list's add button: a channel to mute is looked for in the channel search. */
    fun addChannelMute() = navigateTo(ChannelSearchFragment.newInstance(isBlog = false))
}
