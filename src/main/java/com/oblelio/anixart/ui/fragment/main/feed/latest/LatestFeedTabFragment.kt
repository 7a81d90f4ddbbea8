/*
 * Shows and hides the update-available banner at the top of the feed tab, moving it with its
 * HideTopViewOnScrollBehavior. hideTopView slides the banner out and posts a runnable that marks
 * it INVISIBLE 250 ms later. showUpdateAvailableButton first cancels such a pending runnable, so a
 * late hide cannot undo a later show. The two methods share hideHandler and pendingHide. A feed
 * refresh hides the banner, and onViewCreated wires up its button.
 */
package com.oblelio.anixart.ui.fragment.main.feed.latest

import android.os.Bundle
import app.ui.click.SwitchClickListener
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.presentation.main.feed.latest.LatestFeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.latest.LatestFeedTabView
import com.oblelio.anixart.ui.HideTopViewOnScrollBehavior
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class LatestFeedTabFragment: Hilt_LatestFeedTabFragment<LatestFeedTabPresenter>(), LatestFeedTabView {

    @Inject lateinit var presenterProvider: Lazy<LatestFeedTabPresenter>
    override val presenter: LatestFeedTabPresenter by moxyPresenter { presenterProvider.get() }

    private var hideHandler: Handler? = null
    private var pendingHide: Runnable? = null

    fun hideTopView() {
        // binding!! throws if this is called while no view exists, for example before
        // onViewCreated.
        val bottomBinding = binding!! as FragmentFeedTabBinding
        val v = bottomBinding.updateAvailableLayout
        if (v.visibility != View.INVISIBLE) {
            val params = v.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as HideTopViewOnScrollBehavior<View>
            behavior.hide(v, true)

            // The handler is created once on the calling thread's looper and then reused. With no
            // looper, this returns after the slide-out and leaves visibility unchanged.
            val handler = hideHandler ?: Handler(Looper.myLooper() ?: return).also { hideHandler = it }
            // Dropping everything queued on this handler means only the newest hide runnable
            // fires.
            handler.removeCallbacksAndMessages(null)
            val hide = Runnable {
                pendingHide = null
                // The runnable can run after the view is gone; a null binding then skips the
                // visibility change.
                val binding = binding as? FragmentFeedTabBinding ?: return@Runnable
                binding.updateAvailableLayout.visibility = View.INVISIBLE
            }
            pendingHide = hide
            handler.postDelayed(hide, 250)
        }
    }

    override fun onFeedRefreshed() {
        super.onFeedRefreshed()
        // Each refresh hides the banner.
        hideTopView()
    }

    override fun showUpdateAvailableButton() {
        val bottomBinding = binding!! as FragmentFeedTabBinding
        val v = bottomBinding.updateAvailableLayout
        // A pending hide is cancelled and its effect is applied at once, leaving the banner
        // INVISIBLE so that the check below goes on to show it again.
        pendingHide?.let {
            hideHandler?.removeCallbacks(it)
            pendingHide = null
            v.visibility = View.INVISIBLE
        }
        // A banner that is already visible, with no hide pending, is left untouched.
        if (v.visibility == View.VISIBLE) return

        val params = v.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as HideTopViewOnScrollBehavior<View>
        // Put the banner in its hidden position before making it visible, so show starts from
        // there.
        behavior.hide(v, false)

        v.visibility = View.VISIBLE
        HideTopViewOnScrollBehavior.show(behavior, v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomBinding = binding!! as FragmentFeedTabBinding
        bottomBinding.updateAvailableButton.setOnClickListener(SwitchClickListener(this, 23))
    }

}
