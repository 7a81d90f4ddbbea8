/*
 * Holds a page counter and appeal list for one paged screen.
 */
package com.oblelio.anixart.ui.state.main.profile.videos

import com.oblelio.anixart.ui.state.BaseState

class ProfileReleaseVideoAppealsState : BaseState() {
    var page = 0
    lateinit var appeals: ArrayList<Any>
}
