/*
 * Paging state for a tab tied to an optional CustomFilter. Its list, loading flag, page and total
 * start as null, false or zero.
 */
package com.oblelio.anixart.ui.state.main.home

import com.oblelio.anixart.database.entity.CustomFilter
import com.oblelio.anixart.ui.state.BaseState

class CustomFilterTabState : BaseState() {
    var filter: CustomFilter? = null
    var filters: ArrayList<Any>? = null

    var isLoading: Boolean = false

    var page: Int = 0
    var total: Int = 0

}
