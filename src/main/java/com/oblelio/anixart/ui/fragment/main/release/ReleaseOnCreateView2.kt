/*
 * Builds a click handler that reloads release data, then scrolls the nested scroll view by its
 * negated offsets to reach 0,0; at scrollY 500 this is smoothScrollBy(0, -500).
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View

fun ReleaseOnCreateView2(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.presenter.loadReleaseData()
        fragment.binding!!.let { releaseBinding ->
            // Scroll back to the top
            releaseBinding.nestedScrollView.smoothScrollBy(
                0 - releaseBinding.nestedScrollView.scrollX,
                0 - releaseBinding.nestedScrollView.scrollY
            )
        }
    }
}}
