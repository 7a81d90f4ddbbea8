/*
 * Builds a click handler that shows the same release popup, anchored instead to the actions view.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.database.entity.release.Release

fun ReleaseOnReleaseLoaded15(fragment: ReleaseFragment, release: Release): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showPopup(release, fragment.binding!!.actions)
    }
}}
