package com.oblelio.anixart.ui.fragment.main.release

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Builds a click handler that gives haptic feedback on star2 and submits a rating of 2 through the
 * presenter.
 */
fun ReleaseOnReleaseLoaded19(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding!!.rating.star2.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.presenter.rate(2)
    }
}}
