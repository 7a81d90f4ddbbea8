package com.oblelio.anixart.ui.controller.main.profile.state

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.profile.ProfileWatchDynamics
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.database.entity.release.Release

/**
 * One snapshot of the profile page for ProfileUiController: viewerId is the signed-in user, tab
 * the selected information tab, statsMode how watched time is shown, isLoadingMore whether more
 * articles may follow.
 */
class ProfileUiControllerState(
    val viewerId: Long,
    val statsMode: Int,
    val isExpanded: Boolean,
    val isGuest: Boolean,
    val tab: Int,
    val selectedTab: Int,
    val profile: Profile,
    val channel: Channel?,
    val roles: List<RoleDto>,
    val releases: List<Release>,
    val watchDynamics: List<ProfileWatchDynamics>,
    val lastViewReleases: List<Release>,
    val articles: List<Article>,
    val isLoadingMore: Boolean
) {
    val customStatus: String? get() = profile.status
    val isLoading: Boolean get() = false
}
