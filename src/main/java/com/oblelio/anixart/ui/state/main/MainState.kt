package com.oblelio.anixart.ui.state.main

import com.oblelio.anixart.ui.state.BaseState

/**
 * All fields start as null or zero and are not validated here.
 */
class MainState : BaseState() {
    var title: String? = null
    var subtitle: String? = null
    var selectedTab = 0
    var lastUpdateTime: Long = 0
    var timestamp: Long = 0

    // In-app update mode from the server config: 1 immediate, 0 flexible after flexibleDelay.
    var updateMode = 0
    var flexibleDelay: Long = 0
}
