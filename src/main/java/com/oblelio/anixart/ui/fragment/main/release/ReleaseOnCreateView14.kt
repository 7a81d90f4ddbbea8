/*
 * Builds a click handler that re-enables pull-to-refresh, hides the announcement date view and
 * asks the presenter to reload the release data.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.utils.hide

fun ReleaseOnCreateView14(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding!!.let { releaseBinding ->
            releaseBinding.refresh.isEnabled = true

            releaseBinding.announcementDate.hide()
            fragment.presenter.loadReleaseData()
        }
    }
}}
