/*
 * Holds the profile id, page counter and release list for one paged release screen.
 */
package com.oblelio.anixart.ui.state.main.profile.vote

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ProfileReleaseUnvotedState : BaseState() {
    var page = 0
    var profileId: Long = 0
    lateinit var releases: ArrayList<Release>
}
