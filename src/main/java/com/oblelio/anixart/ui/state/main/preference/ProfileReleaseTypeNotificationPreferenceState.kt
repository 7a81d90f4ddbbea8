/*
 * Keyed by profileId, it holds items, values and titles arrays, an insertion-ordered options map,
 * a selected Int and an isChanged flag that starts false.
 */
package com.oblelio.anixart.ui.state.main.preference

import com.oblelio.anixart.ui.state.BaseState

class ProfileReleaseTypeNotificationPreferenceState : BaseState() {
    var profileId: Long = 0L
    var items: ArrayList<Any>? = null

    var isChanged = false

    var selected: Int = 0

    var values: Array<String>? = null
    var titles: Array<String>? = null
    var options: LinkedHashMap<Any, Any>? = null
}
