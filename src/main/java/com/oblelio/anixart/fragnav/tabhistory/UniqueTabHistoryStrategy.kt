/*
 * Strategy that picks per-tab back history and carries the switch controller that going back uses.
 */
package com.oblelio.anixart.fragnav.tabhistory

import com.oblelio.anixart.fragnav.FragNavSwitchController

class UniqueTabHistoryStrategy(internal val switchController: FragNavSwitchController) :
    NavigationStrategy()
