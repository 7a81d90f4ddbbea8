/*
 * Home tab paging state with items, page, total, an optional start and end date range, and
 * lastUpdate, which is zero until set.
 */
package com.oblelio.anixart.ui.state.main.home

import com.oblelio.anixart.ui.state.BaseState

class HomeTabState : BaseState() {
    var isLoading: Boolean = false
    var items: ArrayList<Any>? = null

    var page: Int = 0
    var total: Int = 0

    var startDate: Long? = null
    var endDate: Long? = null

    var lastUpdate = 0L
}
