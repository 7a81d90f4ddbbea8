/*
 * Paging state for a profile's blocked list: items, a loading flag, a page and the profileId.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.ui.state.BaseState

class ProfileBlockListState : BaseState() {
    var isLoading: Boolean = false

    var blocked: ArrayList<Any>? = null

    var page: Int = 0

    var profileId: Long = 0L
}
