package com.oblelio.anixart.ui.fragment.main.release

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Builds a click handler that gives haptic feedback on star3 and submits a rating of 3 through the
 * presenter.
 */
fun ReleaseOnReleaseLoaded20(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding!!.rating.star3.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.presenter.rate(3)
    }
}}
