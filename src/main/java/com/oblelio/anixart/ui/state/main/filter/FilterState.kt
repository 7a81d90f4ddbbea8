/*
 * Holds an enabled flag, off by default, and a nullable options list.
 */
package com.oblelio.anixart.ui.state.main.filter

import com.oblelio.anixart.ui.state.BaseState

class FilterState : BaseState() {
    var enabled: Boolean = false
    var options: ArrayList<Any>? = null
}
