package app.listeners3

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuItemImpl

import com.google.android.material.navigation.NavigationBarView
import com.oblelio.anixart.R
import com.oblelio.anixart.fragnav.FragNavController
import com.oblelio.anixart.ui.ScrollableToTop
import com.oblelio.anixart.ui.activity.MainActivity

/**
 * Both mode branches of the reselect handler run the same steps, so mode does not change reselect
 * behaviour.
 */
class MainNavListener(
    val activity: MainActivity,
    val mode: Int
) : NavigationBarView.OnItemReselectedListener, NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun a(item: MenuItemImpl) {
        when (mode) {
            0 -> {
                val ctrl = activity.fragNavController
                // Reselecting the feed tab first asks the current fragment to scroll to top.
                // ctrl.b() runs only when scrollToTop returns true or when the fragment is not
                // ScrollableToTop.
                if (item.a == R.id.tab_feed) {
                    val fragment = ctrl.f()
                    val result: Boolean
                    if (fragment is ScrollableToTop) {
                        result = fragment.scrollToTop()
                        if (result) {
                            ctrl.b()
                        }
                    } else {
                        ctrl.b()
                    }
                } else {
                    FragNavController.c(ctrl)
                }
            }

            else -> {
                val ctrl = activity.fragNavController
                if (item.a == R.id.tab_feed) {
                    val fragment = ctrl.f()
                    val result: Boolean
                    if (fragment is ScrollableToTop) {
                        result = fragment.scrollToTop()
                        if (result) {
                            ctrl.b()
                        }
                    } else {
                        ctrl.b()
                    }
                } else {
                    FragNavController.c(ctrl)
                }
            }
        }
    }

    /**
     * Permission results are ignored when permissionsManager is null.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        activity.permissionsManager?.onPermissionsResult(result)
    }
}
