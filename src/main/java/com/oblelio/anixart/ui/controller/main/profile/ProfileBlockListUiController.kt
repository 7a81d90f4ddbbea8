/*
 * Lists blocked profiles as rows, each carrying the profile's online, verified and badge fields,
 * followed by a loading row when hasMore is set.
 */
package com.oblelio.anixart.ui.controller.main.profile

import com.airbnb.epoxy.Typed4EpoxyController
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchListener
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.profile.ProfileModel_

/**
 * One profile row per blocked profile, and a loading row while more pages may follow.
 */
class ProfileBlockListUiController : Typed4EpoxyController<List<Profile>, Long, Boolean, ProfileBlockListUiController.Listener>() {
    /**
     * Debug logging is off; a profile repeated across pages keeps one row.
     */
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    override fun buildModels(profiles: List<Profile>, totalCount: Long, hasMore: Boolean, listener: Listener) {
        profiles.forEach { profile ->
            add(ProfileModel_().apply {
                id(profile.id)
                login(profile.login)
                avatar(profile.avatar)
                isOnline(profile.isOnline)
                isVerified(profile.isVerified)
                // For a profile with no badge, all four badge values are null.
                badgeId(profile.badge?.id)
                badgeName(profile.badge?.name)
                badgeType(profile.badge?.type)
                badgeUrl(profile.badge?.badgeUrl)
                listener(listener)
            })
        }
        if (hasMore) add(LoadingModel_().apply { id("loading") })
    }

    /**
     * Counts the rows of the last finished build. It is true after a build with no profiles and
     * nothing more to load.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    /**
     * Rows get the callbacks that ProfileSearchListener declares.
     */
    interface Listener : ProfileSearchListener
}
