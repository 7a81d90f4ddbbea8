/*
 * Builds a click handler that re-enables pull-to-refresh, hides the error container and asks the
 * presenter to reload the release data.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.utils.hide

fun ReleaseOnCreateView13(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding!!.let { releaseBinding ->
            releaseBinding.refresh.isEnabled = true

            releaseBinding.error.container.hide()
            fragment.presenter.loadReleaseData()
        }
    }
}}
