/*
 * Holds a paged list of episode updates with the last update id, a timestamp and a loading flag.
 */
package com.oblelio.anixart.ui.state.main.episodes.updates

import com.oblelio.anixart.ui.state.BaseState

class EpisodesUpdatesState : BaseState() {
    var updates = arrayListOf<Any>()
    var lastUpdateId: Long = 0
    var timestamp: Long = 0
    var page = 0
    var isLoading = false
}
