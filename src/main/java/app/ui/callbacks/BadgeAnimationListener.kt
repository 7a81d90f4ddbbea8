/*
 * Handles failures to load the profile badge's Lottie animation by hiding both the static and the
 * animated badge views of the given fragment.
 */
package app.ui.callbacks

import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.utils.hide

class BadgeAnimationListener(
    val fragment: ProfileBadgeFragment,
    val kind: Int
) : LottieListener<Throwable> {

    // Hides the badge views when the animation fails to load.
    override fun onResult(result: Throwable?) {
        // Both branches hide the same two views, so every kind value gives the same result;
        // binding!! throws if the fragment's binding is null.
        when (kind) {
            0 -> {
                fragment.binding!!.ivBadge.hide()
                fragment.binding!!.ivBadgeAnim.hide()
            }

            else -> {
                fragment.binding!!.ivBadge.hide()
                fragment.binding!!.ivBadgeAnim.hide()
            }
        }
    }
}
