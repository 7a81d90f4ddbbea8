package com.oblelio.anixart.ui.logic.main.release.video

import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.ui.state.BaseState

/** A video appeal for one release: the categories to choose from and the chosen one. */
class ReleaseVideoAppealUiLogic : BaseState() {
    var releaseId = 0L
    val categories = ArrayList<ReleaseVideoCategory>()
    var category: ReleaseVideoCategory? = null
}
