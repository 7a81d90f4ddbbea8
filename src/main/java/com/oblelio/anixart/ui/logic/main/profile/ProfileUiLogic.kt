package com.oblelio.anixart.ui.logic.main.profile

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.profile.ProfileWatchDynamics
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * What the profile screen holds between loads: the profile, its channel and articles, and the
 * lists the page shows. The *ManuallyRequested flags mark lists filled once, so a reload clears
 * them before adding.
 */
class ProfileUiLogic : BaseState() {
    var profileId = 0L
    var isOwnProfile = false

    var profile: Profile? = null
    var channel: Channel? = null

    lateinit var roles: ArrayList<RoleDto>
    lateinit var votes: ArrayList<Release>
    lateinit var watchDynamics: ArrayList<ProfileWatchDynamics>
    lateinit var watchingReleases: ArrayList<Release>
    lateinit var articles: ArrayList<Article>

    var selectedProfileInformationTab = 0
    var selectedStatisticsTab = 0
    var selectedProfileInformationTabManuallyChosen = false

    var rolesManuallyRequested = false
    var votesManuallyRequested = false
    var watchDynamicsManuallyRequested = false
    var watchingReleasesManuallyRequested = false
    var articlesManuallyRequested = false
    var articlesCurrentPage = 0

    val userProfile: Profile
        get() = profile!!

    /** A reload makes sense once the screen knows whose profile it shows. */
    val shouldRefresh: Boolean
        get() = profileId != 0L

    fun setData(profileId: Long, isOwnProfile: Boolean) {
        this.profileId = profileId
        this.isOwnProfile = isOwnProfile
    }

    /** Articles are paged again from the first page; the profile stays shown until the reload. */
    fun discardState() {
        articlesCurrentPage = 0
    }
}
