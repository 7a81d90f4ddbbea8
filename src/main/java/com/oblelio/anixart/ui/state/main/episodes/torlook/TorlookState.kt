/*
 * Holds torrent results for a search query, with flags for loading and refreshing.
 */
package com.oblelio.anixart.ui.state.main.episodes.torlook

import com.oblelio.anixart.ui.state.BaseState

class TorlookState : BaseState() {
    var torrents = arrayListOf<Any>()
    var searchQuery: String? = null
    var isLoading = false
    var isRefreshing = false
}
