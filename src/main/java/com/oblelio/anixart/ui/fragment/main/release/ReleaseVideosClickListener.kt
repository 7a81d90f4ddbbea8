/*
 * Opens the videos screen without a guest check. It reports an analytics event, then navigates to
 * a ReleaseVideosFragment carrying the release id under ID_VALUE.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment
import io.appmetrica.analytics.AppMetrica

class ReleaseVideosClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppMetrica.reportEvent("Переход в раздел Видео")

        val navigation = fragment.navigation!!
        // Only the id is passed, not the whole release as the collections and related listeners
        // do.
        val id = release.id
        val videosFragment: Fragment = ReleaseVideosFragment()
        videosFragment.arguments = Bundle().apply {
            putLong("ID_VALUE", id)
        }

        navigation.navigateTo(videosFragment)
    }
}
