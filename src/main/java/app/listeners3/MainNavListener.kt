/*
 * Reacts when the user taps the bottom navigation tab that is already selected, and also serves as
 * the callback for an activity result that carries a String-to-Boolean map. Reselection works on
 * the activity's fragment navigation controller: a tab other than the feed always has its stack
 * cleared, while the feed tab first gives its current fragment a chance to scroll up. Result maps
 * are forwarded to the activity's permissions manager.
 */
package app.listeners3

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback

import com.google.android.material.navigation.NavigationBarView
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.ScrollableToTop
import com.oblelio.anixart.ui.activity.MainActivity

class MainNavListener(
    val activity: MainActivity,
    val mode: Int
) : NavigationBarView.OnItemReselectedListener,
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onNavigationItemReselected(item: MenuItem) {
        when (mode) {
            0 -> {
                val ctrl = activity.fragNavController
                // Reselecting the feed tab first asks the current fragment to scroll to top.
                // ctrl.clearStack() runs only when scrollToTop returns true or when the fragment is not
                // ScrollableToTop.
                if (item.itemId == R.id.tab_feed) {
                    val fragment = ctrl.currentFrag
                    val result: Boolean
                    if (fragment is ScrollableToTop) {
                        result = fragment.scrollToTop()
                        if (result) {
                            ctrl.clearStack()
                        }
                    } else {
                        ctrl.clearStack()
                    }
                } else {
                    ctrl.clearStack()
                }
            }

            else -> {
                // This branch repeats the mode 0 steps exactly, so the mode value does not change
                // reselection behaviour.
                val ctrl = activity.fragNavController
                if (item.itemId == R.id.tab_feed) {
                    val fragment = ctrl.currentFrag
                    val result: Boolean
                    if (fragment is ScrollableToTop) {
                        result = fragment.scrollToTop()
                        if (result) {
                            ctrl.clearStack()
                        }
                    } else {
                        ctrl.clearStack()
                    }
                } else {
                    ctrl.clearStack()
                }
            }
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // When the activity has no permissions manager, the safe call skips forwarding and the
        // result is dropped.
        activity.permissionsManager?.onPermissionsResult(result)
    }
}
