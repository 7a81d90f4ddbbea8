/*
 * Opens the related-releases screen. It reports an analytics event, then starts a RelatedFragment
 * with the related entry's id under ID_VALUE and the release itself under RELEASE_VALUE.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.fragment.main.related.RelatedFragment
import io.appmetrica.analytics.AppMetrica

class ReleaseRelatedClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppMetrica.reportEvent("Переход в раздел Связанные релизы")

        val navigation = fragment.navigation!!
        // Throws if release.related is null, so this listener only works for releases that have a
        // related entry.
        val id = release.related!!.id
        val relatedFragment: Fragment = RelatedFragment()
        relatedFragment.arguments = Bundle().apply {
            putLong("ID_VALUE", id)
            putSerializable("RELEASE_VALUE", release)
        }

        navigation.navigateTo(relatedFragment)
    }
}
