package com.oblelio.anixart.ui.model.main.profile

import android.content.Context

/**
 * Where the profile header's sections lead. The watch-dynamics statistics have no screen in the
 * app, so their "more details" link opens nothing.
 */
object SectionRouter {
    fun goToStatisticWatchDynamics(context: Context) {
    }
}
