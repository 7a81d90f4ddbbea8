/*
 * Reloads the main presenter when run; both mode branches call refresh, so the mode value changes
 * nothing.
 */
package app.listeners3

import com.oblelio.anixart.ui.activity.MainActivity

class RefreshRunnable(
    val activity: MainActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.presenter.refresh()
            }

            else -> {
                activity.presenter.refresh()
            }
        }
    }
}
