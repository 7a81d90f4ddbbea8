package com.oblelio.anixart.ui.fragment.main.release

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Builds a click handler that gives haptic feedback on star4 and submits a rating of 4 through the
 * presenter.
 */
fun ReleaseOnReleaseLoaded21(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding!!.rating.star4.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.presenter.rate(4)
    }
}}
