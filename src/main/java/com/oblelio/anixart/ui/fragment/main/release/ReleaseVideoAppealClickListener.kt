/*
 * Opens the video appeal screen for the release. It reports an analytics event and starts a
 * ReleaseVideoAppealFragment whose only argument is the release id under ID_VALUE.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.fragment.main.release.video.appeal.ReleaseVideoAppealFragment
import io.appmetrica.analytics.AppMetrica

class ReleaseVideoAppealClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppMetrica.reportEvent("Переход в раздел Заявка на видео")

        // Throws if the fragment has no navigation; this is read before the new fragment is built.
        val navigation = fragment.navigation!!
        val id = release.id
        val appealFragment: Fragment = ReleaseVideoAppealFragment()
        appealFragment.arguments = Bundle().apply {
            putLong("ID_VALUE", id)
        }

        navigation.navigateTo(appealFragment)
    }
}
