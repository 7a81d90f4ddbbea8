/*
 * Slides the continue bar at the bottom of the feed tab in and out with
 * HideBottomViewOnScrollBehavior. hideContinueButton slides the bar down and posts a runnable that
 * sets it INVISIBLE after 250 ms. showContinueButton cancels that runnable if one is queued and
 * then slides the bar back up. pendingHide and hideHandler carry the queued hide from one call to
 * the other.
 */
package com.oblelio.anixart.ui.fragment.main.feed.my

import android.os.Bundle
import app.ui.click.SwitchClickListener
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.presentation.main.feed.my.MyFeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.my.MyFeedTabView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class MyFeedTabFragment: Hilt_MyFeedTabFragment<MyFeedTabPresenter>(), MyFeedTabView {

    @Inject lateinit var presenterProvider: Lazy<MyFeedTabPresenter>
    override val presenter: MyFeedTabPresenter by moxyPresenter { presenterProvider.get() }

    private var hideHandler: Handler? = null
    private var pendingHide: Runnable? = null

    override fun showContinueButton() {
        val bottomBinding = binding!! as FragmentFeedTabBinding
        val v = bottomBinding.continueLayout
        val pending = pendingHide
        // While a hide is pending, the bar may still be VISIBLE partway through its slide, so the
        // visibility check is skipped and the bar is slid up again. With nothing pending, a
        // VISIBLE bar is left as it is.
        if (pending != null) {
            hideHandler?.removeCallbacks(pending)
            pendingHide = null
        } else if (v.visibility == View.VISIBLE) return

        val params = v.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as HideBottomViewOnScrollBehavior<LinearLayout>
        // slideDown is called with false before the layout becomes VISIBLE and slideUp after; keep that order.
        behavior.slideDown(v, false)

        v.visibility = View.VISIBLE
        behavior.slideUp(v)

    }

    override fun hideContinueButton() {
        val bottomBinding = binding!! as FragmentFeedTabBinding
        val v = bottomBinding.continueLayout
        // Only INVISIBLE counts as hidden; GONE or VISIBLE still runs slideDown and the delayed hide.
        if (v.visibility != View.INVISIBLE) {
            val params = v.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as HideBottomViewOnScrollBehavior<LinearLayout>
            behavior.slideDown(v, true)

            // Off a looper thread this returns after slideDown, leaving visibility unchanged.
            val handler = Handler(Looper.myLooper() ?: return)
            // A new Handler is created on each call. Any earlier hide is therefore removed through
            // the previous hideHandler before that field is replaced below.
            pendingHide?.let { hideHandler?.removeCallbacks(it) }
            val hide = Runnable {
                pendingHide = null
                // Once the view is destroyed the binding is null, and the runnable does nothing.
                val binding = binding as? FragmentFeedTabBinding ?: return@Runnable
                binding.continueLayout.visibility = View.INVISIBLE
            }
            pendingHide = hide
            hideHandler = handler
            handler.postDelayed(hide, 250)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomBinding = binding!! as FragmentFeedTabBinding
        bottomBinding.continueButton.setOnClickListener(SwitchClickListener(this, 24))
    }

}
