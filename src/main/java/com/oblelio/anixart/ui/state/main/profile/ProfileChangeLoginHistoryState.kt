/*
 * Paging state for a profile's login change history, with the loading flag and page starting at
 * zero.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.ui.state.BaseState

class ProfileChangeLoginHistoryState : BaseState() {
    var profileId: Long = 0L
    var history: ArrayList<Any>? = null

    var isLoading: Boolean = false
    var page: Int = 0
}
