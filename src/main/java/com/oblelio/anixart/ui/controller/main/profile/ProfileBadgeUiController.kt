/*
 * Lists the profile's badges under a count header. The badges, total count, worn badge id and
 * listener come in through setData, while hasMore is a separate property read during the build.
 */
package com.oblelio.anixart.ui.controller.main.profile

import com.airbnb.epoxy.Typed4EpoxyController
import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.profile.ProfileBadgeHeaderModel_
import com.oblelio.anixart.ui.model.main.profile.ProfileBadgeModel
import com.oblelio.anixart.ui.model.main.profile.ProfileBadgeModel_

/**
 * The badge count, then one row per badge with the one the profile wears marked, and a loading
 * row while more pages may follow.
 */
class ProfileBadgeUiController : Typed4EpoxyController<List<Badge>, Long, Long, ProfileBadgeUiController.Listener>() {
    /**
     * Debug logging is off; duplicate badge ids keep only one row.
     */
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    /**
     * Setting this does not start a build, so it must be set before setData for the loading row to
     * reflect it.
     */
    var hasMore = false

    override fun buildModels(badges: List<Badge>, totalCount: Long, selectedBadgeId: Long, listener: Listener) {
        add(ProfileBadgeHeaderModel_().apply {
            id("header")
            count(totalCount)
        })
        badges.forEach { badge ->
            add(ProfileBadgeModel_().apply {
                id(badge.id)
                iconType(badge.type)
                // Every row gets the same worn badge id. A null name or URL reaches the row as an
                // empty string.
                selectedId(selectedBadgeId)
                title(badge.name.orEmpty())
                iconUrl(badge.badgeUrl.orEmpty())
                achievementTime(badge.timestamp)
                listener(listener)
            })
        }
        if (hasMore) add(LoadingModel_().apply { id("loading") })
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener {
        fun onBadgeSelect(model: ProfileBadgeModel)
        fun onBadgeUnselect(model: ProfileBadgeModel)
        fun onBadgeClick(model: ProfileBadgeModel)
    }
}
