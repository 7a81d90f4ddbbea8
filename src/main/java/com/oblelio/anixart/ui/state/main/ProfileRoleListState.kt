/*
 * Serializable state for a paged list of a profile's roles and the selected role.
 */
package com.oblelio.anixart.ui.state.main

import com.oblelio.anixart.ui.state.BaseState

class ProfileRoleListState : BaseState() {
    var profileId: Long = 0
    var page: Int = 0
    var roles: ArrayList<Any>? = null
    var selectedRoleId: Long = 0
    var hasMore = false
}
