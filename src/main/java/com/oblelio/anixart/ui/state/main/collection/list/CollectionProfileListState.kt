/*
 * Holds the paged list of channel profiles tied to one collection id, with the page number, total
 * count and flags for loading and refreshing.
 */
package com.oblelio.anixart.ui.state.main.collection.list

import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.state.BaseState

class CollectionProfileListState : BaseState() {
    var collectionId: Long = 0
    var profiles = arrayListOf<ChannelProfile>()
    var page = 0
    var totalCount = 0
    var isLoading = false
    var isRefreshing = false
}
