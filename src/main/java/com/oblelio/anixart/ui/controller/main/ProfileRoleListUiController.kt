/*
 * Turns a list of profile roles into one row model per role for an Epoxy list. Every row receives
 * the same Listener, which handles taps on a profile or on a role.
 */
package com.oblelio.anixart.ui.controller.main

import com.airbnb.epoxy.Typed4EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.ProfileRole
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.ui.model.main.ProfileRoleListModel_

class ProfileRoleListUiController :
    Typed4EpoxyController<List<ProfileRole>, Long, Boolean, ProfileRoleListUiController.Listener>() {

    /**
     * With duplicate filtering on, Epoxy keeps only the first model when two models in one build
     * share an id. Debug logging stays off.
     */
    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        profiles: List<ProfileRole>,
        totalCount: Long,
        isLoadable: Boolean,
        listener: Listener
    ) {
        // Each role becomes one row whose id is role.id, so two roles with the same id show as one
        // row.
        for (role in profiles) {
            ProfileRoleListModel_(R.layout.item_profile_role_list)
                .id(role.id)
                .title(role.login)
                .subtitle(role.avatar)
                .subtitleVisible(role.isOnline)
                .animationId(role.badgeId)
                .animationName(role.badgeName)
                .animationType(role.badgeType)
                .animationUrl(role.badgeUrl)
                .extraVisible(role.isVerified)
                .roles(role.roles)
                .listener(listener)
                .addTo(this)
        }
    }

    /**
     * Reads the adapter's current item count, so the result reflects the last applied build.
     * Before any data has been set, it returns true.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener {
        fun onProfileClick(profileId: Long)
        fun onRoleClick(role: RoleDto)
    }
}
