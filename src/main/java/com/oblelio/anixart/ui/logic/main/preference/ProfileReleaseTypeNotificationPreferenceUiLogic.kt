package com.oblelio.anixart.ui.logic.main.preference

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * The releases with their own notification settings, page by page, the episode types (names and ids
 * in the same order), and the types chosen per release id, kept once fetched.
 */
class ProfileReleaseTypeNotificationPreferenceUiLogic : BaseState() {
    var page = 0
    val items = ArrayList<Release>()
    var isClean = false
    val chosen = HashMap<Long, Set<Long>>()
    var typeNames: Array<String> = emptyArray()
    var typeIds: Array<String> = emptyArray()
    var selectedReleaseId = 0L
}
