/*
 * Shared base that gives every tab history controller the pop controller it uses to go back.
 */
package com.oblelio.anixart.fragnav.tabhistory

import com.oblelio.anixart.fragnav.FragNavController

internal abstract class BaseFragNavTabHistoryController(
    protected val popController: FragNavController.DefaultFragNavPopController
) : FragNavTabHistoryController
