/*
 * Renders profile search results as one full-width row per profile, with no headers or separators.
 * Each ProfileModel_ is given the profile's login, avatar, online flag, verification flag and
 * badge fields, and every row reports taps to the same ProfileSearchListener.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.database.entity.Search

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.main.profile.ProfileModel_

class ProfileSearchUiControllerState(
    viewMode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    showAll: Boolean,
    val profiles: ArrayList<Profile>,
    val profileSearchListener: ProfileSearchListener
) : SearchUiControllerState(
    viewMode = viewMode,
    action = action,
    searches = searches,
    selectedTab = selectedTab,
    selectedInnerTab = selectedInnerTab,
    showAll = showAll
) {
    /**
     * Rows are keyed by profile.id for Epoxy diffing. When a profile has no badge, all four badge
     * fields are null.
     */
    override fun addModels(controller: SearchUiController) {
        profiles.forEach { profile ->
            ProfileModel_()
                .id(profile.id)
                .login(profile.login)
                .avatar(profile.avatar)
                .isOnline(profile.isOnline)
                .badgeId(profile.badge?.id)
                .badgeName(profile.badge?.name)
                .badgeType(profile.badge?.type)
                .badgeUrl(profile.badge?.badgeUrl)
                .isVerified(profile.isVerified)
                .listener(profileSearchListener)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }
    }

    /**
     * Paging is not overridden, so canLoadMore stays true from the base class.
     */
    override fun isEmptyState(): Boolean = profiles.isEmpty()
}
