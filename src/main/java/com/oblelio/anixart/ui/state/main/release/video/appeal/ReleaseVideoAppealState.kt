/*
 * Holds a video id and the appeals listed for that video.
 */
package com.oblelio.anixart.ui.state.main.release.video.appeal

import com.oblelio.anixart.ui.state.BaseState

class ReleaseVideoAppealState : BaseState() {
    var videoId: Long = 0
    lateinit var appeals: ArrayList<Any>
}
