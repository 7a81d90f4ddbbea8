package com.oblelio.anixart.ui.fragment.main.release

import android.view.View

/**
 * Holds no state, so one instance can be shared by any number of views.
 */
class ReleaseOnCreateView12 : (View) -> Unit {
    // Clicks are ignored here
    override fun invoke(it: View) {
    }
}
