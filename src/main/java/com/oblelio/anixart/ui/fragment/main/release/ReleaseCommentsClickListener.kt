/*
 * Opens the comments screen for the release given at construction, after reporting an analytics
 * event; unlike the other action listeners, it makes no guest check.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import io.appmetrica.analytics.AppMetrica

class ReleaseCommentsClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppMetrica.reportEvent("Переход в раздел Комментарии")

        // Throws when navigation is null.
        fragment.navigation!!.navigateTo(
            ReleaseCommentsFragment.newInstance(release.id, release)
        )
    }
}
