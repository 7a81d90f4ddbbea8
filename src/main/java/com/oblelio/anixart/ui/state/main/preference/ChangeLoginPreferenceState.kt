/*
 * State for changing a login: the current and proposed login, a page counter, visibility and
 * saving flags, the user id and an optional history.
 */
package com.oblelio.anixart.ui.state.main.preference

import com.oblelio.anixart.ui.state.BaseState

class ChangeLoginPreferenceState : BaseState() {
    var login: String? = null
    var newLogin: String? = null

    var page = 0

    var isVisible: Boolean = false
    var isSaving: Boolean = false

    var userId: Long = 0L
    var history: ArrayList<Any>? = null
}
