/*
 * Opens the collections screen for the release this listener was built with. It reports an
 * analytics event, then builds a ReleaseCollectionsFragment whose arguments carry the whole
 * release under RELEASE_VALUE, and pushes it through the fragment's navigation.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.oblelio.anixart.database.entity.release.Release
import io.appmetrica.analytics.AppMetrica

class ReleaseCollectionsClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppMetrica.reportEvent("Переход в раздел Коллекции с релизом")

        // Throws if the fragment has no navigation attached.
        val navigation = fragment.navigation!!
        val collectionsFragment: Fragment = ReleaseCollectionsFragment()
        collectionsFragment.arguments = Bundle().apply {
            putSerializable("RELEASE_VALUE", release)
        }

        navigation.navigateTo(collectionsFragment)
    }
}
