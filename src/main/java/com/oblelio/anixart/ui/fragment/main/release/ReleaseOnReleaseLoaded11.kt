/*
 * Builds a click handler that navigates from a loaded release either straight to its episodes or
 * to a streaming platform screen. Both destinations receive the release id and the release object.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment

fun ReleaseOnReleaseLoaded11(fragment: ReleaseFragment, release: Release): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(it: View) {
        // Episodes open only when the remembered-skip preference is set (a missing key counts as
        // false) and third-party platforms are not disabled for this release.
        val openEpisodeFragment = fragment.presenter.prefs.preferences
            .getBoolean("IS_REMEMBERING_SKIP_THIRD_PARTY_PLATFORM", false)
                && !release.isThirdPartyPlatformsDisabled

        if (openEpisodeFragment) {
            fragment.navigation!!.navigateTo(
                EpisodesFragment.newInstance(
                    releaseId = release.id,
                    release = release
                )
            )
        } else {
            fragment.navigation!!.navigateTo(
                ReleaseStreamingPlatformFragment.newInstance(
                    releaseId = release.id,
                    release = release
                )
            )
        }
    }
}}
