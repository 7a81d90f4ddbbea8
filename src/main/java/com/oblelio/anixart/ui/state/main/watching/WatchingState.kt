/*
 * Mutable paging counters, loaded items, a release id and a loading flag.
 */
package com.oblelio.anixart.ui.state.main.watching

import com.oblelio.anixart.ui.state.BaseState

class WatchingState : BaseState() {
    var page: Int = 0
    var totalPages: Int = 0

    var items: ArrayList<Any?>? = null
    var releaseId: Long = 0L

    var isLoading: Boolean = false
}
