/*
 * Watching screen state: tab index, count, item list and a release id.
 */
package com.oblelio.anixart.ui.logic.main.watching

import com.oblelio.anixart.ui.state.BaseState

class WatchingUiLogic : BaseState() {
    var tabIndex = 0
    var count = 0
    lateinit var items: ArrayList<Any>
    var releaseId = 0L
}
